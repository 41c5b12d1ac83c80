/*
 * Returns a lambda that launches applyLoyaltyDiscount in the view model scope and returns Unit
 * without waiting for it to finish.
 */
package app.receipt.discount

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.launch
import java.math.BigDecimal

fun ReceiptDiscountViewModel.DeleteLoyaltiesAction(
    entity: ReceiptContainerEntity,
    points: BigDecimal,
) = {
    viewModelScope.launch {
        applyLoyaltyDiscount(
            entity,
            this@DeleteLoyaltiesAction,
            points
        )
    }
    Unit
}
