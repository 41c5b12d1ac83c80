/*
 * Serializable data class, so equality and hashing compare all four nullable fields: document id,
 * created, user id and status.
 */
package com.melrinia.cashdesk.android.core.documents.document.beans

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import java.io.Serializable

data class HistoryRecord(
    var documentId: Long? = null,
    var created: Long? = null,
    var userId: Long? = null,
    var status: DocumentStatus? = null
) : Serializable
