/*
 * Re-reads one receipt container by id and posts it to receiptEventLiveData as an UPDATED
 * ReceiptEvent whose third argument is null.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

internal class UpdateReceiptAction(
    private val viewModel: ReceiptsRetailViewModel,
    private val receiptId: Long
) {
    suspend operator fun invoke() {
        // `!!` throws if no container exists for receiptId.
        val receiptContainer: ReceiptContainerEntity = viewModel.receiptsRepository.getReceiptContainer(receiptId)!!
        viewModel.receiptEventLiveData.postValue(
            ReceiptEvent(
                receiptContainer,
                ReceiptEventActionType.UPDATED,
                null
            )
        )
    }
}
