/*
 * Room table of contractors, each row tied to one organization; deleting that organization also
 * deletes its contractors through the cascading foreign key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.Contractor

@Entity(
    tableName = "contractors",
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("organization_id"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("organization_id")]
)
data class ContractorEntity(
    @PrimaryKey val id: Long,

    @ColumnInfo(name = "organization_id")
    val organizationId: String,

    @ColumnInfo(name = "info")
    val info: Contractor
)
