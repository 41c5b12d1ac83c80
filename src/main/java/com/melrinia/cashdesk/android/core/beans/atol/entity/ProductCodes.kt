/*
 * Holds one product's codes, one nullable string per named format plus a free list; each field
 * defaults to null or empty, so unset formats carry no value.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class ProductCodes(
        var undefined: String? = null,
        var ean8: String? = null,
        var ean13: String? = null,
        var itf14: String? = null,
        var gs10: String? = null,
        var gs1m: String? = null,
        var short: String? = null,
        var furs: String? = null,
        var egais20: String? = null,
        var egais30: String? = null,
        var f1: String? = null,
        var f2: String? = null,
        var f3: String? = null,
        var f4: String? = null,
        var f5: String? = null,
        var f6: String? = null,
        var codes: List<String> = ArrayList()
)
