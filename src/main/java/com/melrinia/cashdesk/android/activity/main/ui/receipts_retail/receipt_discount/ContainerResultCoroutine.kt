/*
 * Restores the discount screen's receipt container from the JSON string stored under
 * actualContainer in a result bundle, then recomputes the discount with no applied loyalty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import android.os.Bundle
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

internal suspend fun ReceiptDiscountFragment.containerResultCoroutine(bundle: Bundle){
    viewModel.container = gson.fromJson(bundle.getString("actualContainer",null), ReceiptContainerEntity::class.java)
    viewModel.updateDiscount(null)                               }
