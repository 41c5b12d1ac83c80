/*
 * Refund request body exposing one RefundTxn, created with the request and never reassigned.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.RefundTxn

class RefundRequest {

    val txn = RefundTxn()

}
