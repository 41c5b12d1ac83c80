/*
 * Exit dialog that, when the KKM service is bound and connected, asks the register whether a shift
 * is open and stores the result in the view model. It then drives the exit flow from view model
 * events. An exit event launches the shift-closing coroutine. A report event prints an open- or
 * close-shift document on the first configured printer. A close result either leaves for the enter
 * activity or just dismisses the dialog. Register and printer failures are written to the file
 * logger and shown as snackbars through errorSnack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.ErrorData
import app.base.Event
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.sdk.PrinterService
import androidx.databinding.DataBindingUtil
import app.binding2.ExitDialogBinding
import exitdialog.ExitDialogBase
import exitdialog.CloseShiftCoroutine
import exitdialog.ExitViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import app.main.MainViewModel
import app.util.ShiftReportBuilder
import app.util.showErrorTypeSnackbar

class ExitDialog : ExitDialogBase() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: ExitDialogBinding
    private val viewModel: ExitViewModel by viewModels()
    /**
     * Shared with the hosting activity, so the printers list below is activity-wide state rather
     * than the dialog's own.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    @Inject
    lateinit var logger: FileLogger
    @Inject lateinit var userContext: UserContext

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit, container, false)
        binding.setViewModel(this.viewModel)

        requireActivity().invalidateOptionsMenu()
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every error path below posts to errorSnack, and EventObserver delivers each event to
        // this snackbar once.
        viewModel.errorSnack.observe(viewLifecycleOwner, EventObserver {
            requireActivity().showErrorTypeSnackbar(it.message, it.type)
        })

        // The cast throws if the dialog is hosted by any activity other than MainActivity.
        val activity = activity as MainActivity
        // If the service is not usable, only loading is cleared and hasKkt keeps whatever value
        // the view model started with.
        if (activity.kkmBound && activity.getKkmService2().isConnected()) {
            activity.getKkmService2().execute(
                { connection, _ ->
                    val shiftOpen = connection.collectKkmState().shiftOpen
                    // Both conditions are needed, so an open shift without the REPORTS permission
                    // still gives false.
                    viewModel.hasKkt.set(userContext.hasPermission(Permission.REPORTS) &&
                            shiftOpen)
                    viewModel.loading.set(false)
                },
                { exp, kkmDump ->
                    viewModel.loading.set(false)
                    viewModel.errorSnack.postValue(Event(ErrorData(SnackType.KKM, getString(R.string.error_close_shift))))
                    logger.write("Ошибка при запросе статуса смены: ${kkmDump}")
                    logger.write(exp.stackTraceToString())
                }
            )
            // Exit events are observed only in the connected branch, so without a connected KKM
            // service they do nothing here.
            viewModel.exitLiveData.observe(viewLifecycleOwner, EventObserver {
                val kkmService2 = activity.getKkmService2()
                val mainViewModel = mainViewModel
                // The service, shared view model and context are captured while the fragment is
                // attached, because the coroutine runs in viewModelScope, which outlives this
                // view.
                val context = requireContext()
                viewModel.viewModelScope.launch { CloseShiftCoroutine(viewModel, kkmService2, mainViewModel, context).run() }
            })
        } else viewModel.loading.set(false)

        viewModel.reportLiveData.observe(viewLifecycleOwner, EventObserver { shift ->
            if (mainViewModel.printers.isNotEmpty()) {
                val printerEntity = mainViewModel.printers[0]
                val deviceSetting = DeviceSetting(
                    printerEntity.id, printerEntity.info, printerEntity.artifactId,
                    printerEntity.settings ?: emptyMap()
                )

                PrinterService.execute(
                    deviceSetting,
                    requireContext(),
                    { printer ->

                        val shiftDocument = if (shift.open)
                            ShiftReportBuilder.openShiftDocument(
                                userForCashdesk = shift.userForCashdesk,
                                organization = shift.organization,
                                entity = shift.receiptSessionEntity!!
                            )
                        else
                            ShiftReportBuilder.closeShiftDocument(
                                userForCashdesk = shift.userForCashdesk,
                                organization = shift.organization,
                                entity = shift.receiptSessionEntity!!,
                                receipts = shift.receipts,
                                znNumber = shift.msposFactoryNumber
                            )

                        // The builder may return null, in which case nothing is printed.
                        shiftDocument?.let { printer.print(it) }

                    },
                    { e, dump ->
                        logger.write(dump)
                        logger.write(e.stackTraceToString())
                        // A null localized message falls back to an empty string.
                        viewModel.errorSnack.postValue(Event(ErrorData(SnackType.PRINTER, e.localizedMessage?: "")))
                    }
                )
            }
        })

        viewModel.closeResultEvent.observe(viewLifecycleOwner, EventObserver {
            // true leaves for the enter activity and finishes the current one, while false only
            // closes this dialog.
            if (it) {
                findNavController().navigate(GlobalDirections.toEnterActivity())
                requireActivity().finish()
            }
            else dismiss()
        })
    }
}
