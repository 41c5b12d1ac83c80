/*
 * Transaction holding a Reference that starts as a fresh instance but can be replaced.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class ContinuePaymentTxn {

    var reference = Reference()
}
