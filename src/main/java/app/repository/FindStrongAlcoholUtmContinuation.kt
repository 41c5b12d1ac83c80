/*
 * Looks up the EGAIS UTM for the user's current trade object through the API, suspending until it
 * responds.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import retrofit2.Response

class FindStrongAlcoholUtmContinuation(
    val repository: TareOpeningRepository,
) {
    suspend fun execute(): Response<EgaisUtm> {
        // Throws NullPointerException before any request if the user context has no current trade
        // object.
        return repository.api.getUtmByTradeObjectId(
            repository.userContext.currentTradeOject !!
        ).await()
    }
}
