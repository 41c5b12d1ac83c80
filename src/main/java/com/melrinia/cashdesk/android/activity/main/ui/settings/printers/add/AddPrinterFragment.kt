/*
 * Drives the add or edit printer screen: it inflates a data-bound layout tied to
 * AddPrinterViewModel, then reacts to one-shot events from that view model. A Bluetooth event
 * starts a permission request, and a scan event opens the camera screen, whose reply comes back
 * through the "ScanAddKkmFragmentResult" fragment result. Connection settings go to
 * PrinterService.execute with two handlers that post driver info or an error back into
 * deviceVendor or driverName. Those events disable the form and either mark it busy or show an
 * error snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.printers.add.ActionAddPrinterFragmentToAddDeviceScanFragment
import app.printers.add.AddPrinterBaseFragment
import app.printers.add.AddPrinterFragmentArgs
import app.printers.add.AddPrinterViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.sdk.PrinterService
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentPrintersAddBindingImpl

class AddPrinterFragment : AddPrinterBaseFragment() {

    /**
     * Kept public because DriverConnectionHandler and ErrorMessageHandler post into its LiveData
     * from outside this class.
     */
    val viewModel: AddPrinterViewModel by viewModels()

    val arg: AddPrinterFragmentArgs by navArgs()

    /**
     * Registered as a field initializer because launchers must exist before the fragment starts.
     * fillBt runs only when every requested permission is granted, so a single denial leaves it
     * uncalled.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            viewModel.fillBt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPrintersAddBindingImpl>(inflater, R.layout.fragment_printers_add, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A printerId of 0 means a new printer; any other id retitles the bar for editing.
        if (arg.printerId != 0L) // Edit mode
            (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.printer_edit_title))

        // The event payload is the list of permission names to request, not devices.
        viewModel.bluetoothDevices.observe(viewLifecycleOwner, EventObserver { permissions ->
            permissionLauncher.launch(permissions.toTypedArray())
        })

        // сообщение об ошибке драйвера
        viewModel.driverName.observe(viewLifecycleOwner, EventObserver { msg ->

            viewModel.formState.apply {
                isEnabled = false
                // Tells the binding that formState changed so the bound views refresh.
                notifyPropertyChanged(398)
            }

            // If the fragment is detached, activity is null and no snackbar appears.
            activity?.let { ctx -> showErrorSnackbar(ctx, msg) }

        })

        // проверка подключения успешна
        viewModel.connectionOk.observe(viewLifecycleOwner, EventObserver { needResultRefresh ->

            findNavController().navigateUp()
            if (needResultRefresh)
                // The bundle is empty; only the key signals the previous screen to refresh.
                setFragmentResult("RefreshResult", bundleOf())

        })

        // переход к сканированию значения поля с камеры
        viewModel.scanResult.observe(viewLifecycleOwner, EventObserver { keyToSet ->
            val action = ActionAddPrinterFragmentToAddDeviceScanFragment(keyToSet)
            findNavController().navigate(action)
        })

        // результат сканирования с камеры
        setFragmentResultListener("ScanAddKkmFragmentResult") { _, bundle ->
            val scanResult = bundle.getString("data")
            val fieldKey = bundle.getString("fieldKey")
            // A scan missing either the data or the field key is dropped silently.
            if (!scanResult.isNullOrEmpty() && !fieldKey.isNullOrEmpty()) {
                if (fieldKey == requireContext().getString(R.string.multi_scan_key)){
                    // The multi-scan key is passed as a null field key rather than as a field
                    // name.
                    viewModel.onScanResult(scanResult,null)
                } else {
                    viewModel.onScanResult(scanResult,fieldKey)
                }
            }
        }

        // получены настройки подключения устройства
        viewModel.deviceSetting.observe(viewLifecycleOwner, EventObserver { conSettings ->

            // получение информации о драйвере
            PrinterService.execute(
                conSettings,
                requireActivity(),
                DriverConnectionHandler(this),
                ErrorMessageHandler(this)
            )

        })

        // информация драйвера получена
        viewModel.deviceVendor.observe(viewLifecycleOwner, EventObserver { vendorInfo ->
            viewModel.formState.apply {
                isEnabled = false
                // Each flag change is followed by its own notify so the bound views pick it up.
                notifyPropertyChanged(398)
                isBusy = true
                notifyPropertyChanged(124)
            }
        })

    }

}
