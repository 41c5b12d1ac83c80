/*
 * Mutable name/value pair, with value-based equality from the data class.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class UserRequisite(var name: String, var value: String)
