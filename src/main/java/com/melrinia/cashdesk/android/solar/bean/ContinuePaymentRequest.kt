/*
 * Request body holding one ContinuePaymentTxn, created with the request and never reassigned.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.ContinuePaymentTxn

class ContinuePaymentRequest {

    val txn = ContinuePaymentTxn()

}
