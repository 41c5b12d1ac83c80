/*
 * Payment request body exposing one Txn, created with the request and never reassigned.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.Txn

class PaymentRequest {
    val txn = Txn()
}
