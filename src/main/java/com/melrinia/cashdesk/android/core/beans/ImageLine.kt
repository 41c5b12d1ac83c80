package com.melrinia.cashdesk.android.core.beans

/**
 * Line with image.
 */
class ImageLine(val image: ByteArray, val alignment: TextAlignment = TextAlignment.CENTER) : Line
