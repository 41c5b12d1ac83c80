/*
 * Mutable payment of a type string and a Double sum, both nullable and null by default.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class PaymentEntity () {
    var type: String? = null
    var sum: Double? = null // (наличная и безналичная сумма)

    constructor(type: String?, sum: Double?): this() {
        this.type = type
        this.sum = sum
    }
}
