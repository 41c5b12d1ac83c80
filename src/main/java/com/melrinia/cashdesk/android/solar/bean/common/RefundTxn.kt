/*
 * Groups the parts of a refund transaction. Each nested object starts as a new empty instance, and
 * txnDate is set to the moment of construction. Every property can be replaced later.
 */
package com.melrinia.cashdesk.android.solar.bean.common

import java.util.Date

class RefundTxn {
    var txnDate = Date()
    var details: String? = null
    var reference: Reference = Reference()
    var operationTypeRef: OperationTypeRef = OperationTypeRef()
    var debit: DebitCreditAttributes = DebitCreditAttributes()
    var credit: DebitCreditParams = DebitCreditParams()
    var amounts: Amounts = Amounts()
}
