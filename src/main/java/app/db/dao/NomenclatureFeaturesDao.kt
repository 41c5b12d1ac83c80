/*
 * Room DAO for nomenclature features. Rows are inserted one by one, listed per nomenclature id,
 * cleared all at once, or deleted for a set of nomenclature ids through a raw statement built with
 * bound parameters.
 */
package app.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity

@Dao
interface NomenclatureFeaturesDao {
    @Insert
    suspend fun insert(feature: NomenclatureFeatureEntity)

    suspend fun insertAll(features: List<NomenclatureFeatureEntity>) {
        features.forEach { insert(it) }
    }

    @Query("DELETE FROM nomenclature_features")
    suspend fun deleteAll()

    @Query("SELECT * FROM nomenclature_features WHERE nomenclature_id = :nomenclatureId")
    suspend fun findByNomenclatureId(nomenclatureId: Long): List<NomenclatureFeatureEntity>

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Int?

    @Query("SELECT count(*) FROM nomenclature_features")
    suspend fun countAll(): Int?

    /** Deletes the features of the given nomenclatures; one bound "?" per id. */
    suspend fun deleteByIds(ids: List<Long>) {
        // No statement runs for an empty id list, or when the count is null or zero.
        if (ids.isEmpty() || (countAll() ?: 0) == 0) return
        // Two ids, for example, give IN (?,?), with the ids bound in list order.
        val query = "DELETE FROM nomenclature_features WHERE nomenclature_id IN" +
                " (" + TextUtils.join(",", ids.map { "?" }) + ")"
        rawQuery(SimpleSQLiteQuery(query, ids.toTypedArray()))
    }
}
