/*
 * Stores and deletes loyalty rows in the `loyalties` table through Room. The constructor builds
 * two reusable objects over the same database: an insertion adapter that writes id, organization
 * id and the loyalty value serialized by loyaltyConverter, and a shared DELETE statement keyed by
 * organization id. Both suspend methods pass their work to CoroutinesRoom.execute with the
 * transaction flag set. They also open an explicit transaction, so a write commits only when
 * setTransactionSuccessful is reached before endTransaction.
 */
package app.db.dao

import app.db.converters.DatabaseConverters
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.entity.LoyaltyEntity
import java.util.concurrent.Callable

class LoyaltyDaoImpl(
    @JvmField val __db: RoomDatabase,
) : LoyaltyDao {
    @JvmField val __insertAdapterOfLoyaltyEntity: EntityInsertionAdapter<LoyaltyEntity>

    /**
     * Turns entity.loyalty into the JSON string bound to the third column by the insertion
     * adapter's bind.
     */
    @JvmField val loyaltyConverter: DatabaseConverters = DatabaseConverters(8)

    @JvmField val __preparedStmtOfDeleteLoyaltyByOrganization: SharedSQLiteStatement

    init {
        this.__insertAdapterOfLoyaltyEntity = object : EntityInsertionAdapter<LoyaltyEntity>(__db) {
            public override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `loyalties` (`id`,`organization_id`,`loyalty`) VALUES (?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: LoyaltyEntity) {
                statement.bindLong(1, entity.id)
                // organizationId may be null; bindNull stores SQL NULL in that column instead of
                // calling bindString with a null value.
                if (entity.organizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.organizationId)
                }
                val _tmp: String = loyaltyConverter.toJson(entity.loyalty)
                statement.bindString(3, _tmp)
            }
        }
        this.__preparedStmtOfDeleteLoyaltyByOrganization = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM loyalties WHERE organization_id = ?"
        }
    }

    public override suspend fun insert(item: LoyaltyEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // INSERT OR REPLACE replaces an existing row that conflicts on a unique key
                    // instead of failing the insert.
                    __insertAdapterOfLoyaltyEntity.insert(item)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    public override suspend fun deleteByOrganization(organizationId: String): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // acquire hands out the one compiled DELETE statement, so it must be bound before use
            // and handed back afterwards.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteLoyaltyByOrganization.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, organizationId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // The outer finally returns the statement even when the transaction throws, so
                // later calls can reuse it.
                __preparedStmtOfDeleteLoyaltyByOrganization.release(_stmt)
            }
        }
    })
}
