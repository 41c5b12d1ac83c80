/*
 * Holds one line of a purchase invoice as a mutable, Serializable value. Only uuid, quantity, id,
 * documentId, nomenclatureId and nomenclatureFeatures must be passed; nomenclatureFeatures has no
 * default, so callers must state it even when null.
 */
package com.melrinia.cashdesk.android.core.documents.purchase_invoices

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.io.Serializable
import java.math.BigDecimal

/**
 * Data-class equality compares every property, and BigDecimal equality depends on scale, so
 * quantity 1.0 and 1.00 make items unequal. Java serialization also needs the feature list and
 * each NomenclatureFeature to be serializable.
 */
data class PurchaseInvoiceItem (
    var uuid: String,
    var quantity: BigDecimal,
    var vatId: String? = null,
    var vatAmount: BigDecimal? = null,
    var remainQuantity: BigDecimal? = null,
    var name: String? = null,
    var vatValue: Long? = null,
    var validEndTime: Long? = null,
    var id: Long,
    var documentId: Long,
    var nomenclatureId: Long,
    var vendorCode: String? = null,
    var barcode: String? = null,
    var unitCode: String? = null,
    var purchasePrice: BigDecimal? = null,
    var sellingPrice: BigDecimal? = null,
    var amount: BigDecimal? = null,
    var currencyCode: String? = null,
    var nomenclatureFeatures: List<NomenclatureFeature>?
): Serializable
