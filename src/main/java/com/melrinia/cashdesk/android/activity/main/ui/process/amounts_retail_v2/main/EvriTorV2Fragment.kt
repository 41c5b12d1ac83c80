/*
 * Turns one-shot events from the screen's EvriTorViewModel into navigation, mostly passing the
 * receipt container id and the receipt type to the next screen. Print and fiscalize events pass
 * only the receipt type. Two fragment result listeners bring results back from other screens. A
 * terminal picked in the terminal list arrives as JSON and is handed to onCashlessClick. A refresh
 * request reruns refreshAdditionalLayout. When the view is created, the three payment lists become
 * non-scrolling two-column grids with spacing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.EventObserver
import app.binding2.FragmentPaymentRetailV2Binding
import app.format.GridSpacingDecoration
import app.main.MainViewModel
import app.evritor.ActionEvriTorV2FragmentToValvotraRefundFragment
import app.evritor.ActionEvriTorV2FragmentToEvriLioFragment
import app.evritor.ActionEvriTorV2FragmentToPrintReceiptDialog
import app.evritor.EvriTorViewModel
import app.evritor.ToZalbeRaPaymentDirections
import app.evritor.ToCashWithoutChangeEvriTorDirections
import app.evritor.ToChooseTerminalListDirections
import app.evritor.ToMelvoTixDirections
import app.evritor.ToDraveRenDirections
import app.evritor.ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment
import app.evritor.ViewBindingHiltFragment
import app.evritor.refreshAdditionalLayout
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.launch

/**
 * Payment method screen for a retail receipt: each view model event opens the matching payment,
 * obvimex, print or terminal screen.
 */
class EvriTorV2Fragment :
    ViewBindingHiltFragment<FragmentPaymentRetailV2Binding>(FragmentPaymentRetailV2Binding::inflate) {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment and survives configuration
     * changes while the fragment exists.
     */
    override val viewModel: EvriTorViewModel by viewModels()

    override fun observeViewModel() {
        // The base observers are registered first, then this screen's event observers, all tied to
        // viewLifecycleOwner so they stop when the view is destroyed.
        super.observeViewModel()
        with(viewModel) {
            cashPaymentEvent.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    ToZalbeRaPaymentDirections(receiptContainer.id, receiptType)
                )
            })
            withoutChangeEvent.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    ToCashWithoutChangeEvriTorDirections(receiptContainer.id, receiptType)
                )
            })
            fiscalizeEvents.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    ToMelvoTixDirections(
                        receiptType
                    )
                )
            })
            printEvents.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    ActionEvriTorV2FragmentToPrintReceiptDialog(
                        receiptType
                    )
                )
            })
            // The order id comes from the view model; the card screen also gets a flag computed
            // from the terminal setting's artifactId. terminalSetting!! throws if the view model
            // has no terminal setting when this event fires.
            orderIdEvents.observe(viewLifecycleOwner, EventObserver { orderId: Long ->
                val navController = findNavController()
                val receiptId = receiptContainer.id
                val type = receiptType
                val isNspkSbp = TerminalUtils.isNspkSbp(terminalSetting!!.artifactId)
                navController.navigate(
                    ActionEvriTorV2FragmentToPaymentCardHorecaRetailFragment(receiptId, type, orderId, isNspkSbp)
                )
            })
            mixedPaymentEvent.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(
                    ToDraveRenDirections(receiptContainer.id, receiptType)
                )
            })
            valvotraPaymentEvent.observe(viewLifecycleOwner, EventObserver {
                val navController = findNavController()
                // A SALE_RETURN opens the refund screen with only id and type. Any other type
                // opens EvriLio and passes the receipt's totalWithDiscount() as its first
                // argument.
                val action: NavDirections = if (receiptType == ReceiptType.SALE_RETURN) {
                    ActionEvriTorV2FragmentToValvotraRefundFragment(
                        receiptContainer.id,
                        receiptType
                    )
                } else {
                    ActionEvriTorV2FragmentToEvriLioFragment(
                        receiptContainer.receipt.totalWithDiscount(),
                        receiptContainer.id,
                        receiptType
                    )
                }
                navController.navigate(action)
            })
            // The event value is the terminal id; the view model's receiptId is used here rather
            // than receiptContainer.id, and afterCheck is always true.
            receiptIdEvents.observe(viewLifecycleOwner, EventObserver { terminalId: Long ->
                (sharedViewModel as MainViewModel).openSaleNavigation(
                    receiptId,
                    receiptContainer.onlineOrderId,
                    findNavController(),
                    (activity as MainActivity).kkmService,
                    false,
                    isReturn = receiptType == ReceiptType.SALE_RETURN,
                    afterCheck = true,
                    // a return goes through the terminal of the original transaction when it is known
                    terminalId = if (receiptType == ReceiptType.SALE_RETURN) {
                        // Example: a return whose transactionInfo has terminalId 7, while the
                        // event carries 3, uses 7. If transactionInfo or its terminalId is null,
                        // it falls back to 3.
                        receiptContainer.transactionInfo?.terminalId ?: terminalId
                    } else {
                        terminalId
                    }
                )
            })
            // A failed validation leaves the screen by popping it off the back stack.
            validationFailedEvent.observe(
                viewLifecycleOwner,
                EventObserver { findNavController().popBackStack() }
            )
            nspkLinkEvent.observe(viewLifecycleOwner, EventObserver { nspkLinks: String ->
                val navController = findNavController()
                val directions = ToChooseTerminalListDirections(nspkLinks)
                // The NSPK flag is set on the directions object after construction, because the
                // constructor takes only the links string.
                directions.setIsNspkLinks(true)
                navController.navigate(directions)
            })
        }

        // The terminal list returns its choice as a JSON string under TERMINALS_LIST_BUNDLE. It is
        // parsed back into a TerminalSettingEntity, and a missing value is ignored without any
        // call.
        setFragmentResultListener("TERMINALS_LIST_RESULT") { _, bundle ->
            val json = bundle.getString("TERMINALS_LIST_BUNDLE")
            if (json != null) {
                viewModel.onCashlessClick(gson.fromJson(json, TerminalSettingEntity::class.java))
            }
        }
        setFragmentResultListener("REFRESH_PAYMENT_FRAGMENT_KEY") { _, _ ->
            viewModel.viewModelScope.launch { viewModel.refreshAdditionalLayout() }
        }
    }

    fun addSpacingDecoration(view: RecyclerView) {
        // Spacing is the margin_16dp dimension converted to pixels. Each call appends a further
        // decoration, so calling it twice on one list doubles the gaps.
        view.addItemDecoration(
            GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_16dp))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding
        // The binding is read into a local before the base onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
        // The cashless list is secondList, the cash list firstList and the rest thirdList. Each
        // gets its grid first and then its spacing.
        val rvCashlessPayments = viewBinding.secondList
        setGridLayoutManager(rvCashlessPayments)
        val rvCashPayments = viewBinding.firstList
        setGridLayoutManager(rvCashPayments)
        val rvOtherPayments = viewBinding.thirdList
        setGridLayoutManager(rvOtherPayments)
        addSpacingDecoration(rvCashlessPayments)
        addSpacingDecoration(rvCashPayments)
        addSpacingDecoration(rvOtherPayments)
    }

    // two-column grid that does not scroll on its own
    private fun setGridLayoutManager(recyclerView: RecyclerView) {
        // A new anonymous layout manager is created per call, since one LayoutManager instance
        // cannot be attached to more than one RecyclerView.
        recyclerView.layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean = false
        }
    }

}
