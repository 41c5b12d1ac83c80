/*
 * Mutable holder of an operation string and a list of phone strings. The list defaults to an empty
 * ArrayList rather than null.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

import java.util.ArrayList

class PayingAgent() {
    var operation: String? = null
    var phones: List<String> = ArrayList()

    constructor(
        operation: String?,
        phones: List<String>
    ): this() {
        this.operation = operation
        this.phones = phones
    }
}
