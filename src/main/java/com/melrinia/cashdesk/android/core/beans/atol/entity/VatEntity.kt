/*
 * Pairs a VAT type, fixed at construction, with a sum that stays mutable.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class VatEntity(
        val type: String? = null,
        var sum: Double? = null)
