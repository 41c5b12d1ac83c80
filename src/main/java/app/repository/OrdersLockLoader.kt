/*
 * Locks an online order by id with an expiry one day ahead, e.g. the current time plus 86,400,000
 * ms, and awaits the response.
 */
package app.repository

import android.text.format.DateUtils

internal class OrdersLockLoader(
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val orderId: String
) {
    suspend operator fun invoke() =
        onlineOrdersRepository.api.lockOrders(orderId, System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS)
            .await()
}
