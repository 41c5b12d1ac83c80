/*
 * A printable Line with optional left, center and right parts.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * filler is a separate optional part, kept apart from the three positioned parts.
 */
class TextLine(
    val left: TextPart? = null,
    val center: TextPart? = null,
    val right: TextPart? = null,
    val filler: TextPart? = null
) : Line
