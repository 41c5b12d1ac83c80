/*
 * Hosts the editor for one receipt line: it binds ReceiptItemViewModel to the layout, attaches
 * input filters and focus and editor-action listeners, and reacts to view-model events. When
 * resultLiveData emits, it navigates up and publishes the value under RECEIPT_ITEM_RESULT. Results
 * from other screens feed back in: a delete reason triggers saveItem, and a scanned markSet goes
 * to addMarkCodes. Back presses copy elteTec and quantity from the view model onto its orderItem
 * before popping the back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.FragmentReceiptItemBinding
import app.filters.PatternPriceFilter
import app.filters.RangeFilter
import app.receiptitem.ReceiptItemEditorActionListener
import app.receiptitem.ReceiptItemFocusListener
import app.receiptitem.ReceiptItemFragmentArgs
import app.receiptitem.ReceiptItemHiltFragment
import app.receiptitem.ReceiptItemViewModel
import app.util.hideKeyboard
import app.util.requestFocusDelayed
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import java.math.BigDecimal

class ReceiptItemFragment : ReceiptItemHiltFragment() {

    val viewModel by viewModels<ReceiptItemViewModel>()
    private val args by navArgs<ReceiptItemFragmentArgs>()
    lateinit var binding: FragmentReceiptItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceiptItemBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.unitInput.filters = arrayOf(PatternPriceFilter(6, 3))
        binding.sumInput.filters = arrayOf(RangeFilter(BigDecimal.ZERO, BigDecimal("100")), PatternPriceFilter(null, 2))

        // Each field gets its own listener, built with this fragment and a distinct index from 0
        // to 3.
        binding.priceInput.onFocusChangeListener = ReceiptItemFocusListener(this, 0)
        binding.unitInput.onFocusChangeListener = ReceiptItemFocusListener(this, 1)
        binding.nameInput.onFocusChangeListener = ReceiptItemFocusListener(this, 2)
        binding.sumInput.onFocusChangeListener = ReceiptItemFocusListener(this, 3)


        // Only the unit and price inputs get editor-action listeners, and their indices differ
        // from the focus listeners': unit is 0 here but 1 above.
        binding.unitInput.setOnEditorActionListener(ReceiptItemEditorActionListener(this, 0))
        binding.priceInput.setOnEditorActionListener(ReceiptItemEditorActionListener(this, 1))

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().hideKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // Going through the activity's back press routes the home button through the back
                // dispatcher, so the callback registered below runs for it too.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = args.orderItem?.description ?: getString(R.string.free_price)

        args.orderItem?.apply {
            // Either identifier being non-empty makes the unit input non-focusable so it cannot be
            // typed into; with no orderItem it stays focusable.
            if (!origElteTec.isNullOrEmpty() || !elteTec.isNullOrEmpty()) {
                binding.unitInput.isFocusable = false
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.let { currentActivity -> currentActivity.showErrorSnackbar(it) }
        })


        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver {
            // The result is published after navigating up; the listener on the previous screen
            // receives it once that screen is started again.
            findNavController().navigateUp()
            setFragmentResult("RECEIPT_ITEM_RESULT", bundleOf("RECEIPT_ITEM_BUNDLE" to it))
            requireActivity().hideKeyboard()
        })

        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            val deleteReason = bundle.getInt("REASON_DELETE_ITEM_KEY")
            val actionKey = bundle.getString("REASON_ACTION_KEY")
            // Only the action key save leads to saving; any other or missing key ignores the
            // result.
            if (!actionKey.isNullOrEmpty() && actionKey == "save") {
                viewModel.saveItem(OnlineOrderItemReason.fromCode(deleteReason))
            }
        }

        setFragmentResultListener("EditElteTecScanFragmentResult") { key, bundle ->
            val toAny = bundle["markSet"]
            (toAny as MutableSet<String>).let {
                viewModel.addMarkCodes(it)
            }
        }

        // Bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(/* enabled= */ true) {
            override fun handleOnBackPressed() {
                viewModel.apply {
                    orderItem?.run {
                        elteTec = this@apply.elteTec
                        // The view model's quantity must be non-null whenever orderItem exists, or
                        // !! throws.
                        quantity = this@apply.quantity!!
                    }
                }
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        binding.priceInput.requestFocusDelayed()
    }
}
