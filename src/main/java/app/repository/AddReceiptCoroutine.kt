/*
 * Sends one receipt container to the receipts API through the repository and suspends until the
 * HTTP response arrives.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import retrofit2.Response

class AddReceiptCoroutine(
    private val repository: ReceiptsRepository,
    private val container: ReceiptServerContainer
) {
    suspend fun run(): Response<Long> =
           repository.receiptsApi.addReceipt(container).await()
}
