/*
 * Sets the print flag on the view-model's receipt if it has one, then calls continuePay; the key
 * and bundle are ignored.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts

import android.os.Bundle

class PrintYesResultHandler(private val fragment: PaymentAmountsFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        fragment.paymentViewModel.receipt?.receipt?.apply {
            printFlag = true
        }
        // Runs even when there is no receipt, in which case no flag was changed.
        fragment.paymentViewModel.continuePay()
    }
}
