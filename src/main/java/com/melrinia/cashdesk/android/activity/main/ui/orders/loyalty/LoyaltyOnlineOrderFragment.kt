/*
 * Edits the loyalty discount of an online order and hands the result back to the screen that
 * opened it. The layout is bound to a view model whose jobs run in its own scope. Fragment results
 * from other screens start that work: a changed loyalty or a save request. The view model's
 * one-shot events then drive what follows: navigating up, updating the order and sending a refresh
 * result, or showing an error. Leaving the screen by the toolbar or by back passes through one
 * callback, which asks for confirmation once a discount has been applied.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.LoyaltyOnlineOrderBinding
import app.loyalty2.CalculateLoyaltiesJob
import app.loyalty2.HiltFragmentBase
import app.loyalty2.LoyaltyOnlineOrderViewModel
import app.loyalty2.UpdateDiscountJob
import app.loyalty2.updateOrder
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import java.math.BigDecimal
import kotlinx.coroutines.launch

class LoyaltyOnlineOrderFragment : HiltFragmentBase() {

    private val viewModel: LoyaltyOnlineOrderViewModel by viewModels()

    /**
     * Assigned in onCreateView; the SAVE_KEY listener reads it, so the listener only works after
     * the view has been created.
     */
    private lateinit var binding: LoyaltyOnlineOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<LoyaltyOnlineOrderBinding>(
            inflater,
            R.layout.fragment_loyalty_online_order,
            container,
            false
        ).apply {
            // Gives the layout expressions access to the view model, and the lifecycle owner lets
            // LiveData used in the layout refresh with the view's lifecycle.
            setViewModel(this@LoyaltyOnlineOrderFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        this.binding = binding
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is sent through the activity's back handling, so it reaches the
        // confirmation callback registered in onViewCreated.
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentResultListener("CHANGE_LOYALTY_KEY") { requestKey, bundle ->
            viewModel.viewModelScope.launch { UpdateDiscountJob(viewModel, bundle.get("appliedLoyalty") as AppliedLoyalty).run() }
        }

        // With a number in the discount field, the order is updated only once applyResult fires after
        // calculateLoyalties; with an empty or non-numeric field, the order is updated and the refresh
        // result sent at once.
        setFragmentResultListener("SAVE_KEY") { _, bundle ->
            val discountText = binding.discountLayout.editText?.text.toString()
            // toBigDecimalOrNull returns null on text that is not a plain number, and such text
            // is handled like an empty field.
            val discount = discountText.toBigDecimalOrNull()
            // For example, "12.5" becomes BigDecimal 12.5 and starts the calculation job, while ""
            // or "abc" gives null and takes the else branch.
            if (discount != null) viewModel.viewModelScope.launch { CalculateLoyaltiesJob(viewModel, discount).run() }
            else {
                viewModel.updateOrder()
                setFragmentResult("RefreshResult", bundleOf("refresh" to true))
            }
        }

        // Every status event navigates up, whatever its content.
        viewModel.statusEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })

        // Completes the save path started with a numeric discount, giving the same update and
        // refresh result as the non-numeric branch.
        viewModel.applyResult.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateOrder()
            setFragmentResult("RefreshResult", bundleOf("refresh" to true))
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        // Ask for confirmation before leaving when a discount has been applied
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.discountApplied) {
                    // Uses a global action, so the dialog can be reached from this destination
                    // without a local action.
                    findNavController().navigate(R.id.action_global_to_confirmDialog)
                } else findNavController().popBackStack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
