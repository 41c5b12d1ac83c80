/*
 * Loads the user's own orders and then the organisation's available orders, filters both with the
 * same rule, and posts them together as one ClusterResult for the map. The two loads run one after
 * another in the calling coroutine. The map gets no update until both loads have finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map

import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.prefs.BoolPref

suspend fun OnlineOrdersGoogleMapViewModel.loadData() {
    val myOrders = onlineOrdersRepository.loadMy(
        cashdeskId = userContext.requiredOrgId(),
        error = { ProviderHelper.postMessage(it, errorMessage) },
        warning = { ProviderHelper.postMessage(it, infoMessage) },
        login = userContext.login
    ).items.filterIfNeed(userContext)

    // Passes no access token and no expiry callback, but errors and warnings are reported to the
    // same messages as the first load.
    val allOrders = onlineOrdersRepository.loadAvailable(
        cashdeskId = userContext.requiredOrgId(),
        accessToken = null,
        onRefreshTokenExpired = null,
        error = { ProviderHelper.postMessage(it, errorMessage) },
        warning = { ProviderHelper.postMessage(it, infoMessage) }
    ).items.filterIfNeed(userContext)

    clusterResultsData.postValue(
        OnlineOrdersGoogleMapViewModel.ClusterResult(
            buildClusterItems(myOrders),
            buildClusterItems(allOrders)
        )
    )
}

// Keeps only orders with a delivery time that is still ahead or falls on the current day
private fun List<OnlineOrderContainer>.filterIfNeed(userContext: UserContext): List<OnlineOrderContainer> {
    var list = this
    // Filtering happens only when SHOW_ACTUAL_ORDERS is on. Otherwise the list is returned as is,
    // including orders with a null delivery time.
    if(userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) list = filter {
        val deliveryTime = it.onlineOrder.deliveryTime
        deliveryTime != null && (deliveryTime > System.currentTimeMillis() || DateUtils.isSameDayAsCurrent(deliveryTime))
    }
    return list
}
