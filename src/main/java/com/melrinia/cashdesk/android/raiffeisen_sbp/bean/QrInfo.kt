package com.melrinia.cashdesk.android.raiffeisen_sbp.bean

/**
 * The bank's answer for a registered QR: its id and the payload (the link the QR image encodes).
 */
data class QrInfo(
    var qrId: String? = null,
    var payload: String? = null
)
