/*
 * Groups the parts of a reversal transaction. origOperationRef is fixed once the object is built,
 * the other parts can be replaced, and partial starts as false.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class ReverseTxn {
    val origOperationRef: OrigOperatorRef = OrigOperatorRef()
    var debit: AmountInfo = AmountInfo()
    var credit: AmountInfo = AmountInfo()
    var amounts: Amounts = Amounts()

    var partial = false
}
