/*
 * Horizontal text alignment options for printed text.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * Ordinals run LEFT 0, CENTER 1, RIGHT 2; reordering changes them.
 */
enum class TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
