/*
 * Holds a status reply for one QR code, matched by qrcId.
 */
package com.melrinia.cashdesk.android.nspk_sbp.bean

data class QrStatus(
    val qrcId: String,
    val trxId : String,
    val code: String,
    val message: String,
    val status: String,
    val kzo: String

)
