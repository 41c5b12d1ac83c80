/*
 * Room entity for rows of the trade_objects table, keyed by a string id and optionally tied to an
 * organization row.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting an organization cascades to its rows here, and a null organization_id is not checked
 * against the parent table.
 */
@Entity(
    tableName = "trade_objects",
    indices = [Index("organization_id")],
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class EvneVexEntity(

    @PrimaryKey
    val id: String,

    @ColumnInfo
    val name: String,

    @ColumnInfo
    val kpp: String?,

    @ColumnInfo
    val mdlp: String?,

    @ColumnInfo
    val url: String?,

    @ColumnInfo
    val address: String?,

    @ColumnInfo(name = "tax_system_mask")
    val taxSystemMask: Int?,

    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
)
