/*
 * Sends an item and its new quantity to the repository, stores the returned document in the view
 * model, then reloads.
 */
package app.ralbevo

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import java.math.BigDecimal

class UpdateOrDeleteItemCoroutine(
    private val viewModel: RalbeVoViewModel,
    private val item: DocumentItem,
    private val itemId: Long,
    private val newQuantity: BigDecimal,
) {

    suspend fun run() {
        with(viewModel) {
            // document is reassigned before loadData runs; !! throws if none is loaded.
            document = repository.updateDocumentItem(
                item, document!!, newQuantity
            )

            loadData()
        }
    }
}
