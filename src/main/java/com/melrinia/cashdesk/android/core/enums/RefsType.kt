/*
 * Plain constants naming data categories, with no codes or labels attached.
 */
package com.melrinia.cashdesk.android.core.enums

enum class RefsType {
    VATS,
    CALRETEC,
    UNITS,
    GOODS,
    ACTIONS,
    RECEIPT_TEMPLATE
}
