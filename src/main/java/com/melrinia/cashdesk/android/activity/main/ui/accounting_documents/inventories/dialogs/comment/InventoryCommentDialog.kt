/*
 * Mirrors the displacement comment dialog: the view model is bound into the layout, and one result
 * event closes the dialog and returns the text. The inventory screen's "Comment" listener reads
 * only the "Comment" entry of the bundle.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogInventoryCommentBinding
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R
import inventory.dialogs.HiltDialogFragment

/**
 * Edits the comment of an inventory; the text goes back to the inventory under the "Comment"
 * result key with the inventory number.
 */
class InventoryCommentDialog : HiltDialogFragment() {
    private val viewModel: InventoryCommentViewModel by viewModels()
    private lateinit var binding: DialogInventoryCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_inventory_comment, container, false)
        binding.setComment(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard first, while commentInput is still attached; then navigate up. The result waits
        // until the inventory screen is started again.
        viewModel.resultEventsLive.observe(viewLifecycleOwner, EventObserver { data ->
            binding.commentInput.hideKeyboardFromView()
            findNavController().navigateUp()
            // "INVENTORY_NUMBER" travels with the text, but InventoryFragment's listener ignores
            // it. That listener applies the comment to whatever inventory its own view model
            // holds.
            setFragmentResult("Comment", bundleOf("Comment" to data.description, "INVENTORY_NUMBER" to data.inventoryNumber))
        })
    }
}
