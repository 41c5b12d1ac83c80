/*
 * Fetches the receipts that match query between fromDate and toDate and returns the raw Retrofit
 * response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServer
import retrofit2.Response

class ReceiptsSearchAction(private val repository: ReceiptsRepository, private val query: String, private val fromDate: Long, private val toDate: Long) {
    suspend operator fun invoke(): Response<List<ReceiptServer>> {
        return repository.api.getReceiptList(query, fromDate, toDate).await()
    }
}
