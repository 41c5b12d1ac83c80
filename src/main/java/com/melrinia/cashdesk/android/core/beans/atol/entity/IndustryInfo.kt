/*
 * Plain holder of four optional strings, all mutable and null until set.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class IndustryInfo(
    var date: String? = null,
    var fois: String? = null,
    var number: String? = null,
    var industryAttribute: String? = null
) {
}
