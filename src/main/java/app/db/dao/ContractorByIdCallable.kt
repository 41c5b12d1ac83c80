/*
 * Runs a prepared single-id query against the contractors table and maps the first row, if there
 * is one, to a ContractorEntity. The info column is decoded from JSON through the owning DAO's
 * converter. ContractorDaoImpl.getById builds it with the id already bound, and it runs only once,
 * because call() releases the query when it finishes.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import java.util.concurrent.Callable

class ContractorByIdCallable : Callable<ContractorEntity?> {
    constructor(
        dao: ContractorDaoImpl,
        query: RoomSQLiteQuery
    ) {
        this.query = query
        this.dao = dao
    }

    val query: RoomSQLiteQuery
    val dao: ContractorDaoImpl
    public override
    fun call(): ContractorEntity? {
        val _cursor: Cursor = query(dao.database, query, false, null)
        try {
            // Each column lookup throws if the result set lacks that column, before any row is
            // read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(
                _cursor,
                "organization_id"
            )
            val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")

            val _result: ContractorEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpOrganizationId: String?
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
                }

                val _tmpInfo: Contractor
                val _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfInfo)
                _tmpInfo = dao.converter.fromJson(_tmp)
                _result = ContractorEntity(_tmpId, _tmpOrganizationId!!, _tmpInfo)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing and releasing in finally returns the pooled query even when decoding throws.
            _cursor.close()
            query.release()
        }
    }
}
