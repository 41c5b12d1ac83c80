/*
 * Holds one string key and value pair, neither of them nullable.
 */
package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

data class Param(
    val key: String,
    val value: String
)
