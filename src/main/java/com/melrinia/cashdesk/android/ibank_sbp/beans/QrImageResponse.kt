/*
 * Returned QR image: a nullable media type and the image content as a String.
 */
package com.melrinia.cashdesk.android.ibank_sbp.beans

class QrImageResponse(var mediaType: String? = null, var content: String? = null)
