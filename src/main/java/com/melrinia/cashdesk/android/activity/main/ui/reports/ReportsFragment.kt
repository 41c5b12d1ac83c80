/*
 * Runs the reports screen by turning one-shot events from ReportsViewModel into tasks and
 * navigation. A task runs either on the activity's kkmService2 or on the first entry of
 * MainViewModel.printers through PrinterService. observeViewModel attaches observers tied to the
 * view lifecycle, plus a back-press callback that sends exit through the view model. onViewReady
 * registers listeners for fragment results that dialogs send back under string keys. The activity
 * is cast to MainActivity again on each event. Handlers that need it skip their register task when
 * it is null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.base.Event
import app.base.EventObserver
import app.common.log.FileLogger
import app.main.MainViewModel
import app.reports.nav.BaseReportsBindingFragment
import app.reports.nav.ReportsToPeriodReportDirections
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import androidx.databinding.DataBindingUtil
import app.binding2.ReportsBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject

class ReportsFragment : BaseReportsBindingFragment<ReportsBinding>({ inflater, parent, attach ->
    DataBindingUtil.inflate(inflater, R.layout.fragment_reports, parent, attach)
}, false) {

    // Scoped to the activity, so the printer list and printing logic are shared with other
    // screens; reportsViewModel below lives only as long as this fragment.
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val reportsViewModel by viewModels<ReportsViewModel>()

    /** Logger */
    @Inject
    internal lateinit var logger: FileLogger

    // Hands the fragment-scoped view model to the base class, so its observers and this class's
    // observers watch the same instance.
    override val viewModel: ReportsViewModel
        get() = reportsViewModel

    override fun observeViewModel() {
        // The base class registers its own observers first; the ones added below are extra to
        // those.
        super.observeViewModel()
        viewModel.run {
            printDocument.observe(viewLifecycleOwner, EventObserver {
                // The register prints the document only when the activity exists, the register is
                // ready and it can print. Otherwise, including when the fragment is detached,
                // MainViewModel prints it with a printer error handler.
                val activity = activity as MainActivity?
                if (activity != null && activity.isKkmReady2() && activity.kkmService2.canPrint()) {
                    activity.kkmService2.execute(
                        task = PrintDocumentAction(fragment = this@ReportsFragment, document = it),
                        onFail = KkmPrintErrorHandler(fragment = this@ReportsFragment)
                    )
                } else {
                    mainViewModel.printDocument(
                        it,
                        requireContext(),
                        PrinterErrorHandler(fragment = this@ReportsFragment)
                    )
                }
            })
            reportText.observe(viewLifecycleOwner, EventObserver {
                val activity = activity as MainActivity?
                if (activity != null) {
                    // Clears any earlier QR code and shows loading before the X report task
                    // starts; loading is not turned off here.
                    outputHolder.setQrCode(null)
                    loading.set(true)
                    activity.kkmService2.execute(
                        task = XReportAction(fragment = this@ReportsFragment, reportName = it),
                        onFail = XReportErrorHandler(fragment = this@ReportsFragment)
                    )
                }
            })
            // Closing a shift starts with an OFD connection check rather than the close itself,
            // and loading is switched on before the activity is checked.
            closeShiftEvent.observe(viewLifecycleOwner, EventObserver {
                viewModel.outputHolder.setQrCode(null)
                viewModel.loading.set(true)
                val activity = activity as MainActivity?
                if (activity != null) {
                    activity.kkmService2.execute(
                        task = CheckOfdConnectionAction(fragment = this@ReportsFragment),
                        onFail = CheckOfdConnectionErrorHandler(fragment = this@ReportsFragment)
                    )
                }
            })
            openSessionEvent.observe(viewLifecycleOwner, EventObserver {
                viewModel.startReconciliation(requireActivity(), false)
            })
            reportType.observe(viewLifecycleOwner, EventObserver {
                // The Valvotra report has its own screen; every other type opens the period report
                // with its title.
                findNavController().navigate(
                    if (it == ReportType.VALVOTRA_REPORT)
                        ActionOnlyNavDirections(R.id.action_reportsFragment_to_valvotraReportFragment)
                    else ReportsToPeriodReportDirections(it.title)
                )
            })
            navigateEvent.observe(viewLifecycleOwner, EventObserver {
                val activity = activity as MainActivity?
                viewModel.outputHolder.setQrCode(null)
                viewModel.loading.set(true)
                // For a fiscal printer or an emulator the register is not asked for shift status.
                // The event value goes straight to setHasReceipt and loading ends at once. Any
                // other register runs ShiftStatusAction instead.
                if (activity != null && (activity.kkmService2.isFp() || activity.kkmService2.isEmulator())) {
                    viewModel.outputHolder.setHasReceipt(it)
                    viewModel.loading.set(false)
                } else if (activity != null) {
                    activity.kkmService2.execute(
                        task = ShiftStatusAction(fragment = this@ReportsFragment),
                        onFail = ShiftStatusErrorHandler(fragment = this@ReportsFragment)
                    )
                }
            })
            startEvent.observe(viewLifecycleOwner, EventObserver {
                val activity = activity as MainActivity?
                if (activity != null) {
                    // Clears the QR code, then asks the register which reports are available.
                    viewModel.outputHolder.setQrCode(null)
                    activity.kkmService2.execute(
                        task = AvailableReportsAction(fragment = this@ReportsFragment),
                        onFail = AvailableReportsErrorHandler(fragment = this@ReportsFragment)
                    )
                }
            })
            shiftDocument.observe(viewLifecycleOwner, EventObserver {
                // Only the first configured printer is used, and a null settings map becomes
                // empty. With no printers the shift document is dropped without any message.
                if (mainViewModel.printers.isNotEmpty()) {
                    PrinterService.execute(
                        config = mainViewModel.printers[0].run {
                            DeviceSetting(id, info, artifactId, settings ?: emptyMap())
                        },
                        context = requireContext(),
                        task = ReportPrintAction(params = it),
                        onFail = PrinterDumpErrorHandler(fragment = this@ReportsFragment)
                    )
                }
            })
        }
        // Enabled from creation and registered with viewLifecycleOwner, so it is removed when the
        // view is destroyed. The cast assumes the Hilt fragment context wrapper and throws a
        // ClassCastException for any other context.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val contextIn = context
                if (contextIn != null) {
                    viewModel.onExitRequested(contextIn as ViewComponentManager.FragmentContextWrapper)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Opens the enter activity and then finishes this one, so going back cannot return to the
        // reports screen.
        viewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GlobalDirections.toEnterActivity())
            requireActivity().finish()
        })
    }

    override fun onViewReady() {
        // Each key here must match the key the sending dialog uses; a result sent under any other
        // key is never received.
        setFragmentResultListener("CLOSE_SHIFT_KEY") { _, _ ->
            val activity = activity as MainActivity?
            activity?.let {
                viewModel.closeShift(it.kkmService2, mainViewModel, requireActivity())
            }
        }
        // A missing terminals string or report type throws through the !! operators. gson can
        // return null for a JSON null, and listOfNotNull then passes an empty list instead of a
        // one-element list.
        setFragmentResultListener("TERMINALS_LIST_RESULT") { _, bundle ->
            val terminalList: TerminalSettingEntity? =
                gson.fromJson(bundle.getString("TERMINALS_LIST_BUNDLE")!!, TerminalSettingEntity::class.java)
            val type = bundle.getParcelable<ReportOperation>("TERMINALS_TYPE_REPORT_BUNDLE")
            viewModel.proceedReconciliation(listOfNotNull(terminalList), requireActivity(), type!!)
        }
        // This result only opens the sub-status chooser dialog; its bundle is ignored.
        setFragmentResultListener("WITH_CHOOSE_SUBSTATUS") { _, _ ->
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_reportsFragment_to_chooseOrderSubStatusDialog))
        }
        setFragmentResultListener("OPEN_SHIFT_KEY") { _, _ ->
            val activity = activity as MainActivity?
            activity?.let {
                viewModel.openShift(it.kkmService2, mainViewModel)
            }
        }
        // The whole result bundle is passed on to the print-by-FD task, which reads its own
        // arguments.
        setFragmentResultListener("PRINT_FD_KEY") { _, bundle ->
            val activity = activity as MainActivity?
            activity?.let {
                it.kkmService2.execute(
                    task = PrintByFdAction(fragment = this@ReportsFragment, arguments = bundle),
                    onFail = ReceiptCopyPrintErrorHandler(fragment = this@ReportsFragment)
                )
            }
        }
        setFragmentResultListener("PERIOD_REPORT_KEY") { _, bundle ->
            val activity = activity as MainActivity?
            val text = bundle.getString("REPORT_TEXT")
            // A null or empty report text falls through to the info message. For example, an
            // emulator with one configured printer prints through PrinterService. An emulator with
            // no printers prints on the register instead.
            if (text != null && text.isNotEmpty()) {
                // One handler instance serves both print paths, so failures report the same way
                // whichever device prints.
                val errorHandler = KkmPrintErrorHandler(fragment = this@ReportsFragment)
                // Fiscal printers, and emulators with a configured printer, print through the printer service
                if ((activity?.kkmService2?.isFp() == true) ||
                    ((activity?.kkmService2?.isEmulator() == true) && mainViewModel.printers.isNotEmpty())
                ) {
                    PrinterService.execute(
                        config = mainViewModel.printers[0].run {
                            DeviceSetting(id, info, artifactId, settings ?: emptyMap())
                        },
                        context = requireContext(),
                        task = ReceiptTextPrintAction(text = text),
                        onFail = errorHandler
                    )
                } else if (activity != null) {
                    activity.kkmService2.execute(
                        task = KkmReportPrintAction(
                            fragment = this@ReportsFragment,
                            text = text
                        ),
                        onFail = errorHandler
                    )
                }
            } else {
                // postValue delivers the message on the main thread later, not during this call.
                viewModel.infoMessage.postValue(Event(getString(R.string.report_data_not_found)))
            }
        }
    }

}
