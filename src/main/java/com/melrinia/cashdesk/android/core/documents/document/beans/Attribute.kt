/*
 * Serializable name-value pair tied to a document id; every field is nullable.
 */
package com.melrinia.cashdesk.android.core.documents.document.beans

import java.io.Serializable

class Attribute(
    var documentId: Long? = null,
    var name: String? = null,
    var value: String? = null
) : Serializable
