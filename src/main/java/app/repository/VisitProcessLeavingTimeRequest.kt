/*
 * Tells the visit API the leaving time for the user's currentTradeOject and returns the raw
 * response.
 */
package app.repository

import retrofit2.Response

class VisitProcessLeavingTimeRequest(private val visitProcess: ReceiptSessionsRepository) {

    suspend operator fun invoke(): Response<Void> {
        val leavingTimeRequest = visitProcess.visitApi.markLeavingTime(visitProcess.userContext.currentTradeOject)
        return leavingTimeRequest.await()
    }
}
