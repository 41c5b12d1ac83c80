/*
 * Stores and loads KkmSettingEntity rows in the kkm_settings table through Room. The insert and
 * update adapters turn an entity into bound statement parameters, and each read method turns
 * cursor columns back into a new entity. Writes run inside an explicit transaction on Room's
 * transaction path. Reads carry a cancellation signal so that cancelling the calling coroutine can
 * stop the query. Settings, info, config and restricted config are kept as text, written and read
 * through two DatabaseConverters instances and the shared gson object. Pooled query objects and
 * the two shared statements are released in finally blocks once each call is done.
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
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "LocalVariableName")
class KkmSettingDaoImpl(
  @JvmField val __db: RoomDatabase,
) : KkmSettingDao {
  /**
   * Built once in init and reused by every insert call; it binds an entity into the INSERT OR
   * REPLACE text below.
   */
  @JvmField val __insertAdapterOfKkmSettingEntity: EntityInsertionAdapter<KkmSettingEntity>

  /**
   * Binds an entity into an UPDATE keyed by that same entity's id, so it can rewrite every column
   * of a row but cannot move the data to a different id.
   */
  @JvmField val __updateAdapterOfKkmSettingEntity: EntityDeletionOrUpdateAdapter<KkmSettingEntity>

  /**
   * One compiled DELETE reused across deleteById calls; each call acquires it, binds the id and
   * hands it back through release.
   */
  @JvmField val __deleteByIdStatementAsDeleteByIdStatement: KkmSettingDeleteByIdStatement

  /**
   * One compiled UPDATE reused across setDefault calls, with the same acquire, bind and release
   * cycle as the delete statement.
   */
  @JvmField val __setDefaultStatementAsSetDefaultStatement: SetDefaultStatement

  /**
   * Converter for the settings column and for both config columns, in writes and reads; it is a
   * separate instance from the info converter, built with a different constructor argument.
   */
  @JvmField val __converters_mapConverter: DatabaseConverters = DatabaseConverters(9)

  /**
   * Converter used only for the info column, both when binding and when reading rows back.
   */
  @JvmField val __converters_infoConverter: DatabaseConverters = DatabaseConverters(4)


  /**
   * Adapters and shared statements are created once per DAO instance here and then reused by every
   * call, so they must exist before any method runs.
   */
  init {
    // With OR REPLACE, a new row that clashes on a primary-key or unique constraint makes SQLite
    // delete the old row and insert this one instead of failing, so insert also overwrites such a
    // row.
    this.__insertAdapterOfKkmSettingEntity = object : EntityInsertionAdapter<KkmSettingEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `kkm_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description`,`is_webserver_main_kkm`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 11 follow the column list in the query text above; adding or
      // reordering a column means changing both together, or values land in the wrong columns.
      override fun bind(statement: SupportSQLiteStatement, entity: KkmSettingEntity) {
        statement.bindLong(1, entity.id)
        // Nullable text properties bind SQL NULL rather than a string when they are null; the same
        // pattern is used for organizationId, lastCheck and description.
        val _tmpArtifactId: String? = entity.artifactId
        if (_tmpArtifactId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpArtifactId)
        }
        // Booleans are stored as integers: true is written as 1 and false as 0.
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpOrganizationId)
        }
        // The converters return a non-null String here, so settings and info are bound with
        // bindString and this path never writes NULL into those two columns.
        val _tmp_1: String = __converters_mapConverter.settingsToJson(entity.settings)
        statement.bindString(5, _tmp_1)
        val _tmp_2: String = __converters_infoConverter.infoToJson(entity.info)
        statement.bindString(6, _tmp_2)
        val _tmpLastCheck: Long? = entity.lastCheck
        if (_tmpLastCheck == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLastCheck)
        }
        // A null config is stored as an empty string, not as SQL NULL, and a non-null one is
        // serialized with gson. When that row is read back, isNull is false for the empty string,
        // so jsonToMap receives "" rather than null.
        val _tmp_3: String = if (entity.config == null) "" else gson.toJson(entity.config)
        statement.bindString(8, _tmp_3)
        // restrictedConfig follows the same rule: null becomes empty text, and anything else
        // becomes gson output.
        val _tmp_4: String = if (entity.restrictedConfig == null) "" else
            gson.toJson(entity.restrictedConfig)
        statement.bindString(9, _tmp_4)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpDescription)
        }
        // isWebServerMainKkm uses the same 1 or 0 encoding as isDefault.
        val _tmp_5: Int = if (entity.isWebServerMainKkm) 1 else 0
        statement.bindLong(11, _tmp_5.toLong())
      }
    }
    // With OR ABORT, a constraint violation aborts this statement and throws.
    // setTransactionSuccessful is then skipped, so the transaction is rolled back. If no row has
    // the entity's id, nothing changes and no error is raised.
    this.__updateAdapterOfKkmSettingEntity = object : EntityDeletionOrUpdateAdapter<KkmSettingEntity>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `kkm_settings` SET `id` = ?,`artifact_id` = ?,`is_default` = ?,`organization_id` = ?,`settings` = ?,`info` = ?,`last_check` = ?,`config` = ?,`restricted_config` = ?,`description` = ?,`is_webserver_main_kkm` = ? WHERE `id` = ?"

      // Positions 1 to 11 are bound exactly as in the insert adapter, so keep the two in step
      // whenever a column changes.
      override fun bind(statement: SupportSQLiteStatement, entity: KkmSettingEntity) {
        statement.bindLong(1, entity.id)
        val _tmpArtifactId: String? = entity.artifactId
        if (_tmpArtifactId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpArtifactId)
        }
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpOrganizationId)
        }
        val _tmp_1: String = __converters_mapConverter.settingsToJson(entity.settings)
        statement.bindString(5, _tmp_1)
        val _tmp_2: String = __converters_infoConverter.infoToJson(entity.info)
        statement.bindString(6, _tmp_2)
        val _tmpLastCheck: Long? = entity.lastCheck
        if (_tmpLastCheck == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLastCheck)
        }
        val _tmp_3: String = if (entity.config == null) "" else gson.toJson(entity.config)
        statement.bindString(8, _tmp_3)
        val _tmp_4: String = if (entity.restrictedConfig == null) "" else
            gson.toJson(entity.restrictedConfig)
        statement.bindString(9, _tmp_4)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpDescription)
        }
        val _tmp_5: Int = if (entity.isWebServerMainKkm) 1 else 0
        statement.bindLong(11, _tmp_5.toLong())
        // Parameter 12 is the WHERE id and comes from the same entity. The SET id therefore writes
        // the id back with its own value, and the row matched is the one that already holds it.
        statement.bindLong(12, entity.id)
      }
    }
    this.__deleteByIdStatementAsDeleteByIdStatement = KkmSettingDeleteByIdStatement(__db)
    this.__setDefaultStatementAsSetDefaultStatement = SetDefaultStatement(__db)
  }

  /**
   * Passing true runs the callable on Room's transaction path. The explicit begin, mark-successful
   * and end steps inside mean the insert commits only if the adapter returns without throwing.
   */
  override suspend fun insert(kkmSeting: KkmSettingEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        __db.beginTransaction()
        try {
          __insertAdapterOfKkmSettingEntity.insert(kkmSeting)
          // This must come after the write and before endTransaction. If an exception skips it,
          // endTransaction in the finally rolls the write back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Uses the same transaction pattern as insert. handle returns the number of rows changed, and
   * that count is discarded here.
   */
  override suspend fun update(kkmSeting: KkmSettingEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        __db.beginTransaction()
        try {
          // An entity whose id matches no row changes nothing, so update never creates a row the
          // way insert does.
          __updateAdapterOfKkmSettingEntity.handle(kkmSeting)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Loads every row with no filter and no ORDER BY, so callers get rows in whatever order SQLite
   * returns them.
   */
  override suspend fun findAll(): List<KkmSettingEntity> {
    val _sql: String = "SELECT * FROM kkm_settings"
    // Taken from Room's query pool with zero arguments. It is released in the finally below, only
    // after the cursor has been closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Cancelling the calling coroutine triggers this signal, which can interrupt the query while
    // it runs.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read is not routed through Room's transaction path and does not begin a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<KkmSettingEntity>> {
      override fun call(): List<KkmSettingEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // here for the whole call, not row by row.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _cursorIndexOfLastCheck: Int = getColumnIndexOrThrow(_cursor, "last_check")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfRestrictedConfig: Int = getColumnIndexOrThrow(_cursor,
              "restricted_config")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsWebServerMainKKM: Int = getColumnIndexOrThrow(_cursor,
              "is_webserver_main_kkm")
          // The list is pre-sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          val _result: MutableList<KkmSettingEntity> = ArrayList<KkmSettingEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: KkmSettingEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpArtifactId: String?
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            // Any non-zero integer reads as true, so stored values 1 and 2 both give true and only
            // 0 gives false.
            _tmpIsDefault = _tmp != 0
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpSettings: Map<String, String>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
            }
            _tmpSettings = __converters_mapConverter.jsonToSettings(_tmp_1)
            val _tmpInfo: DeviceVendorInfo?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInfo)
            }
            // Info text goes through the info converter, and the result can be null to match the
            // nullable DeviceVendorInfo property.
            _tmpInfo = __converters_infoConverter.jsonToInfo(_tmp_3)
            val _tmpLastCheck: Long?
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmpLastCheck = null
            } else {
              _tmpLastCheck = _cursor.getLong(_cursorIndexOfLastCheck)
            }
            val _tmpConfig: Map<String, String>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig)
            }
            // config and restrictedConfig use jsonToMap, not jsonToSettings, and may end up null.
            // A value written as an empty string arrives here as that empty string.
            _tmpConfig = __converters_mapConverter.jsonToMap(_tmp_4)
            val _tmpRestrictedConfig: Map<String, String>?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfRestrictedConfig)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRestrictedConfig)
            }
            _tmpRestrictedConfig = __converters_mapConverter.jsonToMap(_tmp_5)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIsWebServerMainKKM: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsWebServerMainKKM)
            _tmpIsWebServerMainKKM = _tmp_6 != 0
            // Arguments follow the entity constructor's order. artifactId is forced non-null, so a
            // row whose artifact_id is NULL throws NullPointerException and the whole findAll call
            // fails.
            _item = KkmSettingEntity(_tmpId,_tmpArtifactId!!,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpLastCheck,_tmpConfig,_tmpRestrictedConfig,_tmpDescription,_tmpIsWebServerMainKKM)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the pooled query is released, both on success and when any
          // exception is thrown while mapping.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the entity for the row whose id equals the argument, or null when no row matches.
   */
  override suspend fun findById(id: Long): KkmSettingEntity? {
    val _sql: String = "SELECT * FROM kkm_settings WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound on the calling coroutine, before the callable runs, so the pooled query
    // carries its argument into the background call.
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<KkmSettingEntity?> {
      override fun call(): KkmSettingEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _cursorIndexOfLastCheck: Int = getColumnIndexOrThrow(_cursor, "last_check")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfRestrictedConfig: Int = getColumnIndexOrThrow(_cursor,
              "restricted_config")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsWebServerMainKKM: Int = getColumnIndexOrThrow(_cursor,
              "is_webserver_main_kkm")
          val _result: KkmSettingEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpArtifactId: String?
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpSettings: Map<String, String>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
            }
            _tmpSettings = __converters_mapConverter.jsonToSettings(_tmp_1)
            val _tmpInfo: DeviceVendorInfo?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInfo)
            }
            _tmpInfo = __converters_infoConverter.jsonToInfo(_tmp_3)
            val _tmpLastCheck: Long?
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmpLastCheck = null
            } else {
              _tmpLastCheck = _cursor.getLong(_cursorIndexOfLastCheck)
            }
            val _tmpConfig: Map<String, String>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig)
            }
            _tmpConfig = __converters_mapConverter.jsonToMap(_tmp_4)
            val _tmpRestrictedConfig: Map<String, String>?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfRestrictedConfig)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRestrictedConfig)
            }
            _tmpRestrictedConfig = __converters_mapConverter.jsonToMap(_tmp_5)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIsWebServerMainKKM: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsWebServerMainKKM)
            _tmpIsWebServerMainKKM = _tmp_6 != 0
            // Uses the same column mapping as findAll, including the forced non-null artifactId.
            _result = KkmSettingEntity(_tmpId,_tmpArtifactId!!,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpLastCheck,_tmpConfig,_tmpRestrictedConfig,_tmpDescription,_tmpIsWebServerMainKKM)
          } else {
            // No matching row gives null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query is released here for both outcomes, after the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes by id inside a transaction. An id that matches no row deletes nothing and does not
   * throw.
   */
  override suspend fun deleteById(id: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        // acquire hands out the shared compiled statement. It must be returned through release,
        // which the finally does after endTransaction.
        val _stmt: SupportSQLiteStatement = __deleteByIdStatementAsDeleteByIdStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // The count of deleted rows is not returned to the caller.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __deleteByIdStatementAsDeleteByIdStatement.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns every row for one organization. A null organizationId binds SQL NULL, and
   * organization_id = NULL is never true in SQL, so that call returns an empty list rather than
   * the rows with no organization.
   */
  override suspend fun findByOrganizationId(organizationId: String?): List<KkmSettingEntity> {
    val _sql: String = "SELECT * FROM kkm_settings \n         WHERE organization_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, organizationId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Same read setup as findAll: no transaction, and the cancellation signal is tied to the
    // calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<KkmSettingEntity>> {
      override fun call(): List<KkmSettingEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _cursorIndexOfLastCheck: Int = getColumnIndexOrThrow(_cursor, "last_check")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfRestrictedConfig: Int = getColumnIndexOrThrow(_cursor,
              "restricted_config")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfIsWebServerMainKKM: Int = getColumnIndexOrThrow(_cursor,
              "is_webserver_main_kkm")
          // Pre-sized to the match count; an organization with no rows gives an empty list.
          val _result: MutableList<KkmSettingEntity> = ArrayList<KkmSettingEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: KkmSettingEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpArtifactId: String?
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpSettings: Map<String, String>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
            }
            _tmpSettings = __converters_mapConverter.jsonToSettings(_tmp_1)
            val _tmpInfo: DeviceVendorInfo?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInfo)
            }
            _tmpInfo = __converters_infoConverter.jsonToInfo(_tmp_3)
            val _tmpLastCheck: Long?
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmpLastCheck = null
            } else {
              _tmpLastCheck = _cursor.getLong(_cursorIndexOfLastCheck)
            }
            val _tmpConfig: Map<String, String>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig)
            }
            _tmpConfig = __converters_mapConverter.jsonToMap(_tmp_4)
            val _tmpRestrictedConfig: Map<String, String>?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfRestrictedConfig)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRestrictedConfig)
            }
            _tmpRestrictedConfig = __converters_mapConverter.jsonToMap(_tmp_5)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIsWebServerMainKKM: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsWebServerMainKKM)
            _tmpIsWebServerMainKKM = _tmp_6 != 0
            // Uses the same mapping and forced non-null artifactId as findAll, so one NULL
            // artifact_id among the matches fails the whole call.
            _item = KkmSettingEntity(_tmpId,_tmpArtifactId!!,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpLastCheck,_tmpConfig,_tmpRestrictedConfig,_tmpDescription,_tmpIsWebServerMainKKM)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released after the cursor is closed, whether mapping succeeded or threw.
          _statement.release()
        }
      }
    })
  }

  /**
   * Sets the default flag within one organization in a single statement and transaction. The row
   * with the given id gets is_default 1, and every other row of that organization gets 0. Example:
   * with rows 3, 5 and 7 in organization A, setDefault(5, A) leaves 5 as default and clears 3 and
   * 7, while rows of other organizations are untouched. If the id is not in that organization, all
   * of its rows are cleared.
   */
  override suspend fun setDefault(id: Long, organizationId: String?) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        val _stmt: SupportSQLiteStatement = __setDefaultStatementAsSetDefaultStatement.acquire()
        var _argIndex: Int = 1
        // Parameter 1 feeds the id comparison and parameter 2 feeds the organization filter,
        // matching the order of the placeholders in SetDefaultStatement.
        _stmt.bindLong(_argIndex, id)
        _argIndex = 2
        if (organizationId == null) {
          // A null organization matches no row, as in findByOrganizationId, so nothing is updated.
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, organizationId)
        }
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // The shared statement goes back for reuse only after the transaction has ended,
          // including when the update threw.
          __setDefaultStatementAsSetDefaultStatement.release(_stmt)
        }
      }
    })
  }
}
