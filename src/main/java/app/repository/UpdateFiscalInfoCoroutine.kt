/*
 * Sends a receipt's fiscal details to the receipts API, keyed by the stored receipt's sync id, and
 * awaits the response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptFiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import retrofit2.Response

class UpdateFiscalInfoCoroutine(
    private val repository: ReceiptsRepository,
    private val entity: ReceiptContainerEntity,
    private val fisc: ObvimexInfo?
) {
    suspend fun run(): Response<Unit> =
        repository.receiptsApi.updateReceiptFiscalInfo(
            ReceiptFiscalInfo(
                entity.syncId,
                fisc?.kkmId, fisc?.receiptNumber, fisc?.shiftNumber,
                fisc?.fiscalInfo?.fd, fisc?.fiscalInfo?.fn, fisc?.fiscalInfo?.fp, fisc?.fiscalInfo?.ts,
                fisc?.deviceVendorInfo?.model, fisc?.deviceVendorInfo?.sn
            )
        ).await()

}
