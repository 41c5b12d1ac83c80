package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * The receipt returned once a loyalty is deleted, handled by containerResultCoroutine.
 */
fun DeleteLoyaltyCoroutine(fragment: ReceiptDiscountFragment, bundle: Bundle): suspend CoroutineScope.() -> Unit = {
    fragment.containerResultCoroutine(bundle)
}
