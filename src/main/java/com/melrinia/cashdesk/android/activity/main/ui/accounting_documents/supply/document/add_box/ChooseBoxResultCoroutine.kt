/*
 * Runs after the user has picked boxes on the add-box screen. It saves the view model's current
 * document through the repository, then navigates to the barcode screen. The navigation passes
 * this screen's id, the document id and the chosen boxes as JSON.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import androidx.navigation.fragment.findNavController
import addbox.navigation.ActionAddBoxFragmentToElreLiaBarcodeFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper
import com.melrinia.cashdesk.android.core.toJson

class ChooseBoxResultCoroutine(
    private val fragment: AddBoxFragment,
    private val wrapper: ChooseBoxWrapper
) {

    suspend fun run() {
        val accountingDocumentsRepository = fragment.viewModel.repository
        // Throws if no current document has been set, so run must only be called once the view
        // model holds one.
        val document = fragment.viewModel.currentDocument!!

        // If the save throws, the navigation below never happens.
        accountingDocumentsRepository.updateDocument(document)

        fragment.findNavController()
            .navigate(
                ActionAddBoxFragmentToElreLiaBarcodeFragment(
                    R.id.addBoxFragment.toString(),
                    fragment.viewModel.documentId.toString()
                ).apply {
                    // The chosen boxes are added to the action's arguments as a JSON string, in
                    // addition to the two constructor values.
                    arguments["selected_boxes"] = wrapper.boxes.toJson()
                }
            )
    }

}
