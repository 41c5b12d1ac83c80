/*
 * Fetches the route sheet for the document's id and suspends until await returns.
 */
package app.solvanex

import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument

suspend fun LorreRenListViewModel.loadRouteSheetDocument(document: RouteSheetDocument) =
    solvaNexApi.getRouteSheet(document.id).await()
