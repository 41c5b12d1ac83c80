/*
 * Groups the parts of a payment transaction. Every property is read-only, so callers fill the
 * nested objects and the reference map in place. txnDate is fixed when the object is constructed.
 */
package com.melrinia.cashdesk.android.solar.bean.common

import java.util.Date

class Txn {
    val txnDate: Date = Date()
    val reference: MutableMap<String, Any> = HashMap()
    val operationTypeRef: OperationTypeRef = OperationTypeRef()
    val debit: DebitCreditParams = DebitCreditParams()
    val credit: DebitCreditParams = DebitCreditParams()
    val amounts: Amounts = Amounts()
}
