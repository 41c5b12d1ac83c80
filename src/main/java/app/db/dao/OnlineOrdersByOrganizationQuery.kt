/*
 * Runs a bound online-order query on the DAO's database and turns every result row into an
 * OnlineOrderEntity, parsing the document column with the DAO's jsonConverter. getByOrganization
 * passes this Callable to CoroutinesRoom.execute, and it takes ownership of the query at that
 * point. Its finally block closes the cursor and releases the query back to Room's pool on both
 * return and throw.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import java.util.concurrent.Callable

/**
 * Maps every row of the bound query into an entity. The row mapping must stay the same as the one
 * in OnlineOrderDaoImpl.getById.
 */
class OnlineOrdersByOrganizationQuery(
    val dao: OnlineOrderDaoImpl,
    val query: RoomSQLiteQuery
) : Callable<List<OnlineOrderEntity>> {
    override fun call(): List<OnlineOrderEntity> {
        val cursor = query(dao.__db, query, false, null)
        try {
            val idIdx = getColumnIndexOrThrow(cursor, "id")
            val orgIdIdx = getColumnIndexOrThrow(cursor, "organization_id")
            val tradeIdx = getColumnIndexOrThrow(cursor, "trade_object_id")
            val externalIdx = getColumnIndexOrThrow(cursor, "external_id")
            val docIdx = getColumnIndexOrThrow(cursor, "document")
            val editedIdx = getColumnIndexOrThrow(cursor, "edited")

            // cursor.count presizes the list; an empty result set returns an empty list.
            val result = ArrayList<OnlineOrderEntity>(cursor.count)

            while (cursor.moveToNext()) {
                result += OnlineOrderEntity(
                    id = cursor.getLong(idIdx),
                    organizationId = cursor.getString(orgIdIdx),
                    evneVexId = if (cursor.isNull(tradeIdx)) null else cursor.getString(tradeIdx),
                    externalId = cursor.getString(externalIdx),
                    document = dao.jsonConverter.fromJson(
                        (if (cursor.isNull(docIdx)) null else cursor.getString(docIdx))!!
                    ),
                    edited = cursor.getInt(editedIdx) != 0
                )
            }

            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
