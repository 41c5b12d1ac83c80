/*
 * Lets an error message be handed in as a plain function call, forwarding it with the view model's
 * errors LiveData to PurchaseOrderUtils.postError.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import utils.PurchaseOrderUtils

class ErrorMessageHandler(
    private val model: OnlineOrdersRetailViewModel
): (String) -> Unit {
    override operator fun invoke(errorMessage: String) {
        PurchaseOrderUtils.postError(errorMessage, model.errors)
    }
}
