/*
 * Maps left, center and right alignment to the integer codes 0, 1 and 2.
 */
package com.melrinia.cashdesk.android.printer.mspos.beans

enum class AlignManual(val value: Int) {
    LEFT(0),
    CENTER(1),
    RIGHT(2)
}
