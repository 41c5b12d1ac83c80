/*
 * Mutable holder for a marking code value with its GTIN and serial, each nullable.
 */
package com.melrinia.cashdesk.android.core.beans

class MarkCode(
    var markingCode: Int? = null,
    var gtin: String? = null,
    var serial: String? = null,
)
