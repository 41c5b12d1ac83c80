/*
 * Holds sales totals whose readable properties have private setters, so callers can read them but
 * not change them.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

import java.math.BigDecimal

open class GlobalSalesReport {
    /**
     * This is a non-null Long defaulting to 0, unlike the nullable BigDecimal totals.
     */
    var nomenclatureId: Long = 0
        private set
    private var evneVexId: String? = null
    private var organizationId: String? = null
    private var quantity: BigDecimal? = null
    var purchasePriceTotal: BigDecimal? = null
        private set
    var sellingPriceTotal: BigDecimal? = null
        private set
    var receiptCount: Long = 0
        private set
    private var reportDate: Long? = null
}
