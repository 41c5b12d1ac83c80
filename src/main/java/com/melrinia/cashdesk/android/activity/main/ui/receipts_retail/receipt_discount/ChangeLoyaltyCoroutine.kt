package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * The loyalty changed on the manual discount screen, handled by manualDiscountResultCoroutine.
 */
fun ChangeLoyaltyCoroutine(fragment: ReceiptDiscountFragment, bundle: Bundle): suspend CoroutineScope.() -> Unit = {
    fragment.manualDiscountResultCoroutine(bundle)
}
