/*
 * Suspend view-model extension that merges items when loyalty info exists, saves the receipt, then
 * opens the item-edit screen with its id and type.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import android.view.View
import androidx.navigation.findNavController
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

suspend fun ReceiptsRetailViewModel.`clearDiscountAndLoyalties$lambda$0`(
    receiptContainer: ReceiptContainerEntity,
    view: View,
) {
    if (receiptContainer.loyaltyInfo != null) {
        receiptContainer.receipt.items =
            ReceiptItemMerger.mergeItems(receiptContainer)
    }
    // Saving comes before navigation so the destination gets the id after the items are written.
    receiptsRepository.saveReceipt(receiptContainer)
    view.findNavController().navigate(
        ReceiptsRetailFragmentDirections.actionReceiptsRetailToAddReceiptItemEdit(
            receiptContainer.id,
            receiptContainer.receipt.type,
        ),
    )
}
