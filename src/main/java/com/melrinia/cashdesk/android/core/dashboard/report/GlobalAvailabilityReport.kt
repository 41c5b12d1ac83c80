/*
 * Holds availability figures for one category and its parent: total, available and
 * percent-presence values, each in A, B, C and unlettered forms.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

/**
 * All fields are private and null by default; nothing here derives the unlettered figures from the
 * lettered ones.
 */
data class GlobalAvailabilityReport(
    private val categoryId: Long? = null,
    private val parentId: Long? = null,
    private val totalQuantityA: BigDecimal? = null,
    private val totalQuantityB: BigDecimal? = null,
    private val totalQuantityC: BigDecimal? = null,
    private val totalQuantity: BigDecimal? = null,
    private val availableQuantityA: BigDecimal? = null,
    private val availableQuantityB: BigDecimal? = null,
    private val availableQuantityC: BigDecimal? = null,
    private val availableQuantity: BigDecimal? = null,
    private val percentPresenceA: BigDecimal? = null,
    private val percentPresenceB: BigDecimal? = null,
    private val percentPresenceC: BigDecimal? = null,
    private val percentPresence: BigDecimal? = null
)
