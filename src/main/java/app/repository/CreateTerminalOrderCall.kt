package app.repository

import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderResponse
import retrofit2.Response

class CreateTerminalOrderCall(
    val repository: ValvotraRepository,
    val correlationId: String,
    val request: CreateTerminalOrderRequest
) {
    /**
     * The organization id comes from the user context on every call, not from the caller,
     * alongside the given correlation id.
     */
    suspend fun execute(): Response<CreateTerminalOrderResponse> =
        repository.api.createTerminalOrder(repository.userContext.requiredOrgId(), correlationId, request).await()
}
