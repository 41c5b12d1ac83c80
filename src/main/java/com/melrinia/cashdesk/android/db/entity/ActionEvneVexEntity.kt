/*
 * Join row linking an action to a trade object. The composite key stores each pair once, and the
 * index speeds lookups by action.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "action_trade_object",
    primaryKeys = ["action_id", "trade_object_id"],
    indices = [Index("action_id")],
)
data class ActionEvneVexEntity(
    @ColumnInfo(name = "action_id") val actionId: Long,
    @ColumnInfo(name = "trade_object_id") val evneVexId: String
)
