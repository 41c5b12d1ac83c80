/*
 * Mutable holder for one template picture's bytes and metadata.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * All fields except created are nullable and default to null.
 */
class ReceiptTemplatePicture(
    var templateId: Long? = null,
    var filename: String? = null,
    var mediaType: String? = null,
    var picture: ByteArray? = null,
    var templates: List<String>? = null,
    var created: Long = System.currentTimeMillis()
)
