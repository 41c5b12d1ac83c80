/*
 * Holds one line of a displacement document as a mutable record of nomenclature, price, quantity
 * and feature data.
 */
package com.melrinia.cashdesk.android.core.documents.displacement_document

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.math.BigDecimal

/**
 * Only nomenclatureId is required; the other fields default to null, and since all are var, equals
 * and hashCode shift whenever any field changes.
 */
data class DisplacementItem(
    var id: Long? = null,
    var documentId: Long? = null,
    var nomenclatureId: Long,
    var name: String? = null,
    var vendorCode: String? = null,
    var barcode: String? = null,
    var unitCode: Long? = null,
    var purchasePrice: BigDecimal? = null,
    var quantity: BigDecimal? = null,
    var amount: BigDecimal? = null,
    var nomenclatureFeatures: List<NomenclatureFeature>? = null,
    var acceptedQuantity: BigDecimal? = null,
    var remainQuantity: BigDecimal? = null,
)
