/*
 * Runs the card or SBP payment screen. The payment starts through startPaymentCoroutine in the
 * view model's scope, and only when the fragment is first created. Everything after that arrives
 * as one-shot events from CardPaymentViewModel, which this fragment turns into navigation, device
 * output or snackbars. The terminal choice goes out as a dialog and comes back as a fragment
 * result that starts the payment on the chosen terminal. The printers and displays come from the
 * activity-scoped MainViewModel. Back presses are held until the view model or an error allows
 * closing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentCardPaymentBinding
import app.cardpayment.ActionCardPaymentToReceiptsRetail
import app.cardpayment.ActionToChooseTerminalListDialog
import app.cardpayment.CardPaymentFragmentBase
import app.cardpayment.CardPaymentViewModel
import app.cardpayment.startPaymentCoroutine
import app.common.log.FileLogger
import app.main.MainViewModel
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.sdk.DisplayService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.launch

/**
 * Card / SBP payment of a receipt (or revert / cancel of a card payment) on the payment terminal:
 * several terminals are offered in ChooseTerminalListDialog, slips go to the KKM when it can print
 * (else to the printers), and a finished payment goes on to fiscalisation.
 */
class CardPaymentFragment : CardPaymentFragmentBase() {

    /** Filled by the fragment component. */
    lateinit var logger: FileLogger
    lateinit var userContext: UserContext
    lateinit var prefs: AppPreferences

    /**
     * Fragment-scoped, so it outlives view recreation while the payment coroutine runs in its
     * viewModelScope.
     */
    val viewModel: CardPaymentViewModel by viewModels()

    /**
     * Shared with the activity; it supplies the printers and displays lists and the sale
     * navigation after payment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var binding: FragmentCardPaymentBinding

    /**
     * Gates the back button. It stays false until canCloseLiveData says otherwise or an error
     * message arrives, and while it is false back presses are taken and ignored.
     */
    private var canClose = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentCardPaymentBinding>(inflater, R.layout.fragment_card_payment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        // Enabled from the start and tied to the view's lifecycle, so it takes back presses ahead
        // of the default handling for as long as the view lives.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (canClose) lifecycleScope.launch { PopBackStackCoroutine(this@CardPaymentFragment, null).invokeSuspend(Unit) }
            }
        })
        viewModel.canCloseLiveData.observe(viewLifecycleOwner, EventObserver { canClose = it })
        // Several terminals and none chosen: the list comes as JSON and the choice comes back here.
        viewModel.statusTextLiveData.observe(viewLifecycleOwner, EventObserver { terminals ->
            findNavController().navigate(ActionToChooseTerminalListDialog(terminals))
        })
        // The dialog returns the chosen terminal as JSON. A missing string starts nothing.
        setFragmentResultListener("TERMINALS_LIST_RESULT") { _, bundle ->
            bundle.getString("TERMINALS_LIST_BUNDLE")?.let {
                viewModel.startSbpPayment(gson.fromJson(it, TerminalSettingEntity::class.java), activity, false)
            }
        }
        // Slips go to the register when it is ready and able to print; otherwise each configured
        // printer gets them.
        viewModel.slipPrintRequests.observe(viewLifecycleOwner, EventObserver { slips ->
            if (activity.isKkmReady2() && activity.getKkmService2().canPrint()) {
                activity.getKkmService2().execute(KkmPrintSlipsAction(slips, this), PrintErrorHandler(this))
            } else {
                mainViewModel.printers.forEach { printer ->
                    PrinterService.execute(DeviceSetting(printer.id, printer.info, printer.artifactId, printer.settings ?: emptyMap()), activity, PrinterPrintSlipsAction(slips, this), LocalizedPrintErrorHandler(this))
                }
                // With no printers, no print action runs that could end the payment, so it is
                // finished here directly.
                if (mainViewModel.printers.isEmpty()) viewModel.finishPayment()
            }
        })
        viewModel.displayCommands.observe(viewLifecycleOwner, EventObserver { command ->
            mainViewModel.displays.forEach { display ->
                DisplayService.execute(display.artifactId, DisplaySettings(display.device), activity, DisplayCommandAction(command))
            }
        })
        // A failed payment may be left by back.
        viewModel.errorMessages.observe(viewLifecycleOwner) { canClose = true; activity.showErrorSnackbar(it.ifEmpty { viewModel.viewState.progressMessage.orEmpty() }) }
        // A finish event starts the payment coroutine again on the same view model.
        viewModel.finishLiveData.observe(viewLifecycleOwner, EventObserver { startPayment(activity) })
        viewModel.navigationLiveData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ActionCardPaymentToReceiptsRetail())
        })
        // Paid (or reverted): the receipt goes on to fiscalisation.
        viewModel.successLiveData.observe(viewLifecycleOwner, EventObserver {
            val id = viewModel.recordId
            // Reverts, cancels and payments without a stored record just return to the previous
            // screen. Only a sale or sale return with a record goes on to fiscalisation, with
            // isReturn true for SALE_RETURN.
            if (id == null || viewModel.revert || viewModel.cancel) {
                findNavController().popBackStack()
            } else {
                mainViewModel.openSaleNavigation(
                    id, viewModel.receiptContainer?.onlineOrderId, findNavController(), activity.kkmService2,
                    revert = false,
                    isReturn = viewModel.receiptType == ReceiptType.SALE_RETURN,
                    afterCheck = true,
                    terminalId = viewModel.terminalSetting?.id
                )
            }
        })
        // Skipped on recreation from saved state, so a rotation does not start a second payment;
        // the running one keeps going in the view model's scope.
        if (savedInstanceState == null) startPayment(activity)
    }

    private fun startPayment(activity: MainActivity) {
        // Uses viewModelScope, not the view's scope, so the payment is not cancelled when the view
        // is destroyed and rebuilt.
        viewModel.viewModelScope.launch { startPaymentCoroutine(viewModel, false, activity) }
    }
}
