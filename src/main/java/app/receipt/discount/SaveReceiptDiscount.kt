package app.receipt.discount

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.enums.ActionType
import kotlinx.coroutines.launch
import java.math.BigDecimal

suspend fun ReceiptDiscountViewModel.SaveReceiptDiscount() {
    // Loyalties are recalculated when points are entered, or when discounts/actions
    // are present and loyalty info is available; otherwise the receipt is just updated.
    if ((discountInput.placeholder.length > 0)
    ||
        ((
            (
                actionsCache.receiptHasLoyaltyAction(
                    container,
                    null
                ) && container.receipt.discount != null
                ) || container.receipt.items.any {
                it.actionType == ActionType.N_PLUS_M ||
                    it.actionType == ActionType.DISCOUNT
            }
            ) && loyaltyInfoLiveData.value != null
            )
    )
        viewModelScope.launch {
            CalculateLoyaltiesWithPoints(
                if (discountInput.placeholder.length > 0)
                    BigDecimal(discountInput.placeholder)
                else
                    BigDecimal.ZERO
            )
        }
    else viewModelScope.launch {
        updateReceipt()
    }
}
