/*
 * Shows a data-bound dialog where the user picks how items are added to a document.
 * DocumentViewModel is bound to the layout. When the view model emits a result event, the dialog
 * closes and sends the chosen method back under the fragment result key "ADD_ITEMS_METHOD", along
 * with the view model's documentItemId.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogAddSupplyItemsMethodBinding
import app.document.AddItemsMethodBaseDialog
import app.document.DocumentViewModel

/**
 * Диалог выбора способа добавления позиций в документ.
 * Выбранный способ возвращается через результат фрагмента.
 */
class AddItemsMethodDialog : AddItemsMethodBaseDialog() {
    companion object {
        const val defaultIndex: Int = 0
    }

    val viewModel: DocumentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =
            DialogAddSupplyItemsMethodBinding.inflate(inflater, container, false)

        binding.setOption(viewModel)
        // The view's lifecycle owner lets LiveData expressions in the layout update while the view
        // exists and stop when it is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view, so no callback
        // arrives after onDestroyView.
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()

            setFragmentResult(
                "ADD_ITEMS_METHOD",
                bundleOf(
                    "DOCUMENT_ITEM_ID" to viewModel.documentItemId,
                    "ADD_ITEMS_METHOD" to it
                )
            )
        })
    }
}
