/*
 * Suspends while fetching the UTM for the user's current trade object through the repository API.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import retrofit2.Response

class GetEgaisUtmLambda(private val repository: TareOpeningRepository) {

    suspend operator fun invoke(): Response<EgaisUtm> {
        // Throws NullPointerException when no current trade object is set.
        val evneVexId = repository.userContext.currentTradeOject!!
        return repository.api.getUtmByTradeObjectId(evneVexId).await()
    }
}
