/*
 * Room row holding one image as raw bytes, with its position given by order and an optional step
 * id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * order is an SQL keyword, so hand-written queries must quote this column.
 */
@Entity(tableName = "scanner_images")
data class ScannerImageEntity(
    @PrimaryKey(autoGenerate = true) val scannerStepId: Long = 0,
    @ColumnInfo(name = "step_id") val stepId: Long? = null,
    @ColumnInfo(name = "order") val order: Int,
    @ColumnInfo(name = "image") val image: ByteArray
) {
    /**
     * A data class compares ByteArray fields by reference, so equality is overridden to compare
     * image bytes. stepId is not compared, so rows that differ only in stepId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScannerImageEntity

        if (scannerStepId != other.scannerStepId) return false
        if (order != other.order) return false
        if (!image.contentEquals(other.image)) return false

        return true
    }

    /**
     * The hash covers the same fields as equals(), so equal entities get equal hashes in hash
     * sets and maps.
     */
    override fun hashCode(): Int {
        var result = scannerStepId.hashCode()
        result = 31 * result + order
        result = 31 * result + image.contentHashCode()
        return result
    }
}
