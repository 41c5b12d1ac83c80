/*
 * Room entity for one row of the purchase_invoice_item table, tying an item to a document via
 * documentId and to a nomenclature record via nomenclatureId. Room cannot store the BigDecimal and
 * List<NomenclatureFeature> fields natively, so the database needs type converters for them.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature

import java.math.BigDecimal

/**
 * With id left at its default 0, Room generates the key on insert. The constructor needs uuid,
 * quantity, documentId, nomenclatureId and nomenclatureFeatures, which may be null but has no
 * default. Raw queries must use the column name nomeclatures_features, not the property name.
 */
@Entity(tableName = "purchase_invoice_item")
data class PurchaseInvoiceItemEntity(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        @ColumnInfo(name = "uuid") val uuid: String,
        @ColumnInfo( name = "quantity") var quantity: BigDecimal,
        @ColumnInfo( name = "vat_id") var vatId: String? = null,
        @ColumnInfo( name = "vat_amount") var vatAmount: BigDecimal? = null,
        @ColumnInfo( name = "remain_quantity") var remainQuantity: BigDecimal? = null,
        @ColumnInfo( name = "name") var name: String? = null,
        @ColumnInfo( name = "vat_value") var vatValue: Long? = null,
        @ColumnInfo( name = "valid_end_time") var validEndTime: Long? = null,
        @ColumnInfo(name = "document_id") val documentId: Long,
        @ColumnInfo(name = "nomenclature_id") val nomenclatureId: Long,
        @ColumnInfo(name = "vendor_code") var vendorCode: String? = null,
        @ColumnInfo(name = "barcode") var barcode: String? = null,
        @ColumnInfo(name = "unit_code") var unitCode: String? = null,
        @ColumnInfo(name = "purchase_price") var purchasePrice: BigDecimal? = null,
        @ColumnInfo(name = "selling_price") var sellingPrice: BigDecimal? = null,
        @ColumnInfo(name = "amount") var amount: BigDecimal? = null,
        @ColumnInfo(name = "currency_code") var currencyCode: String? = null,
        @ColumnInfo( name = "nomeclatures_features") var nomenclatureFeatures: List<NomenclatureFeature>?
)
