/*
 * Enumerates three types: DISCOUNT, N_PLUS_M and COMBINED, without fields.
 */
package com.melrinia.cashdesk.android.core.enums

enum class ActionType {
    DISCOUNT,
    N_PLUS_M,
    COMBINED;
}
