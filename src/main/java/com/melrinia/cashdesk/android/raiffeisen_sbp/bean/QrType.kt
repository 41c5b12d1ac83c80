package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

/**
 * QR kinds of the bank's SBP API; a payment registers a dynamic QR (one QR for one amount).
 */
enum class QrType {
    QRStatic,
    QRDynamic,
    QRVariable
}
