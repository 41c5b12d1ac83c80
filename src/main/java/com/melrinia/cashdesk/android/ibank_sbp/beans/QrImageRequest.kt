/*
 * QR image parameters: a media type plus width and height as nullable Long values.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrImageRequest(
    var mediaType: String? = null,
    var width: Long? = null,
    var height: Long? = null
)
