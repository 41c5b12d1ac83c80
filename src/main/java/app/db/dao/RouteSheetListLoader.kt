/*
 * Turns the result of a route sheet query into a list of entities when called. It runs the query
 * against the DAO's database, looks up each column index once, then reads every row, decoding the
 * document JSON with gson, the items through DatabaseConverters and the checked boxes through the
 * DAO. The cursor and the query are freed whatever happens, so one instance serves a single call.
 */
package app.db.dao

import app.db.converters.DatabaseConverters
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import java.util.concurrent.Callable

/**
 * Maps each row of the route sheet query to a LorreRenEntity; meant to be run as a Callable so
 * the query can execute off the caller's thread.
 */
class RouteSheetListLoader(
    val dao: RouteSheetDaoImpl,
    val query: RoomSQLiteQuery
) : Callable<List<LorreRenEntity>> {
    override fun call(): List<LorreRenEntity> {
        val database = dao.database
        val cursor = query(database, this.query, false, null)
        return try {
            // Each lookup throws if the query result lacks that column, before any row is read.
            val columnIndexId = getColumnIndexOrThrow(cursor, "id")
            val columnIndexOrganizationId = getColumnIndexOrThrow(cursor, "organization_id")
            val columnIndexTradeObjectId = getColumnIndexOrThrow(cursor, "trade_object_id")
            val columnIndexDocumentNumber = getColumnIndexOrThrow(cursor, "document_number")
            val columnIndexDocument = getColumnIndexOrThrow(cursor, "document")
            val columnIndexItems = getColumnIndexOrThrow(cursor, "items")
            val columnIndexCheckedBoxes = getColumnIndexOrThrow(cursor, "checked_boxes")
            // The row count presizes the list, so a 3-row result gives a list of capacity 3.
            cursor.count.let { 
                val destination = ArrayList<LorreRenEntity>(it)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(columnIndexId)
                    val organizationId = if (cursor.isNull(columnIndexOrganizationId)) null else cursor.getString(columnIndexOrganizationId)
                    val evneVexId = if (cursor.isNull(columnIndexTradeObjectId)) null else cursor.getString(columnIndexTradeObjectId)
                    val documentNumber = if (cursor.isNull(columnIndexDocumentNumber)) null else cursor.getString(columnIndexDocumentNumber)
                    val documentJson = if (cursor.isNull(columnIndexDocument)) null else cursor.getString(columnIndexDocument)
                    // A NULL document column hands null to gson, which returns null for it.
                    val document = gson.fromJson(documentJson, RouteSheetDocument::class.java)
                    val itemsJson = if (cursor.isNull(columnIndexItems)) null else cursor.getString(columnIndexItems)
                    val items = DatabaseConverters.parseItems(itemsJson)
                    val boxStatus = dao.stringToBoxStatus(cursor.getString(columnIndexCheckedBoxes))
                    // A NULL organization_id or document_number makes the !! throw, which aborts
                    // the whole load.
                    destination.add(LorreRenEntity(id, organizationId!!, evneVexId, documentNumber!!, document, items, boxStatus))
                }
                destination
            }
        } finally {
            cursor.close()
            // release hands the query back to Room's pool, so it must not be used after this call.
            query.release()
        }
    }
}
