/*
 * Room row for the actions table, keyed by id and tied to an organization row. Deleting an
 * organization cascades to its actions. A null organization_id is not checked against the foreign
 * key, because SQLite skips null child keys.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.melrinia.cashdesk.android.core.beans.TimeCondition
import com.melrinia.cashdesk.android.core.enums.ActionDiscountType
import com.melrinia.cashdesk.android.core.enums.ActionStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import java.math.BigDecimal

@Entity(
    tableName = "actions",
    primaryKeys = ["id"],
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = ["id"],
        childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The List and BigDecimal columns need type converters registered on the database. When the
 * arguments are omitted, timeConditions defaults to an empty list and loyaltyId and discountType
 * default to null.
 */
class ActionEntity(
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "organization_id") val organizationId: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "type") val type: ActionType?,
    @ColumnInfo(name = "loyaltyId") val loyaltyId: Long? = null,
    @ColumnInfo(name = "timeConditions") val timeConditions: List<TimeCondition> = emptyList(),
    @ColumnInfo(name = "status") val status: ActionStatus?,
    @ColumnInfo(name = "created") val created: Long?,
    @ColumnInfo(name = "changed") val changed: Long?,
    @ColumnInfo(name = "discountType") val discountType: ActionDiscountType? = null,
    @ColumnInfo(name = "fixedPrice") val fixedPrice: BigDecimal?,
)
