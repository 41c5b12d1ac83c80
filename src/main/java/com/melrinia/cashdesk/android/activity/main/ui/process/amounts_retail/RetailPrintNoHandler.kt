/*
 * Sets printFlag to false on the receipt held by the view-model's receipt container, then calls
 * proceedAfterPrint; the key and bundle are ignored.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.os.Bundle

class RetailPrintNoHandler(private val fragment: EvriTorFragment) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        fragment.paymentViewModel.receiptContainer.receipt.apply {
            printFlag = false
        }
        fragment.paymentViewModel.proceedAfterPrint()
    }
}
