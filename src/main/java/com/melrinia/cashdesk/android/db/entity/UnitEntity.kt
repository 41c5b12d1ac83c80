/*
 * Keeps one row per integer code in the units table. The changed column defaults to 0 for SQL
 * inserts that omit it.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "units")
class UnitEntity(
    @PrimaryKey val code: Int,
    @ColumnInfo val name: String?,
    @ColumnInfo(name = "code_national_unit") val codeNationalUnit: String?,
    @ColumnInfo(defaultValue = "0") val changed: Long
)
