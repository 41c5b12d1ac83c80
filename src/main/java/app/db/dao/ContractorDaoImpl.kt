/*
 * Implements ContractorDao over Room for the contractors table, whose info column holds a
 * Contractor serialized to JSON. Writes go through an insertion adapter, an update adapter or
 * reusable delete statements, and each runs on Room's write path inside an explicit transaction.
 * Reads bind a pooled query, run it with a cancellation signal and map the cursor rows back to
 * entities. The converter is shared by the binding and mapping code, so whatever toJson writes is
 * what fromJson reads. ContractorByIdCallable reaches the database and the converter through the
 * public fields.
 */
package app.db.dao

import app.db.converters.DatabaseConverters
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import java.util.concurrent.Callable

class ContractorDaoImpl(
  @JvmField val database: RoomDatabase
) : ContractorDao {
  /**
   * One instance serves every bind and every read, including the reads done in
   * ContractorByIdCallable.
   */
  @JvmField val converter: DatabaseConverters = DatabaseConverters(3)

  @JvmField val insertAdapter: EntityInsertionAdapter<ContractorEntity>

  @JvmField val deleteOrUpdateAdapter:
      EntityDeletionOrUpdateAdapter<ContractorEntity>

  /**
   * Shared statements are compiled once and handed out by acquire; each acquire below is matched
   * by a release in a finally block.
   */
  @JvmField val deleteByOrganizationStatement: SharedSQLiteStatement

  @JvmField val deleteByIdStatement: SharedSQLiteStatement

  init {
    this.insertAdapter = object : EntityInsertionAdapter<ContractorEntity>(database) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `contractors` (`id`,`organization_id`,`info`) VALUES (?,?,?)"

      // Placeholders 1 to 3 follow the column list: id, then organization_id (NULL when absent),
      // then info as JSON.
      public override fun bind(statement: SupportSQLiteStatement, entity: ContractorEntity) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        val _tmp: String = converter.toJson(entity.info)
        statement.bindString(3, _tmp)
      }
    }
    // Sets all three columns of the row whose id equals the entity's id; because placeholder 4
    // repeats that id, the key itself never changes.
    this.deleteOrUpdateAdapter = object :
        EntityDeletionOrUpdateAdapter<ContractorEntity>(database) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `contractors` SET `id` = ?,`organization_id` = ?,`info` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ContractorEntity) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        val _tmp: String = converter.toJson(entity.info)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.id)
      }
    }
    this.deleteByOrganizationStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM contractors WHERE organization_id = ?"
    }
    this.deleteByIdStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM contractors WHERE id = ?"
    }
  }

  /**
   * The true flag runs the callable as a write, and beginTransaction wraps the single insert so
   * that it commits or rolls back as one unit.
   */
  public override suspend fun insert(contractor: ContractorEntity): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      database.beginTransaction()
      try {
        insertAdapter.insert(contractor)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  public override suspend fun update(contractor: ContractorEntity): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      database.beginTransaction()
      try {
        // If no row has this id, nothing changes and no error is raised.
        deleteOrUpdateAdapter.handle(contractor)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  public override suspend fun deleteByOrganizationId(organizationId: String?): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = deleteByOrganizationStatement.acquire()
      // A null argument binds NULL, and organization_id = NULL is never true in SQL, so such a
      // call deletes nothing.
      if (organizationId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, organizationId)
      }
      try {
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        // The statement is released even if the delete throws, so the shared statement can be
        // handed out again.
        deleteByOrganizationStatement.release(_stmt)
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = deleteByIdStatement.acquire()
      _stmt.bindLong(1, id)
      try {
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        deleteByIdStatement.release(_stmt)
      }
    }
  })

  public override suspend fun getById(id: Long): ContractorEntity? {
    val _sql: String = "SELECT * FROM contractors WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag marks a read outside a transaction; the callable closes the cursor and
    // releases _statement, so neither is touched here afterwards.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, ContractorByIdCallable(this, _statement))
  }

  public override suspend fun getByOrganizationId(orgId: String?): List<ContractorEntity> {
    val _sql: String = "SELECT * FROM contractors WHERE organization_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // As in deleteByOrganizationId, a null orgId binds NULL and yields an empty list.
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<List<ContractorEntity>> {
      public override fun call(): List<ContractorEntity> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          // The list is sized to the cursor's row count up front, and rows are added in cursor
          // order.
          val _result: MutableList<ContractorEntity> = ArrayList<ContractorEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ContractorEntity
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
            // Each row's info is decoded with the same converter the adapters use to encode it.
            _tmpInfo = converter.fromJson(_tmp)
            _item = ContractorEntity(_tmpId,_tmpOrganizationId!!,_tmpInfo)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
