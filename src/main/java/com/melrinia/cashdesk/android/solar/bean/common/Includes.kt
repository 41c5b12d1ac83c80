/*
 * Wraps a mutable include list; addInclude appends in order and allows duplicates.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Includes {

    val include: MutableList<Include> = ArrayList()

    fun addInclude(attribute: Include) {
        include.add(attribute)
    }

}
