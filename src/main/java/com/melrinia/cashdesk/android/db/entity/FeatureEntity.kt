/*
 * Stores one named feature of an organization as a Room row, with its optional type and option
 * list.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.FeatureType

/**
 * Features are removed along with their organization through the cascading foreign key.
 */
@Entity(
    tableName = "features",
    indices = [Index("organization_id")],
    foreignKeys = [(ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("organization_id"),
        onDelete = ForeignKey.CASCADE
    ))]
)
/**
 * The options list needs a Room type converter to be persisted.
 */
data class FeatureEntity(
    //id
    @PrimaryKey
    val id: Long,
    //feature name
    @ColumnInfo
    val name: String,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    //Type
    @ColumnInfo(name = "feature_type")
    val featureType: FeatureType?,
    //Feature options
    @ColumnInfo
    val options: List<String>?
)
