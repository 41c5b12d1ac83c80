/*
 * Sets fiscalizeFlag to false on the receipt held by the view-model's receipt container, then
 * calls proceedAfterFiscalize; the key and bundle are ignored.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.os.Bundle

class RetailFiscalizeNoHandler(private val fragment: EvriTorFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        fragment.paymentViewModel.receiptContainer.receipt.apply {
            fiscalizeFlag = false
        }
        fragment.paymentViewModel.proceedAfterFiscalize()
    }
}
