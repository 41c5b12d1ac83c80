/*
 * Suspends while fetching an organization's online orders limited to the given order ids.
 */
package app.repository

suspend fun OnlineOrdersRepository.loadAvailableOrders(orgId: String, orderIds: List<String>) =
    onlineOrdersApi.getOrganizationOnlineOrderList(orgId, orderIds).await()
