/*
 * Immutable record of one bottle opening, with quantity and amount held as BigDecimal for exact
 * decimal values.
 */
package com.melrinia.cashdesk.android.core.documents.egais

import java.math.BigDecimal

/**
 * Every property defaults to null, so any subset of fields can be supplied.
 */
data class EgaisBottleOpening(
    val organizationId: String? = null,
    val utmId: Long? = null,
    val userId: Long? = null,
    val productAlcCode: String? = null,
    val mark: String? = null,
    val quantity: BigDecimal? = null,
    val amount: BigDecimal? = null,
    val created: Long? = null
)
