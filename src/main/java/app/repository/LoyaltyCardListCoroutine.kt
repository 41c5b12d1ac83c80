/*
 * Fetches the loyalty cards for a register number and short id from the loyalty API, suspending
 * until the response arrives.
 */
package app.repository

import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import retrofit2.Response

class LoyaltyCardListCoroutine(
    private val repository: LoyaltyRepository,
    private val regNum: String,
    private val shortId: Long,
    ) {

    suspend fun run() : Response<List<LoyaltyCardContainer>> =
        repository.api.getLoyaltyCardList(regNum, shortId).await()
}
