/*
 * Carries one receipt item's revenue and marge, tagged with its nomenclature, category and group
 * ids.
 */
package com.melrinia.cashdesk.android.core.dashboard.calculations

import java.math.BigDecimal

/**
 * Amounts use BigDecimal, and every value may be null.
 */
internal data class StatisticsProduct(
    private val globalNomenclatureId: Long? = null,
    private val categoryId: Long? = null,
    private val groupId: Long? = null,
    private val revenue: BigDecimal? = null,
    private val receiptId: Long? = null,
    private val receiptItemId: Long? = null,
    private val marge: BigDecimal? = null
)
