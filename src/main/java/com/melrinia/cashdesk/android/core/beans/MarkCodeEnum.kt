/*
 * Enumerates code formats such as EAN-13, ITF-14 and GS1 variants, plus UNKNOWN.
 */
package com.melrinia.cashdesk.android.core.beans

enum class MarkCodeEnum {
    EAN_13,
    ITF_14,
    MI,
    KMK,
    EGAIS_2,
    EGAIS_3,
    GS1_M,
    GS1_0,
    UNKNOWN,
    EAN_8
}
