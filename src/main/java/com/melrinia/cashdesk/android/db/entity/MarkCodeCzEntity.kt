/*
 * Keeps mark code records per organization in "mark_code_cz", holding the parsed info, the raw
 * code string and a changed value, all deleted together with their organization.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo

@Entity(
    tableName = "mark_code_cz",
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = ["id"],
        childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("organization_id")]
)
/**
 * Leaving id at 0 lets Room generate a new key on insert; id and rawCode are var, so both can be
 * reassigned after construction.
 */
class MarkCodeCzEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "mark_code_info")
    val markCodeInfo: MarkCodeCzInfo,
    @ColumnInfo(name = "raw_code")
    var rawCode: String,
    @ColumnInfo(name = "changed")
    val changed: Long
)
