/*
 * Holds the result of a successful registration in mutable nullable fields, each defaulting to
 * null, so any subset can be set.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

data class RegistrationSuccessResponse(
    var raw: String? = null,
    var shiftNumber: Long? = null,
    var receiptNumber: Long? = null,
    var address: String? = null,
    var organizationName: String? = null,
    var paymentAddress: String? = null,
    var cashier: Cashier? = null,
)
