/*
 * Ties a product alc code to a nomenclature id; all fields nullable.
 */
package com.melrinia.cashdesk.android.core.documents.egais

data class EgaisProductLink(
    val organizationId: String? = null,
    val productAlcCode: String? = null,
    val nomenclatureId: Long? = null
)
