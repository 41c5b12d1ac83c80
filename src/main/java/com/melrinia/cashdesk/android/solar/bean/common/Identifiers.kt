/*
 * Wraps a mutable identifier list; addIdentifier appends, keeping insertion order and duplicates.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Identifiers {

    val identifier: MutableList<Identifier> = ArrayList()

    fun addIdentifier(value: Identifier) {
        identifier.add(value)
    }
}
