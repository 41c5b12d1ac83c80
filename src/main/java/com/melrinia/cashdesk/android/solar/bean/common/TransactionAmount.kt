/*
 * Pairs a nullable numeric amount with a currency code string whose default is "643".
 */
package com.melrinia.cashdesk.android.solar.bean.common

class TransactionAmount {
    var amount: Double? = null
    var currency: String = "643"
}
