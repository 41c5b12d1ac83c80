/*
 * Hosts the order-scanning screen. It inflates its layout under a theme picked by receipt type,
 * then turns each one-shot event from EvriLioViewModel into navigation or a dialog. Error events
 * become a refund confirmation whose positive button hands off to ViewModelRefresher. Terminal
 * events reach RetailProcessNavigator only after an order result has arrived. Fragment results
 * from a repeat request or a fiscalized HoReCa receipt feed back into the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.DialogData
import app.base.Event
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentValvotraScanBinding
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson
import app.evrilio.EvriLioFragmentBase
import app.evrilio.EvriLioToValvotraOrderInfoDirections
import app.evrilio.EvriLioToReceiptsRetailDirections
import app.evrilio.EvriLioViewModel
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.ReceiptPrinter
import app.util.ReceiptTypeStyles
import app.util.showConfirmDialog

/**
 * Screen for scanning a Valvotra order; the view model drives navigation and dialogs through
 * one-shot events observed here.
 */
class EvriLioFragment : EvriLioFragmentBase<FragmentValvotraScanBinding>(FragmentValvotraScanBinding::inflate, false) {

    /**
     * The view model is scoped to this fragment, and both helper classes reach it through the
     * fragment reference they hold.
     */
    override val viewModel by viewModels<EvriLioViewModel>()

    /**
     * Must be assigned before a "HORECA_FISCALIZED" result arrives, because that listener reads
     * it; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: AppPreferences

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.completionEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().popBackStack()
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver<String> {
            findNavController().navigate(
                EvriLioToValvotraOrderInfoDirections(
                    it,
                    viewModel.receiptId,
                    viewModel.receiptType
                )
            )
        })
        // The terminal-event observer is attached only once an order result has been delivered, so
        // terminal navigation cannot happen before an order exists; RetailProcessNavigator also
        // reads valvotraOrderEntity from the view model.
        viewModel.orderResult.observe(viewLifecycleOwner, EventObserver<ValvotraOrderEntity> {
            viewModel.terminalEvent.observe(
                viewLifecycleOwner,
                EventObserver(RetailProcessNavigator(this@EvriLioFragment))
            )
        })
        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver<DialogData> {
            showConfirmDialog(requireActivity(), it)
        })
        // Errors are routed back through dialogData so that the dialogData observer above shows
        // the dialog; postValue defers delivery to the main thread.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.dialogData.postValue(
                Event(
                    DialogData(
                        message = getString(R.string.receipt_refund_confirm),
                        positiveText = getString(R.string.yes),
                        negativeText = getString(R.string.cancel),
                        onPositive = ViewModelRefresher(this)
                    )
                )
            )
        })
        viewModel.receiptTypeEvent.observe(viewLifecycleOwner, EventObserver<ReceiptType> { receiptType ->
            findNavController().navigate(
                EvriLioToReceiptsRetailDirections().apply { setReceiptType(receiptType) }
            )
        })
    }

    override fun onViewReady() {
        // A repeat request just creates a new terminal order and ignores the bundle.
        setFragmentResultListener("REPEAT_REQUEST_RESULT") { _, _ ->
            viewModel.createTerminalOrder()
        }
        // Obvimex results are applied only for HoReCa receipts; for other receipt types the
        // bundle is ignored.
        setFragmentResultListener("HORECA_FISCALIZED") { _, bundle ->
            if (ReceiptPrinter.isHorecaReceipt(prefs, viewModel.receiptType)) {
                // The bundle must hold a "receiptContainer" JSON string; if it is absent, the !!
                // throws instead of leaving the container unset.
                viewModel.receiptContainer =
                    bundle.getString("receiptContainer")?.let { gson.fromJson(it, ReceiptContainerEntity::class.java) }!!
                viewModel.showOrderState()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        // The theme is chosen before inflation, so the layout that the base class inflates with
        // the cloned inflater picks up the receipt-type styling.
        val themeId = ReceiptTypeStyles[viewModel.receiptType]
        val themedInflater: LayoutInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                context,
                themeId
            )
        )
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }
}
