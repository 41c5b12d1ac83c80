/*
 * Holds one TransactionAmount, created with the object and never reassigned.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Amounts {

    val transactionAmount = TransactionAmount()

}
