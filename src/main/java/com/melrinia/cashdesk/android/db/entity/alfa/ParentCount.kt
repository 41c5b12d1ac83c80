/*
 * Query result holding a parent_id and its count, not a table.
 */
package com.melrinia.cashdesk.android.db.entity.alfa

import androidx.room.ColumnInfo

data class ParentCount(
    @ColumnInfo(name = "parent_id") val parentId: Long,
    @ColumnInfo(name = "count") val count: Long
)
