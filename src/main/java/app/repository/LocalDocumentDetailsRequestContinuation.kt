/*
 * Fetches nomenclature for a list of document ids under the given evneVexId, suspending until the
 * response returns.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

class LocalDocumentDetailsRequestContinuation(
    val repository: AccountingDocumentsRepository,
    val evneVexId: String,
    val documentIds: List<Long>,
) {
    suspend fun execute(): Response<List<Nomenclature>> =
        repository.api.getNomenclatureList(evneVexId, documentIds).await()
}
