package com.melrinia.cashdesk.android.rest.bean.refs

import java.math.BigDecimal

/**
 * Only evneVexId is required. Every other field may be null, and blocked defaults to false.
 */
data class TradeObjectNomenclature (
    val organizationId: String? = null ,

    val evneVexId: String,

    val nomenclatureId: Long? = null,

    val sellingPrice: BigDecimal? = null,

    val blocked: Boolean = false
)
