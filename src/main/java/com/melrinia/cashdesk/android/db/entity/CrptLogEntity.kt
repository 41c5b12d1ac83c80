/*
 * Room table of error messages logged per organization, each with a creation time. The cascading
 * foreign key deletes these rows along with their organization.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "crpt_logs",
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("organization_id"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("organization_id")]
)
/**
 * An id of 0 marks the row as new, so Room generates the key on insert. The index on
 * organization_id keeps lookups and cascade deletes from scanning the whole table.
 */
class CrptLogEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "organization_id")
    val organizationId: String,

    @ColumnInfo(name = "error_message")
    var errorMessage: String,

    @ColumnInfo(name = "created")
    val created: Long
)
