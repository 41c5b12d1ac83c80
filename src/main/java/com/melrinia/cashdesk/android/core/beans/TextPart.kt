/*
 * A piece of text with optional size and style.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * A null size leaves it unset; style defaults to NORMAL.
 */
class TextPart(
    val text: String,
    val size: TextSize? = null,
    val style: TextStyle = TextStyle.NORMAL
)
