/*
 * Pairs an amount with a currency, and both are kept as nullable strings.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class TotalAmount {
    var amount: String? = null
    var currency: String? = null
}
