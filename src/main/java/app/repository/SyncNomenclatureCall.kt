/*
 * Requests one page of nomenclature for an organization within the date range from an earlier
 * count response, and passes the id held in a shared reference as firstID.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.refs.CountNomenclatureResponse
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import kotlin.jvm.internal.Ref
import retrofit2.Response

class SyncNomenclatureCall(
    private val repository: ReferencesRepository,
    private val orgId: String,
    private val countNomenclature: CountNomenclatureResponse,
    private val page: Int,
    private val lastId: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(): Response<List<Nomenclature>> {
        // lastId.element is read when invoke runs, not at construction, so a caller that advances
        // the shared ref between pages sends the new id.
        return repository.api
            .syncNomenclature(
                orgId = orgId,
                beginDate = countNomenclature.beginDateRange,
                endDate = countNomenclature.endDateRange,
                page = page,
                firstID = lastId.element
            ).await()
    }
}
