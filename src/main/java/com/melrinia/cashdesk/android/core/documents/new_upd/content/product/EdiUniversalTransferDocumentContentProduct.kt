/*
 * Holds one product line of a universal transfer document, with its quantity, prices, VAT and
 * identity codes, as a nullable data record that Gson can map to JSON and java.io serialization
 * can store.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content.product

import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.entity.EdiUniversalTransferDocumentContentProductIdentity
import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.entity.UnitOfMeasure
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Gson reads and writes barcode under the JSON key "productCode". Only uuid and quantity can be
 * reassigned after construction. Every field defaults to null, so any of them may be absent.
 */
data class EdiUniversalTransferDocumentContentProduct(
    var uuid: String? = null,
    val nomenclatureId: Long? = null,
    val name: String? = null,
    @SerializedName("productCode") val barcode: String? = null,
    val vendorCode: String? = null,
    val unitOfMeasure: UnitOfMeasure? = null,
    val vat: String? = null,
    val amountVat: BigDecimal? = null,
    var quantity: BigDecimal? = null,
    val unitPrice: BigDecimal? = null,
    val amountTotal: BigDecimal? = null,
    val productIdentity: List<EdiUniversalTransferDocumentContentProductIdentity>? = null
) : Serializable
