/*
 * Maps one line item of a supplier order as a Room entity. documentId ties each item to a
 * PurchaseOrderDocumentEntity row, and that column is indexed. The foreign key cascades, so
 * deleting a document also deletes all its items.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Таблица purchase_order_items:
 * позиции заказа поставщику.
 */
@Entity(
    tableName = "purchase_order_items",
    foreignKeys = [
        ForeignKey(
            entity = PurchaseOrderDocumentEntity::class,
            parentColumns = ["id"],
            childColumns = ["document_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("document_id")],
)
/**
 * Leave id at 0 so Room generates it. The foreign key needs documentId to match an existing
 * document id, so the document must be inserted first. amount is not derived from purchasePrice
 * and quantity here: for a price of 2.50 and a quantity of 4, the caller must set amount to 10.00
 * itself.
 */
data class PurchaseOrderItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "document_id")
    val documentId: Long,
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "vendor_code")
    var vendorCode: String? = null,
    @ColumnInfo(name = "barcode")
    var barcode: String? = null,
    @ColumnInfo(name = "unit_code")
    var unitCode: Long? = null,
    @ColumnInfo(name = "purchase_price")
    var purchasePrice: BigDecimal,
    @ColumnInfo(name = "quantity")
    var quantity: BigDecimal,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal,
)
