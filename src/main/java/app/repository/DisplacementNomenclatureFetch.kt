/*
 * Loads nomenclature records for every item in a displacement document, asking the API in one call
 * by shop and by the items' nomenclature IDs.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal class DisplacementNomenclatureFetch(private val repository: AccountingDocumentsRepository,
                                             private val shopId: String,
                                             private val documentContainer: DocumentContainer<DisplacementDocument, DisplacementItem>) {
    /**
     * Item order and duplicate IDs pass through unchanged, and an empty item list sends an empty
     * ID list.
     */
    suspend operator fun invoke(): Response<List<Nomenclature>> =
            repository.api.getNomenclatureList(shopId, documentContainer.items.map(DisplacementItem::nomenclatureId)).await()
}
