/*
 * Carries the VAT and unit reference lists, each paired with its own Long date value.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

class References (
        val vats: List<Vat> = ArrayList(),
        val vatDate: Long,
        val units: List<Unit> = ArrayList(),
        val unitDate: Long
)
