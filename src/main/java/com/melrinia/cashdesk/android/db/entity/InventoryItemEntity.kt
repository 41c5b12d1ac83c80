/*
 * Maps one inventory line to a row of inventory_items, linked by document_id to an
 * InventoryDocumentEntity row; deleting that document cascades to its lines, and the document_id
 * index serves that lookup.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Suppress("LongParameterList")
@Entity(
    tableName = "inventory_items",
    foreignKeys = [
        ForeignKey(
            entity = InventoryDocumentEntity::class,
            parentColumns = ["id"],
            childColumns = ["document_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index("document_id")],
)
/**
 * With id left at 0, Room assigns the key on insert; documentId and nomenclatureId are fixed,
 * while the other columns stay mutable and, except isWeight, nullable.
 */
data class InventoryItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "document_id") val documentId: Long,
    @ColumnInfo(name = "nomenclature_id") val nomenclatureId: Long,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "vendor_code") var vendorCode: String? = null,
    @ColumnInfo(name = "barcode") var barcode: String? = null,
    @ColumnInfo(name = "unit_code") var unitCode: Long? = null,
    @ColumnInfo(name = "purchase_price") var purchasePrice: BigDecimal? = null,
    @ColumnInfo(name = "selling_price") var sellingPrice: BigDecimal? = null,
    @ColumnInfo(name = "quantity") var quantity: BigDecimal? = null,
    @ColumnInfo(name = "amount") var amount: BigDecimal? = null,
    @ColumnInfo(name = "is_weight") var isWeight: Boolean = false,
)
