/*
 * Three text alignments, each mapped to an int 0 to 2.
 */
package com.melrinia.cashdesk.android.mspos

enum class AlignManual(val value: Int) {
    LEFT(0),
    CENTER(1),
    RIGHT(2),
}
