/*
 * Opens the receipt discount screen unless an item in the session receipt carries a positive
 * recipe privilege percent; in that case an error snackbar is shown instead. The check reads the
 * session container, while navigation uses the passed entity's id and type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal

class ReceiptDiscountCheckLambda(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (ReceiptContainerEntity) -> Unit {
    override fun invoke(entity: ReceiptContainerEntity) {
        val receipt = fragment.receiptsRetailViewModel.sessionStatus.value?.container
        val efficiency = receipt?.receipt?.items?.any {
            // Only the first industry requisite of each item is checked. compareTo == 1 means
            // strictly above zero, so 0 allows the discount and 5 blocks it. A null result, when
            // there is no session container, also allows it.
            it.industryRequisites?.firstOrNull()?.recipePrivilegePercent?.compareTo(BigDecimal.ZERO) == 1
        }
        if (efficiency == true) {// у позиции есть льготный процент по рецепту, скидка недоступна
            showErrorSnackbar(
                activity,
                fragment.getString(R.string.discount_not_available)
            )
        } else {
            activity.navController.navigate(
                R.id.action_receiptsRetailFragment_to_ReceiptDiscountFragment,
                bundleOf("receiptId" to entity.id, "receiptType" to entity.receipt.type)
            )
        }
    }
}
