/*
 * Discount kinds keyed by a private integer code; fromCode returns null when no code matches.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

enum class DiscountType(private val code: Int) {
    PERCENT(0), SUM(1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): DiscountType? = values().find { it.code == code }
    }
}
