/*
 * Sends the trade object to the backend's create call and suspends until the Retrofit response,
 * with its string body, arrives.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import retrofit2.Response

internal class CreateTradeObjectCoroutine(private val repository: EvneVexRepository,
                                          private val evneVex: TradeObject) {

    suspend operator fun invoke(): Response<String> = repository.api.createEvneVex(evneVex).await()
}
