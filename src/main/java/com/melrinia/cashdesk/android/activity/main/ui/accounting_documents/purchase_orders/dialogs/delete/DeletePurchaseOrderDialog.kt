/*
 * Shows a confirmation dialog for deleting a purchase order, binding its layout to a
 * fragment-scoped view model and closing once that model reports a deletion outcome, sending a
 * refresh request to the caller only on success.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete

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
import app.binding2.DialogDeletePurchaseOrderBinding
import app.dialog2.BaseDeleteDialog
import app.dialog2.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.R

class DeletePurchaseOrderDialog : BaseDeleteDialog() {

    private val viewModel: DeletePurchaseOrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching to container, so the dialog framework adds the
        // returned root itself.
        val binding: DialogDeletePurchaseOrderBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_purchase_order, container, false)
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.deleted.observe(viewLifecycleOwner, EventObserver { result ->
            if (result) setFragmentResult("RefreshResult", bundleOf("refresh" to result))
            findNavController().popBackStack()
        })
    }
}
