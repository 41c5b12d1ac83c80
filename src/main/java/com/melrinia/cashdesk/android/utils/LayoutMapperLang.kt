/*
 * Gives each language a from and to character code for its letters.
 */
package com.melrinia.cashdesk.android.utils

enum class LayoutMapperLang(val letterCodeFrom: Int, val letterCodeTo: Int) {
    ENG(0x003a, 0x007d),
    RUS(0x0400, 0x044f)
}
