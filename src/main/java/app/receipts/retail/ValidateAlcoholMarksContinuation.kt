package app.receipts.retail

import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.CoroutineScope
import receipts.ReceiptsRetailViewModel

/**
 * True when an alcohol line of the receipt (as stored) still lacks its scanned mark.
 */
fun ValidateAlcoholMarksContinuation(viewModel: ReceiptsRetailViewModel, receipt: ReceiptContainerEntity): suspend CoroutineScope.() -> Boolean = {
    val container = viewModel.receiptsRepository.getReceiptContainer(receipt.id) ?: receipt
    container.receipt.items.any { it.markType == MarkType.ALCOHOL && it.rawCode.isNullOrEmpty() && it.code.isNullOrEmpty() }
}
