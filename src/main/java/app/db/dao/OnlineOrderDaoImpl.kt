/*
 * Reads and writes online order rows in `online_orders` through Room, keeping each order document
 * as JSON produced and parsed by jsonConverter. The init block compiles an INSERT OR REPLACE
 * adapter, delete and update adapters keyed by id, and two shared DELETE statements: one by id and
 * one for an organization's rows with edited = 0. Each write runs its callable through
 * CoroutinesRoom.execute with the transaction flag set and wraps the work in beginTransaction,
 * setTransactionSuccessful and endTransaction, so nothing commits if a step throws. Reads bind a
 * pooled RoomSQLiteQuery with a cancellation signal. getById maps one row itself, while
 * getByOrganization hands the bound query to OnlineOrdersByOrganizationQuery, which maps the rows
 * and releases the query.
 */
package app.db.dao

import app.db.converters.DatabaseConverters
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import java.util.concurrent.Callable

class OnlineOrderDaoImpl(
    @JvmField val __db: RoomDatabase,
) : OnlineOrderDao {
    @JvmField val __insertAdapterOfOnlineOrderEntity: EntityInsertionAdapter<OnlineOrderEntity>

    /**
     * Serializes the document field for both the insert and update adapters, and parses it back in
     * getById and in OnlineOrdersByOrganizationQuery, which reaches it through the dao reference.
     */
    @JvmField val jsonConverter: DatabaseConverters = DatabaseConverters(13)

    @JvmField val __deleteAdapterOfOnlineOrderEntity: EntityDeletionOrUpdateAdapter<OnlineOrderEntity>

    @JvmField val __updateAdapterOfOnlineOrderEntity: EntityDeletionOrUpdateAdapter<OnlineOrderEntity>

    @JvmField val __preparedStmtOfDeleteOnlineOrderById: SharedSQLiteStatement

    @JvmField val __preparedStmtOfDeleteEditedOrders: SharedSQLiteStatement

    init {
        this.__insertAdapterOfOnlineOrderEntity = object : EntityInsertionAdapter<OnlineOrderEntity>(__db) {
            public override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `online_orders` (`id`,`organization_id`,`trade_object_id`,`external_id`,`document`,`edited`) VALUES (?,?,?,?,?,?)"

            // Parameter positions follow the column list in createQuery: 1 id, 2 organization_id,
            // 3 trade_object_id taken from evneVexId, 4 external_id, 5 the JSON document, 6
            // edited. Nullable string fields get bindNull instead of a string.
            public override fun bind(statement: SupportSQLiteStatement, entity: OnlineOrderEntity) {
                statement.bindLong(1, entity.id)
                if (entity.organizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.organizationId)
                }
                if (entity.evneVexId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.evneVexId)
                }
                if (entity.externalId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.externalId)
                }
                val _tmp: String = jsonConverter.toJson(entity.document)
                statement.bindString(5, _tmp)
                // SQLite has no boolean type, so edited is stored as 1 for true and 0 for false;
                // the edited = 0 filter in the DELETE below and both readers depend on this
                // encoding.
                val _tmp_1: Int = if (entity.edited) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
            }
        }
        // Only the id is bound, so the other fields of the passed entity do not affect which row
        // is deleted; an id with no row deletes nothing.
        this.__deleteAdapterOfOnlineOrderEntity = object : EntityDeletionOrUpdateAdapter<OnlineOrderEntity>(__db) {
            public override fun createQuery(): String = "DELETE FROM `online_orders` WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: OnlineOrderEntity) {
                statement.bindLong(1, entity.id)
            }
        }
        this.__updateAdapterOfOnlineOrderEntity = object : EntityDeletionOrUpdateAdapter<OnlineOrderEntity>(__db) {
            // UPDATE OR ABORT aborts the statement on a constraint violation rather than replacing
            // rows; an entity whose id matches no row changes nothing.
            public override fun createQuery(): String =
                    "UPDATE OR ABORT `online_orders` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`external_id` = ?,`document` = ?,`edited` = ? WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: OnlineOrderEntity) {
                statement.bindLong(1, entity.id)
                if (entity.organizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.organizationId)
                }
                if (entity.evneVexId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.evneVexId)
                }
                if (entity.externalId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.externalId)
                }
                val _tmp: String = jsonConverter.toJson(entity.document)
                statement.bindString(5, _tmp)
                val _tmp_1: Int = if (entity.edited) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                // The seventh parameter is the WHERE id, bound from the same entity.id as the SET
                // id in position 1, so the row keeps its id.
                statement.bindLong(7, entity.id)
            }
        }
        this.__preparedStmtOfDeleteOnlineOrderById = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM online_orders WHERE  id = ?"
        }
        this.__preparedStmtOfDeleteEditedOrders = object : SharedSQLiteStatement(__db) {
            // Matches only rows with edited = 0, so that organization's rows stored with edited =
            // 1 are kept.
            public override fun createQuery(): String =
                    "DELETE FROM online_orders WHERE organization_id = ? AND edited = 0"
        }
    }

    public override suspend fun insertAll(orders: List<OnlineOrderEntity>): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // insert(list) binds and executes the compiled statement once per element inside
                // this one transaction, so if one element fails none are committed; an empty list
                // writes nothing.
                __insertAdapterOfOnlineOrderEntity.insert(orders)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun insert(item: OnlineOrderEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfOnlineOrderEntity.insert(item)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun delete(item: OnlineOrderEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // handle binds the entity's id and runs the DELETE; the row count it returns
                    // is not used.
                    __deleteAdapterOfOnlineOrderEntity.handle(item)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun update(item: OnlineOrderEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __updateAdapterOfOnlineOrderEntity.handle(item)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOnlineOrderById.acquire()
            var _argIndex: Int = 1
            // The id is bound before the transaction starts, and release runs after endTransaction
            // so the shared statement is returned only once the delete has finished.
            _stmt.bindLong(_argIndex, id)
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                __preparedStmtOfDeleteOnlineOrderById.release(_stmt)
            }
        }
    })

    public override suspend fun deleteEditedByOrganization(organizationId: String?): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEditedOrders.acquire()
            var _argIndex: Int = 1
            // A null organizationId binds SQL NULL, and organization_id = NULL is never true in
            // SQL, so such a call deletes no rows.
            if (organizationId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, organizationId)
            }
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteEditedOrders.release(_stmt)
            }
        }
    })

    public override suspend fun getById(id: Long): OnlineOrderEntity? {
        val _sql: String = "SELECT * FROM online_orders WHERE id = ?"
        // The pooled query is sized for one argument. It is bound here, before execute, and
        // released in the finally below after the cursor closes.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // The false flag runs the read outside a transaction; the cancellation signal lets a
        // cancelled coroutine cancel the running query.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<OnlineOrderEntity?> {
            public override fun call(): OnlineOrderEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Each index is looked up by column name once; getColumnIndexOrThrow throws if
                    // SELECT * stops returning one of these columns.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                    val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
                    val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
                    val _cursorIndexOfDocument: Int = getColumnIndexOrThrow(_cursor, "document")
                    val _cursorIndexOfEdited: Int = getColumnIndexOrThrow(_cursor, "edited")
                    val _result: OnlineOrderEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpOrganizationId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
                        }
                        val _tmpTradeObjectId: String?
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
                        }
                        val _tmpExternalId: String?
                        if (_cursor.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null
                        } else {
                            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDocument)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDocument)
                        }
                        // A NULL document makes the !! throw NullPointerException before fromJson
                        // is called.
                        val _tmpDocument: OnlineOrderContainer = jsonConverter.fromJson(_tmp!!)
                        val _tmpEdited: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEdited)
                        // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
                        _tmpEdited = _tmp_1 != 0
                        // organizationId and externalId are read as nullable but passed with !!,
                        // so a row with NULL in organization_id or external_id throws instead of
                        // producing an entity.
                        _result = OnlineOrderEntity(_tmpId, _tmpOrganizationId!!, _tmpTradeObjectId, _tmpExternalId!!,
                                _tmpDocument, _tmpEdited)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing the cursor and releasing the pooled query run on every exit,
                    // including the return above and any thrown exception.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public override suspend fun getByOrganization(organizationId: String?): List<OnlineOrderEntity> {
        // A null organizationId binds NULL, which matches no row in SQL, so the call returns an
        // empty list.
        val _sql: String = "SELECT * FROM online_orders WHERE organization_id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (organizationId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, organizationId)
        }
        // The query is bound here on the caller's side; from this point the callable owns it and
        // releases it after mapping.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                OnlineOrdersByOrganizationQuery(this, _statement))
    }
}
