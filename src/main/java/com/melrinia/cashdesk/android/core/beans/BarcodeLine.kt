/*
 * A Line holding a barcode and its type; defaults: no text, centered.
 */
package com.melrinia.cashdesk.android.core.beans

class BarcodeLine(val barcode: String, val type: BarcodeType, val withText: Boolean = false, val alignment: TextAlignment = TextAlignment.CENTER) : Line
