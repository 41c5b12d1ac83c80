package com.melrinia.cashdesk.android.mspos

/**
 * value is the fiscal core's barcode type code passed to PrintBarCode; QR codes have their own call.
 */
enum class BarCodeManual(val value: Int) {
    CODE128(2),
    EAN8(3),
    EAN13(4),
}
