/*
 * Defines the Room table of workplaces, one row per workplace, each owned by an organization row.
 * Other tables point at this id: the workplace_trade_object links are cascaded away when a
 * workplace is deleted.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType

/**
 * Deleting an organization deletes its workplaces, which in turn deletes their trade object links.
 * The organization_id index keeps these cascades and per-organization queries from scanning the
 * whole table.
 */
@Entity(
    tableName = "workplaces",
    foreignKeys = [
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("organization_id")
    ]
)
/**
 * The id is not generated, so callers must supply it. templateValueMap needs a Room type
 * converter, and group is an SQL keyword that hand-written queries must quote.
 */
class WorkplaceEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "sequence_id")
    val sequenceId: Long,
    @ColumnInfo(name = "device_token")
    val deviceToken: String?,
    @ColumnInfo(name = "device_identifier")
    val deviceIdentifier: String?,
    @ColumnInfo(name = "application_type")
    val applicationType: WorkplaceApplicationType,
    @ColumnInfo(name = "application_version")
    val applicationVersion: String,
    @ColumnInfo(name = "access_time")
    val accessTime: Long,
    @ColumnInfo(name = "template_id")
    val templateId: Long?,
    @ColumnInfo(name = "template_info")
    val templateValueMap: Map<String, String>,
    @ColumnInfo(name = "parent_id")
    val parentId: Long?,
    @ColumnInfo(name = "orderNumber")
    var orderNumber: Int?,
    @ColumnInfo(name = "orderNumberUpdateTime")
    var orderNumberUpdateTime: Long?,
    @ColumnInfo(name = "group")
    val group: Boolean,
    @ColumnInfo(name = "visible")
    val visible: Boolean,
    @ColumnInfo(name = "userId")
    val userId: Long? = null
)
