/*
 * Holds the extra nomenclature columns (name, unit code, picture) that a query returns alongside a
 * composite good.
 */
package com.melrinia.cashdesk.android.db.entity.goods

import androidx.room.ColumnInfo

data class CompositeGoodAdditionalData(
    @ColumnInfo(name = "nomenclatureName")
    val nomenclatureName: String,

    @ColumnInfo(name = "nomenclatureUnitCode")
    val nomenclatureUnitCode: Long,

    @ColumnInfo(name = "picture")
    val picture: Long
)
