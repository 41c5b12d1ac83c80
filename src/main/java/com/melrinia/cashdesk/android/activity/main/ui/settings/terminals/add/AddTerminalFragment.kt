/*
 * Drives the add or edit terminal screen by inflating a data-bound layout tied to
 * AddTerminalViewModel and reacting to one-shot events it emits. When deviceSetting fires, the
 * fragment runs TerminalService.execute, which posts vendorInfo back, and that fills formState.
 * Scan results come back through the "ScanAddKkmFragmentResult" fragment result and are passed to
 * onScanResult. An objectLiveData event asks selectedDriver for parameters that overwrite matching
 * param model states. All observers are registered in onViewCreated against viewLifecycleOwner, so
 * they stop when the view is destroyed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add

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
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.sdk.TerminalService
import app.binding2.FragmentTerminalsAddBinding
import app.base.Event
import app.onlineorders.CallbackDispatcher
import app.base.EventObserver
import javax.inject.Inject
import app.common.log.FileLogger
import app.params.BaseParamItem as ParamModel
import app.terminal.add.ActionAddTerminalFragmentToAddDeviceScanFragment
import app.terminal.add.ActionAddTerminalFragmentToRetailReceiptsFragment
import app.terminal.add.AddTerminalFragmentArgs
import app.terminal.add.AddTerminalFragmentBase
import app.terminal.add.AddTerminalViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class AddTerminalFragment : AddTerminalFragmentBase() {
    companion object {
        /**
         * Compared as a Long against navArgs.terminalId, so a terminalId of 0 leaves the edit
         * title unset.
         */
        const val INITIAL_VALUE = 0
    }

    @Inject
    lateinit var logger: FileLogger

    /**
     * Scoped to this fragment, so its state outlives view recreation and configuration changes.
     */
    internal val viewModel by viewModels<AddTerminalViewModel>()

    private val navArgs by navArgs<AddTerminalFragmentArgs>()

    /**
     * The Bluetooth entries are filled (CallbackDispatcher kind 14) only when the Bluetooth
     * permissions are granted; otherwise nothing happens and no message is shown.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        CallbackDispatcher(this, 14).onActivityResult(permissions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = FragmentTerminalsAddBinding.inflate(inflater, container, false).apply {

            // Using viewLifecycleOwner means LiveData bindings in the layout stop updating once
            // the view is destroyed.
            setViewState(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // firstLaunch takes priority and sets the wizard title with the up button hidden.
        // Otherwise the edit title is set only for a nonzero id: terminalId 5 gets the edit title,
        // while 0 keeps the current title. The cast throws if the host is not an
        // AppCompatActivity.
        if (navArgs.firstLaunch) {
            (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.wizard_terminal)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else if (navArgs.terminalId != INITIAL_VALUE.toLong()) (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.terminal_edit_title)

        viewModel.bluetoothDevices.observe(viewLifecycleOwner, EventObserver {
            // The event carries permission names, which are converted to an array for
            // RequestMultiplePermissions.
            permissionLauncher.launch(it.toTypedArray())
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // Clears the visible flag before the error snackbar is shown.
            viewModel.formState.visible = false
            activity?.also { fragmentActivity -> showErrorSnackbar(fragmentActivity, it) }
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.also { fragmentActivity -> showMessageSnackbar(fragmentActivity, it) }
        })

        viewModel.groupScanLiveData.observe(viewLifecycleOwner, EventObserver {
            // Navigates up first, then sets the empty "RefreshResult" result only when the event
            // is true.
            findNavController().navigateUp()
            if (it) {
                setFragmentResult("RefreshResult", bundleOf())
            }
        })

        viewModel.permissionLiveData.observe(viewLifecycleOwner, EventObserver {
            (activity as AppCompatActivity).supportActionBar?.subtitle = null
            // Clears the subtitle before leaving for the retail receipts screen.
            findNavController().navigate(ActionAddTerminalFragmentToRetailReceiptsFragment())
        })

        viewModel.stringLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ActionAddTerminalFragmentToAddDeviceScanFragment(it))
        })

        setFragmentResultListener("ScanAddKkmFragmentResult") { _, bundle ->
            val requiredFieldName = bundle.getString("fieldKey")
            val scanData = bundle.getString("data")

            // Both keys must be non-empty. The multi_scan_key name passes a null field to
            // onScanResult, and any other name is passed as the target field.
            if (!scanData.isNullOrEmpty() && !requiredFieldName.isNullOrEmpty()) {
                when (requiredFieldName == requireContext().getString(R.string.multi_scan_key)) {
                    true -> viewModel.onScanResult(scanData, null)
                    false -> viewModel.onScanResult(scanData, requiredFieldName)
                }
            }
        }

        viewModel.deviceSetting.observe(viewLifecycleOwner, EventObserver {
            // The callbacks update the view model only through postValue, so they can run off the
            // main thread. A failure posts the dump as an error and disables the form.
            TerminalService.execute(
                    config = it,
                    context = requireActivity(),
                    activity = requireActivity(),
                    field61Dto = null,
                    task = { connection ->
                        viewModel.cardTerminalProvider = connection.getCardTerminalProvider()
                        viewModel.vendorInfo.postValue(Event(connection.collectInfo()))
                    },
                    onFail = { error, dump ->
                        error.printStackTrace()
                        viewModel.errorMessage.postValue(Event(dump))
                        viewModel.formState.enabled = false
                    },
                    onMessage = { logger.log(it) }
            )
        })

        viewModel.vendorInfo.observe(viewLifecycleOwner, EventObserver { vendorInfo ->
            viewModel.formState.apply {
                visible = false
                enabled = true
                // A model "A" with sn "12" yields "A 12". notifyChange then refreshes the bound
                // views.
                value = "${vendorInfo.model} ${vendorInfo.sn}"
                notifyChange()
            }
        })

        viewModel.objectLiveData.observe(viewLifecycleOwner, EventObserver {
            // selectedDriver must be set before this event, because the !! throws on null.
            viewModel.selectedDriver!!.requestParams(
                    context = requireContext(),
                    config = viewModel.settingValues,
                    cardType = null,
                    additionalValues = mapOf("phone" to viewModel.userContext.login.orEmpty()),
                    onSuccess = { result ->
                        viewModel.paramModels.value?.also { listItems ->
                            listItems.forEach { item ->
                                val listItem = item as ParamModel
                                // Each item is cast to ParamModel, and a non-ParamModel item
                                // throws here.
                                val param = listItem.param
                                // Only non-empty results overwrite a field. Keys that are missing
                                // or empty in the result keep their current values.
                                if (!result[param.key].isNullOrEmpty()) {
                                    listItem.state.setValue(result[param.key].toString())
                                }
                            }
                        }
                        viewModel.infoMessage.postValue(Event(requireContext().resources.getString(R.string.operation_done)))
                    },
                    onFail = { error, dump ->
                        error.printStackTrace()
                        viewModel.errorMessage.postValue(Event(dump))
                    }
            )
        })
    }
}
