/*
 * Runs the cash-payment screen: it filters the amount field, wires the cash keyboard, and turns
 * view-model events into navigation, confirmation dialogs or a hand-off of the finished receipt to
 * the activity's MainViewModel. Dialog outcomes come back through fragment-result keys, but those
 * listeners are registered only once a receipt has been emitted. Back presses go through a
 * dispatcher callback. For a Horeca receipt that is already fiscalized, that callback asks for
 * confirmation first. On every path it posts a refresh result when data had loaded, then navigates
 * up.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash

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
import app.zalbera.payment.BaseZalbeRaPaymentFragment
import app.zalbera.payment.CardPaymentDisabledAction
import app.zalbera.payment.CardPaymentEnabledAction
import app.zalbera.payment.CashPaymentDisabledAction
import app.zalbera.payment.CashPaymentEnabledAction
import app.zalbera.payment.ZalbeRaPaymentViewModel
import app.zalbera.payment.MelvoTixDialogAction
import app.zalbera.payment.PrintReceiptDialogAction
import app.zalbera.payment.ReceiptLoadCallback
import app.zalbera.payment.ReceiptsRetailAction
import app.filters.PatternPriceFilter
import app.main.MainViewModel
import app.util.ReceiptPrinter
import app.util.showConfirmDialog
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentPaymentRetailCashBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import javax.inject.Inject
import com.melrinia.cashdesk.android.prefs.AppPreferences

class ZalbeRaPaymentFragment : BaseZalbeRaPaymentFragment<FragmentPaymentRetailCashBinding>(
    FragmentPaymentRetailCashBinding::inflate
) {
    /**
     * Read by the Horeca checks in the back-press callback and the receipt observer, so it must be
     * injected before the view is created.
     */
    @Inject
    lateinit var prefs: AppPreferences
    override val viewModel: ZalbeRaPaymentViewModel by viewModels()
    /**
     * Activity-scoped and so shared with the activity's other fragments; it is held lazily and
     * resolved only when a receipt id event arrives.
     */
    private val mainViewModelLazy = activityViewModels<MainViewModel>()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.fiscalizeEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                MelvoTixDialogAction(viewModel.receiptType)
            )
        })

        viewModel.printEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                PrintReceiptDialogAction(viewModel.receiptType)
            )
        })

        // Hands the finished receipt to the shared view model; isReturn is true only for
        // SALE_RETURN, and revert is always false here.
        viewModel.receiptIdEvents.observe(viewLifecycleOwner, EventObserver {
            mainViewModelLazy.value.openSaleNavigation(
                viewModel.receiptId,
                viewModel.receiptContainer.onlineOrderId,
                findNavController(),
                (activity as MainActivity).kkmService2,
                revert = false,
                isReturn = (viewModel.receiptType == ReceiptType.SALE_RETURN),
                afterCheck = true
            )
        })

        // Tied to viewLifecycleOwner, so it is removed with the view; it is created enabled and
        // intercepts every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Confirmation is asked only when both hold: the receipt counts as Horeca and
                    // the container is already fiscalized.
                    if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType)
                        && viewModel.receiptContainer.isFiscalizedForHoreca
                    ) {
                        viewModel.dialogData.postValue(
                            Event(
                                DialogData(
                                    getString(R.string.warning_bold),
                                    getString(R.string.cancel_payment_message),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    onPositive = {
                                        if (viewModel.loaded) {
                                            // The refresh result is posted only if data had
                                            // loaded, so a listener on this key is not asked to
                                            // refresh after a failed load.
                                            setFragmentResult("REFRESH_PAYMENT_FRAGMENT_KEY", bundleOf())
                                        }
                                        findNavController().navigateUp()
                                    }
                                )))
                    } else {
                        if (viewModel.loaded) {
                            setFragmentResult("REFRESH_PAYMENT_FRAGMENT_KEY", bundleOf())
                        }
                        findNavController().navigateUp()
                    }
                }
            }
        )

        // Every dialog on this screen, including the back-press and refund confirmations, goes
        // through dialogData to this observer.
        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver { dialogData: DialogData ->
            requireActivity().showConfirmDialog(
                dialogData
            )
        })

        // The message content is ignored; any message leads to a refund confirmation whose
        // positive action is ZalbeRaPaymentReloader.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            viewModel.dialogData.postValue(
                Event(
                    DialogData(
                        message = getString(R.string.receipt_refund_confirm),
                        positiveText = getString(R.string.yes),
                        negativeText = getString(R.string.cancel),
                        onPositive = ZalbeRaPaymentReloader(this)
                    )
                )
            )
        })

        // The event's receipt type goes into the action's arguments under "receiptType" before
        // navigating.
        viewModel.receiptType2.observe(viewLifecycleOwner, EventObserver {
            val navController = findNavController()
            val action = ReceiptsRetailAction()
            action.arguments["receiptType"] = it
            navController.navigate(action)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning filters replaces any filters already set on the field, such as a length limit
        // from the layout.
        binding.etCashAmount.filters = arrayOf<InputFilter>(PatternPriceFilter(null, 2))

        // For a Horeca receipt the title follows the emitted entity's fiscalized flag; other
        // receipt types leave the title unchanged.
        viewModel.receiptLiveData.observe(
            viewLifecycleOwner, EventObserver { entity ->
                if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType)
                    && !entity.isFiscalizedForHoreca) {
                    (activity as AppCompatActivity).supportActionBar?.setTitle(
                        getString(R.string.entering_fiscal_sum))
                }
                else if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType)
                    && entity.isFiscalizedForHoreca) {
                    (activity as AppCompatActivity).supportActionBar?.setTitle(
                        getString(R.string.entering_payment_sum))
                }

                // This check reads the container's flag, not the emitted entity's, and wires the
                // keyboard only while the container is not fiscalized for Horeca.
                if (!viewModel.receiptContainer.isFiscalizedForHoreca) {
                    binding.cashInput.setupButtons(binding.etCashAmount)
                }

                // These registrations run on each receipt emission; registering a key again
                // replaces its previous listener, so each key has one listener.
                setFragmentResultListener("HORECA_FISCALIZED", ReceiptLoadCallback(this))
                setFragmentResultListener("YES_FISCALIZE", CashPaymentEnabledAction(this))
                setFragmentResultListener("NO_FISCALIZE", CashPaymentDisabledAction(this))

                setFragmentResultListener("YES_PRINT", CardPaymentEnabledAction(this))
                setFragmentResultListener("NO_PRINT", CardPaymentDisabledAction(this))
            })
    }
}
