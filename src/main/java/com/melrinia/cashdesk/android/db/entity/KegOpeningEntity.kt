/*
 * Stores one keg opening as a Room row in the keg_opening table. The tap, volume, expiration date,
 * mark and opening time are kept alongside ids for organization, workplace, nomenclature and user.
 * Two Boolean columns, openedOnServer and closedOnServer, start false on newly built objects and
 * are stored separately.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import java.math.BigDecimal

/**
 * localId is the primary key with autoGenerate off, so every insert needs a unique localId from
 * the caller, while the nullable id column is not a key. The property evneVexId is stored under
 * the column trade_object_id. Room has no built-in storage for BigDecimal, so volume relies on a
 * type converter.
 */
@Entity(tableName = "keg_opening")
data class KegOpeningEntity(
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "organization_id")
    var organizationId: String,
    @ColumnInfo(name = "trade_object_id")
    var evneVexId: String,
    @ColumnInfo(name = "workplace_id")
    var workplaceId: Long,
    @ColumnInfo(name = "nomenclature_id")
    var nomenclatureId: Long,
    @ColumnInfo(name = "user_id")
    var userId: Long,
    @ColumnInfo(name = "tap_name")
    var tapName: String,
    @ColumnInfo(name = "volume")
    var volume: BigDecimal,
    @ColumnInfo(name = "expiration_date")
    var expirationDate: String,
    @ColumnInfo(name = "mark")
    var mark: String,
    @ColumnInfo(name = "opened")
    var opened: Long,
    @ColumnInfo(name = "status")
    var status: KegOpeningStatus,
    @ColumnInfo(name="cz_connect_tap_id")
    var czConnectTapId: String? = null,
    @PrimaryKey(autoGenerate = false)
    var localId: String,
    @ColumnInfo(name = "opened_on_server")
    var openedOnServer: Boolean = false,
    @ColumnInfo(name = "closed_on_server")
    var closedOnServer: Boolean = false
)
