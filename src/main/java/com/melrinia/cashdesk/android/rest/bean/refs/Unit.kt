/*
 * A unit reference entry; inside this package, the name Unit means this class rather than
 * kotlin.Unit.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

class Unit(
        val code: Int,
        val name: String,
        val codeNationalUnit: String,
        val changed: Long
)
