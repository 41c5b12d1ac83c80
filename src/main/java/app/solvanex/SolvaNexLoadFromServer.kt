package app.solvanex

import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus

// Requests route sheets created during the last three days
suspend fun LorreRenListViewModel.loadSolvaNexFromServer(
    orgIds: List<Long>,
    statuses: List<RouteSheetStatus>
) = solvaNexApi.getList(
    userContext.requiredOrgId(),
    orgIds,
    statuses,
    System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000,
    System.currentTimeMillis()
).await()
