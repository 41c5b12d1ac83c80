/*
 * Holds one QR code's id, link, status, image, params id and ttl.
 */
package com.melrinia.cashdesk.android.nspk_sbp.bean

data class QrInfo(
    val qrcId : String,
    val url : String,
    val status : String,
    val image: String,
    val paramsId: String,
    val ttl : Int
)
