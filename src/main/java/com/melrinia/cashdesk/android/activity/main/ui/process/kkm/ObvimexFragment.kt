/*
 * Drives the screen entirely from one-shot events: setupListeners intercepts back presses, and
 * observeViewModel subscribes to every event of the fragment-scoped view model and reacts with
 * printing, sounds, dialogs or navigation. Most handlers read the shared
 * viewModel.receiptContainer, while printing goes through the activity-scoped MainViewModel and
 * its printer list. When the receipt event arrives, a print document is assembled in a fixed order
 * (order number, template header, fiscal or link body, template footer), then a loyalty slip may
 * print, then Horeca routing may run. The companion helpers receive the fragment explicitly, and
 * onCreateView themes the whole view by receipt type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.DialogData
import app.base.Event
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentObvimexBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TypeOfOutputQr
import com.melrinia.cashdesk.android.core.kkm.receipt.DefaultReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.PrinterService
import app.obvimex.ObvimexFragmentArgs
import app.obvimex.ObvimexFragmentBase
import app.obvimex.fiscalLater
import app.obvimex.ObvimexToReceiptsRetailDirections
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import app.main.MainViewModel
import app.main.PlaybackCompletionListener
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.receipts.retail.ReceiptEvent
import app.util.ReceiptPrinter
import app.util.showMessageSnackbar

/**
 * Screen that shows the obvimex of one receipt, then prints the QR or link copy, the loyalty
 * slip and any report. Afterwards it routes to the next retail or online-order screen. Every
 * reaction is driven by one-shot events from the view model.
 */
