/*
 * Generic Serializable wrapper that pairs a required id with an optional type, owner, recipient
 * and content of type T; only content can be reassigned.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd

import java.io.Serializable

data class EdiDocument<T>(

    val id: Long,
    val type: EdiDocType? = null,
    val ownerId: Long? = null,
    val recipientId: Long? = null,
    var content: T? = null
): Serializable
