package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows one barcode under several calretec, but never the same pair twice.
 * Rows go away with their nomenclature.
 */
@Entity(
    tableName = "nomenclature_barcodes",
    primaryKeys = ["barcode", "nomenclature_id"],
    foreignKeys = [ForeignKey(
        entity = NomenclatureEntity::class,
        parentColumns = ["id"],
        childColumns = ["nomenclature_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("nomenclature_id")]
)
class NomenclatureBarcodeEntity(
    @ColumnInfo val barcode: String,
    @ColumnInfo(name = "nomenclature_id") val nomenclatureId: Long
)
