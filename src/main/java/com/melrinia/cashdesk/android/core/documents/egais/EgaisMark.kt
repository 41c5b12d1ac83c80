/*
 * Immutable record of one mark and its status, where every field is nullable and defaults to null.
 */
package com.melrinia.cashdesk.android.core.documents.egais

data class EgaisMark(
    val organizationId: String? = null,
    val utmId: Long? = null,
    val mark: String? = null,
    val productAlcCode: String? = null,
    val f2RegId: String? = null,
    val status: EgaisMarkStatus? = null,
    val created: Long? = null,
    val changed: Long? = null
)
