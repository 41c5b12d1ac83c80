/*
 * Holds one keg opening as a data class; every field is mutable except czConnectTapId, and only id
 * and czConnectTapId default to null.
 */
package com.melrinia.cashdesk.android.core.documents.keg_openings

import java.math.BigDecimal

data class KegOpening(
    var id: Long? = null,
    var organizationId: String,
    var evneVexId: String,
    var workplaceId: Long,
    var nomenclatureId: Long,
    var userId: Long,
    var tapName: String,
    var volume: BigDecimal,
    var expirationDate: String,
    var mark: String,
    var opened: Long,
    var status: KegOpeningStatus,
    val czConnectTapId: String? = null
)
