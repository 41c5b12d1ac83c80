/*
 * Wraps stock report rows and two Long-keyed maps, all optional and private, so the class exposes
 * no getters for them.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

data class GlobalStockReportResponse(
    private val reportList: List<GlobalStockReport>? = null,

    private val categoryInventoryMap: Map<Long, BigDecimal>? = null,

    private val contractorsOrganizationNameMap: Map<Long, String>? = null
)
