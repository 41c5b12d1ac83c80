/*
 * Hosts the screen for adding or editing a KKM, turning one-shot events from AddKkmViewModel into
 * permission requests, navigation and calls on the activity's kkmService2. Setup closes any open
 * kkmService2 connection, and view teardown reconnects the default KKM through the activity-scoped
 * MainViewModel. ConnectionCallback and ErrorCallback post results of execute back into the view
 * model, where the kkmInfoState observer fills the form.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import app.kkm.add.AddKkmFragmentArgs
import app.kkm.add.AddKkmFragmentBase
import app.kkm.add.AddKkmToAddDeviceScanDirections
import app.kkm.add.AddKkmToAddTerminalDirections
import app.kkm.add.AddKkmViewModel
import app.kkm.add.DeviceSearchCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import androidx.databinding.DataBindingUtil
import app.binding2.KkmsAddFragmentBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType
import app.base.ErrorData
import app.base.Event
import app.base.EventObserver
import app.common.log.FileLogger
import app.main.MainViewModel
import app.main.connectDefaultKkmJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddKkmFragment : AddKkmFragmentBase<KkmsAddFragmentBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_kkms_add, container, attach) }, false
) {

    // Read by ErrorCallback, so it must be assigned before an execute error arrives, or that
    // access throws.
    lateinit var logger: FileLogger

    override val viewModel: AddKkmViewModel by viewModels()

    // Kept as the unresolved delegate so MainViewModel is only looked up when onDestroyView reads
    // value; activity scope lets it outlive this fragment.
    private val usbViewModelDelegate = activityViewModels<MainViewModel>()

    private val navArgs: AddKkmFragmentArgs by navArgs<AddKkmFragmentArgs>()

    // Both launchers are field initializers so registration happens before the fragment is
    // created, as the Activity Result API requires.
    private val btPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Hands the granted-permission map to DeviceSearchCallback tagged 0; the USB launcher
            // below tags it 1.
            DeviceSearchCallback(this, 0).onActivityResult(it)
        }

    private val usbPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            DeviceSearchCallback(this, 1).onActivityResult(it)
        }

    override fun setupListeners() {
        // Wizard mode sets step titles and hides the up button; a nonzero kkmId means editing,
        // while 0 keeps the default title.
        if (navArgs.firstLaunch) {
            (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.wizard_kkm)
            (activity as AppCompatActivity).supportActionBar?.subtitle = getString(R.string.wizard_subtitle_step_3)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else if (navArgs.kkmId != 0L) {
            (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.kkm_edit_title)
        }


        (activity as MainActivity).also { a ->
            if (a.kkmBound && a.kkmService2.isConnected()) {
                // Drops the current connection so execute can open one for the device being set
                // up; onDestroyView reconnects the default KKM.
                a.kkmService2.close()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.bluetoothDeviceNames.observe(viewLifecycleOwner, EventObserver { btPermissions ->
            btPermissionLauncher.launch(btPermissions.toTypedArray())
        })
        viewModel.usbTrigger.observe(viewLifecycleOwner, EventObserver {
            // An empty array still runs the callback, since the contract returns an empty result
            // map at once.
            usbPermissionLauncher.launch(arrayOf())
        })
        viewModel.saveEnabledState.observe(viewLifecycleOwner, EventObserver { saveSuccess ->
            findNavController().navigateUp()
            // Navigation happens on every save event, but the refresh result is only set on
            // success; the earlier screen's listener gets it once it is started.
            if (saveSuccess)
                setFragmentResult("RefreshResult", bundleOf())
        })
        viewModel.testEnabledState.observe(viewLifecycleOwner, EventObserver { _ ->
            findNavController().navigate(AddKkmToAddTerminalDirections())
        })
        viewModel.scanResultState.observe(viewLifecycleOwner, EventObserver { scanTrigger ->
            findNavController().navigate(AddKkmToAddDeviceScanDirections(scanTrigger))
        })
        viewModel.deviceSettingsState.observe(viewLifecycleOwner, EventObserver { deviceSetting ->
            (activity as MainActivity).also { a ->
                if (a.kkmBound) {
                    // On success ConnectionCallback posts to kkmInfoState, which triggers the
                    // observer below.
                    a.kkmService2.execute(deviceSetting, requireContext(), ConnectionCallback(this@AddKkmFragment), ErrorCallback(this@AddKkmFragment))
                } else {
                    // With no bound service the attempt is reported as a KKM error snack.
                    viewModel.errorSnack.postValue(Event(ErrorData(SnackType.KKM, "Сервис подключения к ККМ неактивен")))
                }
            }
        })
        // Save is disabled and loading shown before selectedKkm and the name change, each property
        // notified by its own binding id.
        viewModel.kkmInfoState.observe(viewLifecycleOwner, EventObserver { kkmInfo ->
            viewModel.paramState.apply {
                saveEnabled = false
                notifyPropertyChanged(398)
            }

            viewModel.paramState.apply {
                loading = true
                notifyPropertyChanged(124)
            }

            viewModel.selectedKkm = kkmInfo

            viewModel.paramState.apply {
                kkmName = kkmInfo.shortDescription()
                notifyPropertyChanged(271)
            }
        })
    }

    override fun onViewReady() {
        setFragmentResultListener("ScanAddKkmFragmentResult") { _, bundle ->
            val result = bundle.getString("data")
            val key = bundle.getString("fieldKey")
            // Missing or empty data or key is ignored.
            if (!result.isNullOrEmpty() && !key.isNullOrEmpty()) {
                if (key == requireContext().getString(R.string.multi_scan_key))
                    // The multi-scan key is passed on as null rather than as a field key.
                    viewModel.onScanResult(result, null)
                else
                    viewModel.onScanResult(result, key)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if ((activity as MainActivity).kkmBound) {
            // Launched in MainViewModel's viewModelScope so the reconnect keeps running after this
            // fragment's view is gone.
            usbViewModelDelegate.value.run { viewModelScope.launch { connectDefaultKkmJob((activity as MainActivity).kkmService2, true) } }
        }
    }
}
