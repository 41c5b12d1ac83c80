package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.LorreRenDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.LorreRenOrder
import retrofit2.Response

class AssignLorreRenBody(
    private val repository: SolvaNexRepository,
    private val lorreRenId: Long,
) {

    /**
     * Holds the route sheet id, so the request can be passed around and run later. The raw
     * Response is returned and its status is not checked here.
     */
    suspend operator fun invoke(
    ): Response<DocumentContainer<LorreRenDocument, LorreRenOrder>> = repository
        .api
        .assignLorreRen(lorreRenId)
        .await()

}
