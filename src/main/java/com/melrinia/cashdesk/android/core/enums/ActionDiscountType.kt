/*
 * Enumerates two discount kinds, FIXED and PERCENT, with no data.
 */
package com.melrinia.cashdesk.android.core.enums

enum class ActionDiscountType {
    FIXED,
    PERCENT;
}
