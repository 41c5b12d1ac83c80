/*
 * Runs a payment screen for a receipt split into cash and cashless amounts, turning view-model
 * events into navigation, dialogs and the final sale launch. observeViewModel wires the event
 * streams: fiscalize and print events open their screens with the current receipt type, and a
 * receipt id event loads terminals, whose result either starts the sale at once or opens terminal
 * selection. onViewCreated sets up both amount fields and, on each receipt-container event,
 * refreshes the title, the input buttons and the fragment-result listeners that other screens
 * answer. launchPayment is the shared exit that hands the receipt and the chosen terminal to
 * MainViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.DialogData
import app.base.Event
import app.base.EventObserver
import app.filters.PatternPriceFilter
import app.main.MainViewModel
import app.draveren.HiltBindingFragmentBase
import app.draveren.DraveRenToReceiptsDirections
import app.draveren.DraveRenViewModel
import app.draveren.MixedRetailToChooseTerminalDirections
import app.draveren.MixedRetailToMelvoTixDirections
import app.draveren.MixedRetailToPrintReceiptDirections
import app.draveren.RestoreReceiptHandler
import app.draveren.SetMainFlagFalseListener
import app.draveren.SetMainFlagTrueListener
import app.draveren.SetSecondFlagFalseListener
import app.draveren.SetSecondFlagTrueListener
import app.draveren.TerminalSelectionHandler
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentPaymentRetailMixedBindingImpl
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DraveRenFragment : HiltBindingFragmentBase<FragmentPaymentRetailMixedBindingImpl>(FragmentPaymentRetailMixedBindingImpl::inflate)  {

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity and is used
     * only by launchPayment to start the sale flow.
     */
    override val viewModel: DraveRenViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()

        // Fiscalize and print events navigate the same way, each passing viewModel.receiptType so
        // the next screen knows which kind of receipt it handles.
        viewModel.fiscalizeEvents.observe(viewLifecycleOwner, EventObserver {
            val action = MixedRetailToMelvoTixDirections(
                viewModel.receiptType
            )
            findNavController().navigate(action)
        })

        viewModel.printEvents.observe(viewLifecycleOwner, EventObserver {
            val action = MixedRetailToPrintReceiptDirections(
                viewModel.receiptType
            )
            findNavController().navigate(action)
        })

        // A receipt id event only starts loadTerminals; the navigation happens in the terminals
        // observer below, so the two observers work as a pair.
        viewModel.receiptIdEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadTerminals()
        })
        viewModel.terminals.observe(
            viewLifecycleOwner,
            EventObserver { terminals ->
                if (terminals.isEmpty()) {
                    launchPayment(this, null)
                } else {
                    val action =
                        MixedRetailToChooseTerminalDirections(terminals)
                    findNavController().navigate(action)
                }
            }
        )

        // A Horeca receipt that is already fiscalized needs a yes before leaving. On yes,
        // "REFRESH_PAYMENT_FRAGMENT_KEY" is sent with an empty bundle before navigating up, and on
        // no the screen stays. Every other case navigates up at once.
        val toBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType) && viewModel.receiptContainer.isFiscalizedForHoreca) {
                    viewModel.dialogData.postValue(
                        Event(
                            DialogData(
                                title = getString(R.string.warning_bold),
                                message = getString(R.string.cancel_payment_message),
                                positiveText = getString(R.string.yes),
                                negativeText = getString(R.string.no),
                                onPositive = {
                                    setFragmentResult(
                                        "REFRESH_PAYMENT_FRAGMENT_KEY",
                                        bundleOf()
                                    )
                                    findNavController().navigateUp()
                                }
                            )
                        )
                    )
                } else findNavController().navigateUp()
            }
        }

        // Because it is tied to viewLifecycleOwner, the callback is removed when the view is
        // destroyed, so a rebuilt view does not leave duplicate handlers behind.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, toBack)

        // Every message event, whatever it carries, asks to confirm a refund, and returnReceipt
        // runs only on the positive answer.
        viewModel.messages.observe(
            viewLifecycleOwner, EventObserver {
                viewModel.dialogData.postValue(
                    Event(
                        DialogData(
                            message = getString(R.string.receipt_refund_confirm),
                            positiveText = getString(R.string.yes),
                            negativeText = getString(R.string.cancel),
                            onPositive = {
                                viewModel.returnReceipt()
                            })
                    )
                )
            }
        )

        // The emitted receipt type is passed to the receipts screen through setReceiptType.
        viewModel.receiptTypeEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    DraveRenToReceiptsDirections().setReceiptType(it)
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One filter array serves both amount fields, so cash and cashless input follow the same
        // price pattern.
        val filters = arrayOf<InputFilter>(PatternPriceFilter(null, 2))
        binding.etCashAmount.filters = filters
        binding.etCashlessAmount.filters = filters
        viewModel.receiptContainerEvent.observe(
            viewLifecycleOwner, EventObserver {
                // The title changes only for Horeca receipts. It shows the fiscal sum step before
                // obvimex and the payment sum step after. For other receipt types the title
                // is left unchanged.
                if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType) && !it.isFiscalizedForHoreca) {
                    (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.entering_fiscal_sum)
                } else if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType) && it.isFiscalizedForHoreca) {
                    (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.entering_payment_sum)
                }

                // Reads viewModel.receiptContainer rather than the event value, so the buttons are
                // set up only while that container is not yet fiscalized for Horeca.
                if (!viewModel.receiptContainer.isFiscalizedForHoreca) {
                    binding.cashInput.setupButtons(binding.etCashAmount, binding.etCashlessAmount)
                }

                // These registrations repeat on every container event. setFragmentResultListener
                // replaces any earlier listener for the same key, so the listeners do not pile up.
                // Each handler gets this fragment so it can act on it.
                setFragmentResultListener("HORECA_FISCALIZED", RestoreReceiptHandler(this))
                setFragmentResultListener("YES_FISCALIZE", SetMainFlagTrueListener(this))
                setFragmentResultListener("NO_FISCALIZE", SetMainFlagFalseListener(this))
                setFragmentResultListener("YES_PRINT", SetSecondFlagTrueListener(this))
                setFragmentResultListener("NO_PRINT", SetSecondFlagFalseListener(this))
                setFragmentResultListener("TERMINALS_LIST_RESULT", TerminalSelectionHandler(this))
            }
        )
    }

    companion object {
        /**
         * Requires the fragment to be hosted by MainActivity, because kkmService2 is read through
         * that cast. A missing terminal id falls back to -1L. For example, a return whose
         * transactionInfo is null with id 5 uses 5, and a sale with id null uses -1L.
         */
        fun launchPayment(fragment: DraveRenFragment, id: Long?) {
            fragment.mainViewModel.openSaleNavigation(
                receiptId = fragment.viewModel.receiptContainer.id,
                orderId = fragment.viewModel.receiptContainer.onlineOrderId,
                navController = fragment.findNavController(),
                kkmService = (fragment.activity as MainActivity).kkmService2,
                false,
                isReturn = fragment.viewModel.receiptType == ReceiptType.SALE_RETURN,
                afterCheck = true,
                // For a return, the terminal of the original transaction takes precedence
                terminalId = if (fragment.viewModel.receiptType == ReceiptType.SALE_RETURN) fragment.viewModel.receiptContainer.transactionInfo?.terminalId
                    ?: id ?: -1L else id ?: -1L
            )
        }
    }
}
