/*
 * Room entity keeping each sold marking code at most once, keyed by its raw string, with an
 * optional, indexed sale time.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "sold_mark_codes",
    indices = [Index("selling_time")]
)
data class SoldMarkCodeEntity(

    @PrimaryKey()
    @ColumnInfo("data_matrix_raw")
    val dataMatrixRaw: String,

    @ColumnInfo("selling_time")
    val sellingTime: Long? = null,
)
