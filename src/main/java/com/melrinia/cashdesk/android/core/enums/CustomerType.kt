package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates two customer kinds, LEGAL and NATURAL, without data.
 */
enum class CustomerType {
    LEGAL,
    NATURAL;
}
