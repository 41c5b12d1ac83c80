/*
 * Lists KKT operations and turns view-model events into navigation. A receipt event opens the
 * receipt screen, and a receipt-total event opens the return payment dialog. An exit event opens
 * the enter activity and finishes this one. The view model is scoped to the activity, so its state
 * outlives this fragment's view. The return dialog answers through a fragment result, and that
 * answer is passed to revertReceipt. The filter menu item is kept so later events can swap its
 * icon.
 */
package com.melrinia.cashdesk.android.activity.main.ui.operations

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentKktOperationsBinding
import app.format.PaddedDividerDecoration
import app.base.EventObserver
import app.kkt.operations.BaseKktOperationsBindingFragment
import app.kkt.operations.KktOperationsToReceiptDirections
import app.kkt.operations.KktOperationsToReturnPaymentDirections
import app.kkt.operations.KktOperationsViewModel
import app.util.navigateSafely
import java.math.BigDecimal

/**
 * Shows the list of KKT operations and navigates to receipts,
 * the return payment dialog and the operations filter.
 */
@AndroidEntryPoint
class KktOperationsFragment : BaseKktOperationsBindingFragment<FragmentKktOperationsBinding>(
    { inflater, parent, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_kkt_operations, parent, attach) },
    false
) {

    // Activity-scoped, so the same instance survives view recreation and is shared with any
    // fragment of this activity that requests it.
    override val viewModel by activityViewModels<KktOperationsViewModel>()

    // Null until onCreateOptionsMenu runs, so an icon update that arrives earlier is skipped by
    // the safe call.
    private var filterMenuItem: MenuItem? = null

    override fun registerBackPressCallback() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                context?.let {
                    // Hilt wraps a fragment's context in FragmentContextWrapper, which is the type
                    // onExitRequested takes. The callback is enabled from the start, so every back
                    // press comes here instead of popping the back stack.
                    viewModel.onExitRequested(it as FragmentContextWrapper)
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)
    }

    override fun registerResultListener() {
        // The key and the bundle entry must match what ReturnPaymentDialog writes. If the id entry
        // is absent, getLong yields 0.
        setFragmentResultListener("RETURN_PAYMENT_KEY") { _, bundle ->
            viewModel.revertReceipt(
                activity = requireActivity(),
                id = bundle.getLong("RETURN_PAYMENT_RECEIPT_ID")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Passing every operation type starts the list unfiltered. This runs again whenever the
        // fragment is created.
        viewModel.loadData(KktOperationType.values())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // For the title, an fd of 123 gives "№ 123". Without fiscal info, receipt id 45 gives "№
        // 45". A null syncId is sent as 0.
        viewModel.receiptLiveData.observe(
            viewLifecycleOwner,
            EventObserver { receipt: ReceiptContainerEntity ->
                findNavController().navigate(
                    KktOperationsToReceiptDirections(
                        receipt.id,
                        receipt.syncId ?: DEFAULT_INDEX.toLong(),
                        receipt.obvimexInfo?.fiscalInfo?.fd?.let { "№ $it" } ?: "№ ${receipt.id}"
                    )
                )
            }
        )
        // The event value is destructured into receipt id and total, which become the dialog's
        // arguments.
        viewModel.receiptTotalLiveData.observe(
            viewLifecycleOwner,
            EventObserver { (receiptId: Long, total: BigDecimal) ->
                findNavController().navigate(
                    KktOperationsToReturnPaymentDirections(
                        receiptId,
                        total
                    )
                )
            }
        )
        viewModel.exitEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    GlobalDirections.toEnterActivity()
                )
                // Finishing after the navigation keeps Back from returning to this activity.
                requireActivity().finish()
            }
        )
        viewModel.allTypesSelectedLiveData.observe(
            viewLifecycleOwner,
            EventObserver { allTypesSelected ->
                val id = if (allTypesSelected) R.drawable.ic_filter_operations else R.drawable.ic_filter_operations_dot
                filterMenuItem?.setIcon(id)
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_kkt_operations, menu)
        filterMenuItem = menu.findItem(R.id.menu_item_filters)
    }

    /**
     * The filter item opens the filter screen; Up (android.R.id.home) goes on to the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, including Up, is left to the default handling.
        if (item.itemId != R.id.menu_item_filters) return super.onOptionsItemSelected(item)
        findNavController().navigateSafely(
            ActionOnlyNavDirections(R.id.action_kktOperationsFragment_to_kktOperationsFilterFragment)
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view and its RecyclerView are new on each call, so the decoration is not added
        // twice.
        val itemDecoration = PaddedDividerDecoration(requireContext())
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