class ObvimexFragment : ObvimexFragmentBase<FragmentObvimexBinding>(
    FragmentObvimexBinding::inflate,
    false
) {

     /**
      * Fragment-scoped view model that emits the events observed below; mainViewModel is shared
      * with the activity and owns the printers, session status and receipt-type state.
      */
     override val viewModel: ObvimexViewModel by viewModels()
     val mainViewModel: MainViewModel by activityViewModels()

     /**
      * isRetailProcess from these arguments selects which branch navigateAfterClose takes.
      */
     val navArgs: ObvimexFragmentArgs by navArgs()

     /**
      * These three are read by the event handlers and companion helpers; reading any of them
      * before assignment throws UninitializedPropertyAccessException.
      */
     lateinit var logger: FileLogger
     lateinit var prefs: AppPreferences
     lateinit var userContext: UserContext

    override fun setupListeners() {
        // The callback is always enabled, so it consumes every back press; when the view model is
        // neither processing nor cancellable, back does nothing at all.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.progress.processing) {
                    activity?.showMessageSnackbar(getString(R.string.wait_finish))
                } else if (viewModel.progress.canCancel) {
                    // Positive returns the receipt id under ProceedCancelResult and goes up;
                    // negative pops back to onlineOrderFragment and keeps it, since inclusive is
                    // false.
                    viewModel.dialogData.postValue(
                            Event(
                                    DialogData(
                                            message = getString(R.string.error_fiscal),
                                            onPositive = {
                                                setFragmentResult(
                                                        "ProceedCancelResult",
                                                        bundleOf("ReceiptId" to viewModel.receiptId)
                                                )
                                                findNavController().navigateUp()
                                            },
                                            onNegative = {
                                                findNavController().popBackStack(
                                                        R.id.onlineOrderFragment,
                                                        false
                                                )
                                            },
                                            receiptType = viewModel.receiptType
                                    )
                            )
                    )
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun observeViewModel() {
        // Base observers are registered first, before the screen-specific ones.
        super.observeViewModel()
        // Only a Horeca SALE receipt that is fiscalized, and not fiscalized without change,
        // switches the title to the payment amounts header.
        viewModel.updateReceipt.observe(
            viewLifecycleOwner, EventObserver { container ->
                if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType) && container.isFiscalizedForHoreca && !container.isFiscalizedWithoutChangeForHoreca
                    && viewModel.receiptType == ReceiptType.SALE
                ) {
                    (activity as AppCompatActivity).supportActionBar?.title =
                        getString(R.string.payment_amounts_header)
                }
            }
        )
        // Handles the receipt event in three independent steps that all run: print the copy, print
        // the loyalty slip, then route a Horeca sale that still needs payment.
        viewModel.receipt.observe(
            viewLifecycleOwner,
            EventObserver {
                val activity = requireActivity() as AppCompatActivity
                activity.supportActionBar?.hide()


                // Copies are printed only when obvimex info exists and is explicitly not yet
                // printed. A null printed flag skips printing, so a repeated event does not print
                // twice.
                val obvimex = viewModel.receiptContainer.obvimexInfo
                if (obvimex != null && obvimex.printed == false) {
                    // The stored output type picks the QR copy, the link copy, or neither; any
                    // other value, including null, prints nothing and navigates away at once.
                    val showType = userContext.getStringProperty(
                        StringPref.TYPE_OF_OUTPUT_RECEIPT_QR
                    )
                    if (showType == TypeOfOutputQr.SHOW_QR.value) {
                        val textLines =
                            arrayListOf<Line>()

                        // Lines are appended in print order, so the order number always comes
                        // before the header and body.
                        textLines.addOrderNumberLines(this)

                        if (viewModel.printTemplate?.header != null) {
                            textLines.addAll(viewModel.buildHeaderDocument().lines)
                        }
                        // The fiscal document's text is split on newlines into one TextLine each,
                        // followed by its structured lines; text "A\nB" plus one line yields three
                        // lines, and a null text adds only the structured lines.
                        textLines.addAll(
                            ReceiptPrinter.buildFiscalReceipt(
                                viewModel.receiptContainer,
                                viewModel.organization
                            ).let { doc ->
                                doc.text?.split("\n")?.map { TextLine(TextPart(it)) }
                                    .orEmpty() + doc.lines
                            })
                        if (viewModel.printTemplate?.footer != null) {
                            textLines.addAll(viewModel.buildFooterDocument().lines)
                        }

                        val qrDocument = PrintDocument(lines = textLines)
                        // Printed through the template-aware path; printing errors are reported
                        // via the fragment-bound snack handler.
                        mainViewModel.printDocumentWithTemplate(
                            qrDocument,
                            requireContext(),
                            PrinterErrorSnackOne(this)
                        )
                    } else if (showType == TypeOfOutputQr.SHOW_LINK.value) {
                        val textLines =
                            arrayListOf<Line>()

                        textLines.addOrderNumberLines(this)


                        if (viewModel.printTemplate?.header != null) {
                            textLines.addAll(viewModel.buildHeaderDocument().lines)
                        }
                        // Only the structured lines of the link document are used; unlike the QR
                        // branch, its text is not included.
                        textLines.addAll(
                            ReceiptPrinter.buildExternalLinkReceipt(
                                viewModel.receiptContainer,
                                viewModel.organization
                            ).lines
                        )
                        if (viewModel.printTemplate?.footer != null) {
                            textLines.addAll(viewModel.buildFooterDocument().lines)
                        }

                        val qrDocument = PrintDocument(lines = textLines)
                        mainViewModel.printDocumentWithTemplate(
                            qrDocument,
                            requireContext(),
                            PrinterErrorSnackTwo(this)
                        )
                    } else {
                        // Navigation is only requested here; the loyalty and Horeca checks below
                        // still run in this same handler afterwards.
                        navigateAfterClose(this)
                    }
                }
                // A slip prints only when loyalty exists and was not printed yet; the !! relies on
                // hasLoyalty() implying loyaltyInfo is non-null, and a null slip from
                // buildLoyaltySlip skips printing.
                if (viewModel.hasLoyalty()) {
                    if (!viewModel.receiptContainer.loyaltyInfo!!.loyaltyAlreadyPrinted) viewModel.buildLoyaltySlip()
                        ?.let { doc ->
                            mainViewModel.printDocument(
                                doc,
                                requireContext(),
                                PrinterErrorSnackThree(this)
                            )
                        }
                }
                // A fiscalized Horeca SALE that is not yet paid and not fiscalized without change
                // must continue to a payment step instead of closing.
                if (viewModel.receiptContainer.isFiscalizedForHoreca && !viewModel.receiptContainer.isPaidForHoreca && !viewModel.receiptContainer.isFiscalizedWithoutChangeForHoreca
                    && viewModel.receiptContainer.receipt.type == ReceiptType.SALE
                ) {
                    // With the extended payment screen on, the payment fragment gets the receipt
                    // id and type, and this screen is popped inclusively so back never returns
                    // here.
                    if (prefs.getBoolean(BoolPref.EXTENDED_PAYMENT_SCREEN)) {
                        findNavController().navigate(
                            R.id.evriTorFragment,
                            bundleOf(
                                "id" to viewModel.receiptId,
                                "receiptType" to viewModel.receiptType
                            ),

                            NavOptions.Builder()
                                .setPopUpTo(R.id.obvimexFragment, true).build()
                        )
                    } else {
                        // Otherwise the container is serialized to JSON and handed back under
                        // HORECA_FISCALIZED before popping this screen.
                        setFragmentResult(
                            "HORECA_FISCALIZED",
                            bundleOf("receiptContainer" to viewModel.receiptContainer
                                .toJson())
                        )
                        findNavController().popBackStack()
                    }
                }
            }
        )
        viewModel.printReceipt.observe(viewLifecycleOwner, EventObserver {
            // Launched in viewModelScope, so the continuation keeps running if the view is
            // destroyed but stops when the view model is cleared.
            viewModel.viewModelScope.launch {
                printReceiptContinuation(this@ObvimexFragment)
            }
        })
        // The KKM service is taken from the host activity, so this handler assumes the host is
        // MainActivity; any other host fails the cast.
        viewModel.sendReceipt.observe(
            viewLifecycleOwner,
            EventObserver { container ->
                val kkmService = (activity as MainActivity).getKkmService()

                viewModel.sendReceipt(
                    container,
                    kkmService,
                    mainViewModel
                )
            }
        )
        // The flag picks the sound: true plays the refund-done clip, false the receipt-done clip;
        // completion is handed to a listener bound to mainViewModel.
        viewModel.success.observe(
            viewLifecycleOwner,
            EventObserver { print ->
                val resId = if (print) R.raw.receipt_refund_done
                else R.raw.receipt_done
                val mediaPlayer: MediaPlayer = MediaPlayer.create(mainViewModel.context, resId)
                mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(mainViewModel) )
                mediaPlayer.start()
            }
        )
        // Closing reuses the same routing as the copy branch that prints nothing.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            navigateAfterClose(this)
        })
        // The raw dump and full stack trace go to the file log before the user sees the message; a
        // null message falls back to a fixed text.
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                logger.log(error.dump)
                logger.log(error.error.stackTraceToString())
                viewModel.error(error.error.message ?: "Ошибка фискализации")
            }
        )
        // Uses the same result key and payload as the back dialog's positive action, so the
        // receiving screen cannot tell the two paths apart.
        viewModel.cancelEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                setFragmentResult("ProceedCancelResult", bundleOf("ReceiptId" to viewModel.receiptId))
                findNavController().navigateUp()
            }
        )
        // Reports always go to the first configured printer only; with an empty printer list the
        // report is silently skipped, and null settings become an empty map.
        viewModel.shiftDocument.observe(viewLifecycleOwner, EventObserver { report ->
            if (mainViewModel.printers.isNotEmpty()) {
                val set = mainViewModel.printers[0]
                val setting = DeviceSetting(set.id, set.info, set.artifactId, set.settings ?: emptyMap())
                PrinterService.execute(
                    setting,
                    requireActivity(),
                    PrintReportAction(report),
                    LogAndPostErrorHandler(this)
                )
            }

        })
        viewModel.fiscalLater.observe(viewLifecycleOwner, EventObserver {
            // Runs in viewModelScope with the activity's KKM service, under the same MainActivity
            // assumption as sendReceipt.
            viewModel.viewModelScope.launch { viewModel.fiscalLater((activity as MainActivity).getKkmService()) }
        })
        viewModel.refundConfirm.observe(
            viewLifecycleOwner,
            EventObserver {
                // Only a positive action is supplied, so choosing cancel just dismisses the
                // dialog.
                viewModel.dialogData.postValue(Event(
                    DialogData(
                        message = getString(R.string.receipt_refund_confirm),
                        positiveText = getString(R.string.yes),
                        negativeText = getString(R.string.cancel),
                        onPositive = ViewModelLaunchAction(this)
                    )
                ))
            }
        )
        // The selected receipt type becomes the argument of the generated action to the retail
        // receipts screen.
        viewModel.receiptTypeSelected.observe(
            viewLifecycleOwner,
            EventObserver { type ->
                findNavController().navigate(
                    ObvimexToReceiptsRetailDirections.actionObvimexToRetail(
                        type
                    )
                )
            }
        )
    }

    /**
     * Companion functions have no fragment instance, so each one takes the fragment as a parameter
     * and reaches its view models and preferences through it.
     */
    companion object {
        const val defaultFlag = 0

        /**
         * Retail flow: posts a CLOSED session event, then opens the online orders list if the
         * receipt came from an online order, otherwise a new receipt of the default type.
         * Non-retail flow: requests an orders refresh and pops back toward the online order
         * screen.
         */
        fun navigateAfterClose(obvimexFragment: ObvimexFragment) {
            obvimexFragment.findNavController()
                .also { navController ->
                    if (obvimexFragment.navArgs.isRetailProcess) {
                        obvimexFragment.mainViewModel.sessionStatus.postValue(
                            ReceiptEvent(
                                obvimexFragment.viewModel.receiptContainer,
                                ReceiptEventActionType.CLOSED,
                                null
                            )
                        )
                        if (obvimexFragment.viewModel.receiptContainer.onlineOrderId != null) {
                            obvimexFragment.setFragmentResult("OrdersListRefreshResult", bundleOf())
                            // This screen is popped inclusively so the next screen replaces it on
                            // the back stack.
                            navController.navigate(
                                R.id.onlineOrdersRetailFragment,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.obvimexFragment, true).build()
                            )
                        } else {
                            // The stored default type is mapped onto a receipt type; CORRECTION
                            // maps to CORRECTION_SALE, and an unknown or missing value falls back
                            // to SALE.
                            val receiptType =
                                obvimexFragment.userContext.getStringProperty(StringPref.DEFAULT_RECEIPT_TYPE)
                            val reType = when (receiptType) {
                                DefaultReceiptType.SALE.value -> ReceiptType.SALE
                                DefaultReceiptType.SALE_RETURN.value -> ReceiptType.SALE_RETURN
                                DefaultReceiptType.PURCHASE.value -> ReceiptType.PURCHASE
                                DefaultReceiptType.PURCHASE_RETURN.value -> ReceiptType.PURCHASE_RETURN
                                DefaultReceiptType.CORRECTION.value -> ReceiptType.CORRECTION_SALE
                                else -> ReceiptType.SALE
                            }
                            // The chosen type is stored on the shared view model as well as passed
                            // in the navigation arguments, so observers of receiptTypeState see
                            // the same type the new screen opens with.
                            obvimexFragment.mainViewModel.receiptTypeState.value =
                                Event(reType)
                            navController.navigate(
                                R.id.receiptsRetailFragment,
                                bundleOf(
                                    "receiptType" to reType,
                                    "navReceipts" to true
                                ),
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.obvimexFragment, true).build()
                            )
                        }
                    } else {
                        obvimexFragment.setFragmentResult("OrdersListRefreshResult", bundleOf())
                        // Inclusive is the negation of isFromOnlineOrder: coming from an online
                        // order keeps onlineOrderFragment on top; otherwise it is popped as well.
                        navController.popBackStack(
                            R.id.onlineOrderFragment,
                            !obvimexFragment.viewModel.isFromOnlineOrder
                        )
                    }
                }
        }

        /**
         * With order-number printing on, only an online order's external id prints, and only when
         * the receipt has an online order id; with it off, the receipt's own order number prints
         * if present. So with the preference on, a plain receipt with an order number prints none.
         */
        fun ArrayList<Line>.addOrderNumberLines(fragment: ObvimexFragment) {
            if (fragment.userContext.getBooleanProperty(BoolPref.ORDER_NUMBER_PRINT)) {
                if (fragment.viewModel.receiptContainer.onlineOrderId != null) {
                    addAll(
                        ReceiptPrinter.buildOrderNumberDocument(
                            fragment.viewModel.onlineOrder.onlineOrder.externalId
                        ).lines
                    )
                }
            } else {
                if (fragment.viewModel.receiptContainer.receipt.orderNumber != null) {
                    addAll(
                        ReceiptPrinter.buildOrderNumberDocument(
                            "${fragment.viewModel.receiptContainer.receipt.orderNumber}"
                        ).lines
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected below receives the home/up item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Theme colour follows the receipt type, with SALE and SALE_RETURN sharing orange and
        // every other type getting the accent theme.
        val colorStyle = when (viewModel.receiptType) {
            ReceiptType.SALE, ReceiptType.SALE_RETURN -> R.style.AppThemeOrange
            ReceiptType.PURCHASE -> R.style.AppThemeBlue
            ReceiptType.PURCHASE_RETURN -> R.style.AppThemeRed
            ReceiptType.CORRECTION_SALE -> R.style.AppThemeGreen
            else -> R.style.AppThemeAccent
        }
        // The inflater is cloned with the themed context so the binding inflates with that colour;
        // viewModel.receiptType is read before the view exists.
        return super.onCreateView(inflater.cloneInContext(ContextThemeWrapper(requireContext(), colorStyle)), container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is routed through onBackPressed so it passes through the same back callback and its
        // processing and cancel checks.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The action bar hidden after obvimex is shown again when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

}
