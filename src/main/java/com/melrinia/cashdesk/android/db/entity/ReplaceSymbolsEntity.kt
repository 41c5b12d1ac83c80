/*
 * Room table of symbols keyed by the symbol itself, so each appears once.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "replace_symbols")
data class ReplaceSymbolsEntity(
    @PrimaryKey(autoGenerate = false)
    val symbol: String
)
