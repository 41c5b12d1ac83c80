/*
 * Reports arrival at the user's current trade object through the visit API as a suspending
 * function value.
 */
package app.repository

import retrofit2.Response

class VisitProcessLambda(
    private val repository: ReceiptSessionsRepository,
) : suspend () -> Response<Void> {

    override suspend fun invoke(): Response<Void> {
        return repository.visitApi
            .markArrivalTime(repository.userContext.currentTradeOject)
            .await()
    }
}
