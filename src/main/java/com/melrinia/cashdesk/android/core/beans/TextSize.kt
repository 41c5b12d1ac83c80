/*
 * Relative text sizes available for a TextPart.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * Ordinals run 0 to 3, from SMALL up to X_LARGE.
 */
enum class TextSize {
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE
}
