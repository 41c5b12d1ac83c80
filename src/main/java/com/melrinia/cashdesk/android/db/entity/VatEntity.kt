/*
 * Keeps one row per code in the vats table, with a nullable BigDecimal value and a nullable
 * description.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "vats")
class VatEntity(
    @PrimaryKey val code: Long,
    @ColumnInfo val value: BigDecimal?,
    @ColumnInfo val description: String?,
    @ColumnInfo val changed: Long
)
