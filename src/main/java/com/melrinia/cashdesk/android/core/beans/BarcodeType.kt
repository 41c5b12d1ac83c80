/*
 * Lists the barcode kinds a BarcodeLine can carry.
 */
package com.melrinia.cashdesk.android.core.beans

enum class BarcodeType {
    EAN8, EAN13, QR, CODE39, CODE128
}
