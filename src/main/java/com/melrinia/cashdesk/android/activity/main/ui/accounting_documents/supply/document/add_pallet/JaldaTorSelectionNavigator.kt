/*
 * Saves the view model's current document through its repository, then navigates to the barcode
 * fragment. It passes this fragment's id, the document id, and the wrapper's boxes as JSON under
 * "selected_boxes".
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet

import androidx.navigation.fragment.findNavController

import app.jaldator.ActionJaldaTorFragmentToElreLiaBarcodeFragment

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper
import com.melrinia.cashdesk.android.core.toJson

class JaldaTorSelectionNavigator(
    private val fragment: JaldaTorFragment,
    private val wrapper: ChooseBoxWrapper,
) {

    suspend fun navigate() {
        // The document must already be loaded. If it is null, the !! throws before anything is
        // saved or any navigation happens.
        fragment.viewModel.let { vm ->
            vm.accountingDocumentsRepository.updateDocument(vm.document!!)
            fragment.findNavController().navigate(
                ActionJaldaTorFragmentToElreLiaBarcodeFragment(
                    R.id.jaldaTorFragment.toString(),
                    vm.documentId.toString()
                ).apply {
                    arguments["selected_boxes"] = wrapper.boxes.toJson()
                }
            )
        }
    }
}
