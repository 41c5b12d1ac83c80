/*
 * Asks the visit API for the last visit of the user's currentTradeOject and returns the raw
 * response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.Visit
import retrofit2.Response

class LastVisitRequest(private val visitProcess: ReceiptSessionsRepository) {

    suspend operator fun invoke(): Response<Visit> {
        val lastVisitRequest = visitProcess.visitApi.getLastVisit(visitProcess.userContext.currentTradeOject)
        return lastVisitRequest.await()
    }
}
