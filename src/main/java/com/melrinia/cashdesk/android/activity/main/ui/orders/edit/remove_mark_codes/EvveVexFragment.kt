/*
 * Shows a searchable list of mark codes that can be removed from an order item and returns the
 * edited list to the previous screen. The view model holds either plain codes or weight marks,
 * chosen by isWeight, and the bound layout observes its items. Back, the home button and the
 * remove-all listener each publish the current collection as JSON under the REMOVE_MARK_CODES
 * result before popping the back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentRemoveMarkCodesBinding
import app.ui.evvevex.HiltRemoveMarkCodesFragment
import com.melrinia.cashdesk.android.core.toJson

class EvveVexFragment : HiltRemoveMarkCodesFragment() {

    private val viewModel: EvveVexViewModel by viewModels()

    /**
     * Typing and submitting refilter the same way, so the list follows every keystroke.
     */
    override fun onQueryChanged(query: String) {
        viewModel.applyFilter(query)
    }

    override fun onQuerySubmitted(query: String) {
        viewModel.applyFilter(query)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRemoveMarkCodesBinding = FragmentRemoveMarkCodesBinding
                .inflate(inflater, container, false)

        binding.viewModel = viewModel
        // The lifecycle owner lets the layout observe the items LiveData and redraw whenever
        // applyFilter posts a new list.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Going through the activity's back press lets the dispatcher callback below
                // publish the result, just as the system back button does.
                requireActivity().onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A remove-all request empties whichever collection is active, so the result sent back is
        // an empty JSON collection.
        setFragmentResultListener("REMOVE_ALL_MARK_CODES") { _, _ ->
            if (viewModel.isWeight) {
                viewModel.weightMarks!!.clear()
            } else {
                viewModel.elteTec.clear()
            }

            viewModel.applyFilter(null)

            publishResult(this)
            findNavController().popBackStack()
        }

        // The callback is tied to the view lifecycle and replaces the default back handling, so
        // the pop has to be done here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        publishResult(this@EvveVexFragment)
                        findNavController().popBackStack()
                    }
                })
    }

    companion object {

        /**
         * Only the collection that matches isWeight is sent, along with the flag, so the receiver
         * knows which JSON shape to parse.
         */
        private fun publishResult(fragment: EvveVexFragment) {
            val resultBundle =
                    if (fragment.viewModel.isWeight) {
                        bundleOf("ONLINE_ORDER_ITEM_AFTER_REMOVE_MARK_CODES_BUNDLE" to fragment.viewModel.weightMarks.toJson(),
                                "IS_WEIGHT" to fragment.viewModel.isWeight)
                    } else {
                        bundleOf("ONLINE_ORDER_ITEM_AFTER_REMOVE_MARK_CODES_BUNDLE" to fragment.viewModel.elteTec.toJson(),
                                "IS_WEIGHT" to fragment.viewModel.isWeight)
                    }

            fragment.setFragmentResult("REMOVE_MARK_CODES", resultBundle)
        }
    }
}
