package com.melrinia.cashdesk.android.core.documents.document.beans

/**
 * All fields are nullable and default to null.
 */
class Attribute(
    var documentId: Long? = null,
    var name: String? = null,
    var value: String? = null
)
