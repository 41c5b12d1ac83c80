/*
 * Holds one inventory document line as mutable values: identifiers, codes, prices, quantity,
 * amount, recorded and counted balances, their variance, and a weight flag.
 */
package com.melrinia.cashdesk.android.core.documents.inventory

import java.math.BigDecimal

/**
 * Only documentId and nomenclatureId must be supplied; equals and hashCode cover every field
 * including id, so mutating an instance held in a hash set or map can lose it.
 */
data class InventoryItem(
    var id: Long? = null,
    var documentId: Long,
    var nomenclatureId: Long,
    var name: String? = null,
    var vendorCode: String? = null,
    var barcode: String? = null,
    var unitCode: Long? = null,
    var purchasePrice: BigDecimal? = null,
    var sellingPrice: BigDecimal? = null,
    var quantity: BigDecimal? = null,
    var amount: BigDecimal? = null,
    var accountBalance: BigDecimal? = null,
    var actualBalance: BigDecimal? = null,
    var variance: BigDecimal? = null,
    var varianceAmount: BigDecimal? = null,
    var isWeight: Boolean = false
)
