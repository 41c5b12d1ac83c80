/*
 * Wraps a mutable attribute list; addAttribute appends, keeping insertion order and duplicates.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Attributes {

    val attribute: MutableList<Attribute> = ArrayList()

    fun addAttribute(attribute: Attribute) {
        this.attribute.add(attribute)
    }

}
