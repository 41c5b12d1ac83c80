/*
 * Room interface for trade_object_nomenclature rows, each pairing a nomenclature id with a trade
 * object, selling price and blocked flag. Default methods add batch insert and deletion by a list
 * of ids.
 */
package app.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity

@Dao
interface TradeObjectNomenclatureDao {
    @Insert
    suspend fun insertEntity(entity: EvneVexNomenclatureEntity)

    @Query("DELETE FROM trade_object_nomenclature WHERE nomenclature_id = :nomenclatureId")
    suspend fun deleteByNomenclatureId(nomenclatureId: Long)

    @Query("SELECT * FROM trade_object_nomenclature WHERE nomenclature_id = :nomenclatureId")
    suspend fun getByNomenclatureId(nomenclatureId: Long): List<EvneVexNomenclatureEntity>

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): EvneVexNomenclatureEntity

    @Query("SELECT count(*) FROM trade_object_nomenclature")
    suspend fun countAll(): Int

    /**
     * Each entity goes through its own insertEntity call, so a failure partway leaves the earlier
     * rows in place.
     */
    suspend fun insert(customNomenclature: List<EvneVexNomenclatureEntity>) {
        customNomenclature.forEach { insertEntity(it) }
    }

    suspend fun deleteCustom(ids: List<Long>) {
        // Skips the delete when the table is empty; otherwise ids [5, 9] yield IN (?,?) bound to 5
        // and 9.
        if (countAll() == 0) return
        val args = ids.map { "?" }
        val query = SimpleSQLiteQuery("DELETE FROM trade_object_nomenclature WHERE nomenclature_id IN (" + TextUtils.join(",", args) + ")", ids.toTypedArray())
        rawQuery(query)
    }
}
