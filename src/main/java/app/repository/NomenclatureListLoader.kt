/*
 * Gathers the nomenclature id of each item in an inventory document container and requests those
 * nomenclature records for the organization from the accounting documents API in a single call.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal class NomenclatureListLoader(
    private val repository: AccountingDocumentsRepository,
    private val organizationId: String,
    private val documentContainer: DocumentContainer<InventoryDocument, InventoryItem>
) {

    /**
     * Loads the calretec referenced by the inventory items, one id per item in item order.
     */
    suspend operator fun invoke(): Response<List<Nomenclature>> {
        val nomenclatureIds = ArrayList<Long>()
        // Ids are added unchanged, so two items with the same nomenclature send that id twice, and
        // an empty container yields an empty list.
        for (item in documentContainer.items) {
            nomenclatureIds.add(item.nomenclatureId)
        }
        // The request is made even for an empty list, and the raw Retrofit Response is returned so
        // the caller checks success itself.
        return repository.api.getNomenclatureList(
            organizationId,
            nomenclatureIds
        ).await()
    }
}
