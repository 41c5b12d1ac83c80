/*
 * Room access to nomenclature_barcodes. It counts rows and inserts them one at a time, and it
 * deletes by nomenclature id through a raw statement built with one placeholder per id.
 */
package app.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.RawQuery
import androidx.room.Query
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity

@Dao
interface NomenclatureBarcodeDao {
    @Query("SELECT count(*) FROM nomenclature_barcodes")
    suspend fun count(): Int

    @Insert
    suspend fun insert(nomenclatureBarcode: NomenclatureBarcodeEntity)
    /**
     * Each entity gets its own insert call, in list order. An exception partway leaves the earlier
     * rows in the table unless the caller runs this inside a transaction.
     */
    suspend fun insertAll(nomenclatureBarcodes: List<NomenclatureBarcodeEntity>) {
        nomenclatureBarcodes.forEach { insert(it) }
    }

    @RawQuery
    suspend fun executeRawQuery(query: SimpleSQLiteQuery): Int

    @Suppress("SqlResolve")
    suspend fun deleteByIds(ids: List<Long>) {
        val count = count()
        // When the table is empty there is nothing to delete, so the statement is never built or
        // run.
        if (count == 0) {
            return
        }
        // This matches on nomenclature_id, not on the row id. For ids [4, 9] the text becomes "...
        // IN (?,?)", and 4 and 9 are bound in order.
        val query = "DELETE FROM nomenclature_barcodes WHERE nomenclature_id IN" +
                " (" + TextUtils.join(",", ids.map { "?" }) + ")"
        executeRawQuery(SimpleSQLiteQuery(query, ids.toTypedArray()))
    }
}
