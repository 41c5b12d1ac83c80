/*
 * Room entity that stores one line item of a displacement document in the displacement_items
 * table. Each row points through document_id to a row of DisplacementDocumentEntity, and deleting
 * that document also deletes its items.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.math.BigDecimal

/**
 * The CASCADE foreign key removes every item row along with its parent document, and the index on
 * document_id keeps lookups by document and the foreign-key checks from scanning the whole table.
 */
@Entity(tableName = "displacement_items",
        foreignKeys = [
            ForeignKey(entity = DisplacementDocumentEntity::class,
                    parentColumns = ["id"],
                    childColumns = ["document_id"],
                    onDelete = ForeignKey.CASCADE)],
        indices = [Index("document_id")]
)
/**
 * An id of 0 lets Room's autoGenerate assign a new key on insert, and an insert whose documentId
 * has no matching document violates the foreign key. SQLite has no BigDecimal or List column
 * types, so Room can store those fields only through registered type converters. Every field other
 * than the keys is nullable and mutable, so an item can be saved before its price, quantities or
 * features are known.
 */
data class DisplacementItemEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                                  @ColumnInfo(name = "document_id") val documentId: Long,
                                  @ColumnInfo(name = "nomenclature_id") val nomenclatureId: Long,
                                  @ColumnInfo(name = "name") var name: String? = null,
                                  @ColumnInfo(name = "vendor_code") var vendorCode: String? = null,
                                  @ColumnInfo(name = "barcode") var barcode: String? = null,
                                  @ColumnInfo(name = "unit_code") var unitCode: Long? = null,
                                  @ColumnInfo(name = "purchase_price") var purchasePrice: BigDecimal? = null,
                                  @ColumnInfo(name = "quantity") var quantity: BigDecimal? = null,
                                  @ColumnInfo(name = "amount") var amount: BigDecimal? = null,
                                  @ColumnInfo(name = "nomenclature_features") var nomenclatureFeatures: List<NomenclatureFeature>? = null,
                                  @ColumnInfo(name = "accepted_quantity") var acceptedQuantity: BigDecimal? = null,
                                  @ColumnInfo(name = "remain_quantity") var remainQuantity: BigDecimal? = null
)
