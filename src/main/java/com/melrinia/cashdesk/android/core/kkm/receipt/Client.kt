/*
 * Holds a receipt's buyer details as mutable nullable strings, each defaulting to null so callers
 * fill in only what they know.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class Client(
    var name: String? = null,
    var inn: String? = null,
    var address: String? = null,
    var birthDay: String? = null,
    var citizenship: String? = null,
    var documentCode: String? = null,
    var document: String? = null,
    var physicalAddress: String? = null,
    var passport: String? = null,
    var email: String? = null,
    var phone: String? = null
)
