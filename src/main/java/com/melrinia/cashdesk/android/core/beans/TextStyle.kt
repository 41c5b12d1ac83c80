/*
 * Text styles a TextPart can take, NORMAL being its default.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * A TextPart holds one style, so these are not combined.
 */
enum class TextStyle {
    NORMAL,
    BOLD,
    ITALIC,
    UNDERSCORED
}
