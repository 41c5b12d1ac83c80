/*
 * Holds one product record; every property is nullable and defaults to null, so callers may pass
 * any subset by name.
 */
package com.melrinia.cashdesk.android.core.documents.egais

import java.math.BigDecimal

data class EgaisProduct(
    val organizationId: String? = null,
    val alcCode: String? = null,
    val type: EgaisProductType? = null,
    val unitType: EgaisUnitType? = null,
    val fullName: String? = null,
    val shortName: String? = null,
    var capacity: BigDecimal? = null,
    val alcVolume: BigDecimal? = null,
    val producerRegId: String? = null,
    val productVCode: String? = null,
    val created: Long? = null,
    val changed: Long? = null
)
