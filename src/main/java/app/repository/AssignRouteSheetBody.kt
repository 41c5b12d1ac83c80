/*
 * Asks the backend to assign the route sheet for lorreRenId and suspends until the reply arrives.
 * It returns the raw Retrofit response, so the caller checks status and body.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import retrofit2.Response

class AssignRouteSheetBody(
    private val repository: SolvaNexRepository,
    private val lorreRenId: Long,
) {

    suspend operator fun invoke(
    ): Response<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> = repository
        .api
        .assignRouteSheet(lorreRenId)
        .await()

}
