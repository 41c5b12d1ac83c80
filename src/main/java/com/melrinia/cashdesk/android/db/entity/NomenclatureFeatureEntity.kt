/*
 * Links calretec rows to feature values. The key covers item, feature and value together, so one
 * item may hold several values of the same feature, but never the same value twice. Deleting
 * either the item or the feature removes the link.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "nomenclature_features",
    primaryKeys = ["nomenclature_id", "feature_id", "value"],
    foreignKeys = [ForeignKey(
        entity = NomenclatureEntity::class,
        parentColumns = ["id"],
        childColumns = ["nomenclature_id"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = FeatureEntity::class,
        parentColumns = ["id"],
        childColumns = ["feature_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("nomenclature_id"), Index("feature_id")]
)
/**
 * Both foreign key columns are indexed, so the cascading deletes from either parent can find their
 * rows.
 */
class NomenclatureFeatureEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "feature_id")
    val featureId: Long,
    @ColumnInfo
    val value: String
)
