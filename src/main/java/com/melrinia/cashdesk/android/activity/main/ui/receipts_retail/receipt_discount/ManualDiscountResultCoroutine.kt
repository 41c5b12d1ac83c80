/*
 * Applies a manual discount result by copying its text into the discount input, clearing the
 * scoring-loaded flag and recomputing the discount with the bundle's applied loyalty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import android.os.Bundle
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty

internal suspend fun ReceiptDiscountFragment.manualDiscountResultCoroutine(bundle: Bundle){
    viewModel.discountInput.text = bundle.getString("MANUAL_DISCOUNT","")
    viewModel.scoringLoaded = false
    viewModel.updateDiscount(bundle.get("appliedLoyalty") as AppliedLoyalty)                       }
