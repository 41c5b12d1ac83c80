/*
 * Room table row recording one Valvotra order for an organization, with its status, its sale and
 * refund times and its amounts. Deleting the organization deletes its orders.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus

import java.math.BigDecimal

/**
 * This uses the same cascade and organization_id index as the printer settings table.
 */
@Entity(
    tableName = "valvotra_orders",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("organization_id"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["organization_id"])
    ]
)
/**
 * The caller supplies id, so inserting the same order twice collides on the primary key. A new row
 * has no refundDate and zero amounts until they are given. Room can store the BigDecimal amounts
 * and the status only through registered type converters.
 */
data class ValvotraOrderEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo
    val uuid: String,
    @ColumnInfo
    val terminalId: String,
    @ColumnInfo
    val subPartnerLogin: String,
    @ColumnInfo
    val redirectUrl: String,
    @ColumnInfo
    val status: ValvotraOrderStatus,
    @ColumnInfo
    val date: Long,
    @ColumnInfo
    val refundDate: Long? = null,
    @ColumnInfo
    val amount: BigDecimal = BigDecimal.ZERO,
    @ColumnInfo
    val refundAmount: BigDecimal = BigDecimal.ZERO
)
