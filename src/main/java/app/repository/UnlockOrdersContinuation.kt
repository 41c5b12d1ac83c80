/*
 * Calls lockOrders with the stored reason and null, awaiting a bodiless response.
 */
package app.repository

import retrofit2.Response

class UnlockOrdersContinuation(
    val repository: OnlineOrdersRepository,
    val lockReason: String,
) {
    suspend fun execute(): Response<Void> =
        repository.api.lockOrders(lockReason, null).await()
}
