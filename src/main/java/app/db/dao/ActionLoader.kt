/*
 * Runs a Room query and turns each cursor row into an ActionEntity, as a Callable. `call` opens a
 * cursor on the dao's database and looks up every column index once. It then walks the rows,
 * reading nullable columns, mapping enum names, parsing the JSON time conditions and passing the
 * price text to DatabaseConverters. The cursor is closed and the query released in `finally`, so
 * each loader serves one call.
 */
package app.db.dao

import app.db.converters.DatabaseConverters
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery

import com.melrinia.cashdesk.android.core.beans.TimeCondition
import com.melrinia.cashdesk.android.core.enums.ActionDiscountType
import com.melrinia.cashdesk.android.core.enums.ActionStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.db.entity.ActionEntity
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.concurrent.Callable

class ActionLoader(val dao: ActionDaoImpl, val query: RoomSQLiteQuery) : Callable<List<ActionEntity>> {
    override fun call(): List<ActionEntity> {
        // The false argument asks Room not to copy the cursor, and null passes no cancellation
        // signal.
        val cursor = query(dao.database, query, false, null)
        try {
            // A missing column throws IllegalArgumentException here, before any row is read, so a
            // schema mismatch fails the whole load at once.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val organizationIdColumn = getColumnIndexOrThrow(cursor, "organization_id")
            val nameColumn = getColumnIndexOrThrow(cursor, "name")
            val typeColumn = getColumnIndexOrThrow(cursor, "type")
            val loyaltyIdColumn = getColumnIndexOrThrow(cursor, "loyaltyId")
            val timeConditionsColumn = getColumnIndexOrThrow(cursor, "timeConditions")
            val statusColumn = getColumnIndexOrThrow(cursor, "status")
            val createdColumn = getColumnIndexOrThrow(cursor, "created")
            val changedColumn = getColumnIndexOrThrow(cursor, "changed")
            val discountTypeColumn = getColumnIndexOrThrow(cursor, "discountType")
            val fixedPriceColumn = getColumnIndexOrThrow(cursor, "fixedPrice")

            // Sized from the row count so the list does not need to grow while rows are added.
            val resultList = ArrayList<ActionEntity>(cursor.count)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val organizationId = if (cursor.isNull(organizationIdColumn)) null else cursor.getString(organizationIdColumn)
                val name = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)

                // getString gives null for a NULL column, which maps to a null type. Any text
                // other than the three listed names throws and aborts the whole load, not just
                // this row.
                val currentType = cursor.getString(typeColumn)
                val type = when (currentType) {
                    null -> null
                    "N_PLUS_M" -> ActionType.N_PLUS_M
                    "COMBINED" -> ActionType.COMBINED
                    "DISCOUNT" -> ActionType.DISCOUNT
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $currentType")
                }

                val loyaltyId = if (cursor.isNull(loyaltyIdColumn)) null else cursor.getLong(loyaltyIdColumn)

                val json = if (cursor.isNull(timeConditionsColumn)) null else cursor.getString(timeConditionsColumn)
                // The TypeToken rebuilds the generic type List<TimeCondition> that Gson needs. The
                // !! throws if Gson returns null, as it does for the text "null". A NULL column
                // skips parsing and becomes an empty list later.
                val timeConditions = json?.let {
                    gson.fromJson<List<TimeCondition>>(
                        json,
                        TypeToken.getParameterized(List::class.java, TimeCondition::class.java).type
                    )!!
                }

                val currentStatus = cursor.getString(statusColumn)
                // Same mapping as the type column: for example "NOT_ACTIVE" gives
                // ActionStatus.NOT_ACTIVE, NULL gives null, and an unknown name throws.
                val status = when (currentStatus) {
                    null -> null
                    "DELETED" -> ActionStatus.DELETED
                    "NOT_ACTIVE" -> ActionStatus.NOT_ACTIVE
                    "ACTIVE" -> ActionStatus.ACTIVE
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $currentStatus")
                }

                val created = if (cursor.isNull(createdColumn)) null else cursor.getLong(createdColumn)
                val changed = if (cursor.isNull(changedColumn)) null else cursor.getLong(changedColumn)

                val currentDiscountType = cursor.getString(discountTypeColumn)
                val discountType = when (currentDiscountType) {
                    null -> null
                    "PERCENT" -> ActionDiscountType.PERCENT
                    "FIXED" -> ActionDiscountType.FIXED
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $currentDiscountType")
                }

                // The price is stored as text. The possibly null string is handed to
                // DatabaseConverters.toBigDecimal to build the value.
                val decimal = if (cursor.isNull(fixedPriceColumn)) null else cursor.getString(fixedPriceColumn)
                val fixedPrice = DatabaseConverters.toBigDecimal(decimal)


                val item = ActionEntity(
                    id = id,
                    organizationId = organizationId,
                    name = name,
                    type = type,
                    loyaltyId = loyaltyId,
                    timeConditions = timeConditions ?: emptyList(),
                    status = status,
                    created = created,
                    changed = changed,
                    discountType = discountType,
                    fixedPrice = fixedPrice,
                )
                resultList.add(item)
            }
            return resultList

        } finally {
            // Runs even when a row conversion throws, so the cursor and the query are released on
            // both success and failure.
            cursor.close()
            query.release()
        }
    }
}
