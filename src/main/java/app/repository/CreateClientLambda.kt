/*
 * Wraps a single create-client API call in a suspending function value that returns the raw
 * Response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.Client
import retrofit2.Response

class CreateClientLambda(
    private val repository: LoyaltyRepository,
    private val client: Client,
) : suspend () -> Response<Long> {

    override suspend fun invoke() = repository.api.createClient(client).await()
}
