/*
 * Room DAO for the composite_goods table. It inserts rows while skipping conflicts, replaces the
 * whole table inside a transaction, counts rows, and deletes rows by parent id through a raw query
 * that gets one placeholder per id. Its reads join calretec and trade_object_nomenclature to add
 * nomenclature details or to filter which children are visible. The last three queries run the
 * same SQL.
 */
package app.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer

@Dao
interface CompositeGoodDao {
    /**
     * IGNORE skips a row that conflicts with an existing one instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(good: CompositeGoodEntity)

    /**
     * Each row is a separate insert call, so this is all-or-nothing only when run inside
     * replaceAll's transaction.
     */
    suspend fun insertAll(goods: List<CompositeGoodEntity>) {
        goods.forEach { insert(it) }
    }

    @Query("DELETE FROM composite_goods")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(goods: List<CompositeGoodEntity>) {
        // The delete must come first, or IGNORE would keep the old rows in place of new rows with
        // the same key; a failure part way rolls both steps back.
        deleteAll()
        insertAll(goods)
    }

    @Query("SELECT count(*) FROM composite_goods ")
    suspend fun count(): Int

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Int

    /** Deletes the composite goods under the given parents; one bound "?" per id. */
    suspend fun deleteByIds(parentIds: List<Long>) {
        // An empty id list, or an empty table, returns without building or running any SQL.
        if (parentIds.isEmpty() || count() == 0) return
        // For example, ids [5, 9] give "... parent_id IN (?,?)" bound to 5 and 9.
        val query = "DELETE FROM composite_goods WHERE parent_id IN" +
                " (" + TextUtils.join(",", parentIds.map { "?" }) + ")"
        rawQuery(SimpleSQLiteQuery(query, parentIds.toTypedArray()))
    }

    /**
     * The LEFT JOIN keeps goods with no calretec row, so their name, unit code and picture come
     * back NULL.
     */
    @Query("\n        SELECT DISTINCT CG.*, N.NAME AS nomenclatureName, N.UNIT_CODE AS nomenclatureUnitCode, N.PICTURE AS picture\n        FROM composite_goods CG\n        LEFT JOIN calretec N on CG.nomenclature_id = N.id\n        WHERE CG.link_id = :linkId AND CG.parent_id = :parentId\n    ")
    suspend fun getDetailsByNomenclature(linkId: Long, parentId: Long): List<CompositeGoodContainer>

    /**
     * Gives null when nothing matches; with several matches Room returns the first row.
     */
    @Query("SELECT * FROM composite_goods WHERE parent_id = :parentId AND nomenclature_id = :nomenclatureId")
    suspend fun getByParentAndNomenclature(parentId: Long, nomenclatureId: Long): CompositeGoodEntity?

    @Query("\n        SELECT DISTINCT cg.*\n        FROM composite_goods cg\n        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id\n        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = :toId\n        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)\n        AND cg.parent_id = :mainGoodId AND cg.type = :componentsTypeId\n    ")
    suspend fun getVisibleChildren(mainGoodId: Long, toId: String?, componentsTypeId: String?): List<CompositeGoodEntity>

    /**
     * A good with no calretec row has NULL custom and no link, so it is dropped. A null toId or
     * componentsTypeId compares as "= NULL" and matches nothing.
     */
    @Query("\n        SELECT DISTINCT cg.*\n        FROM composite_goods cg\n        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id\n        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = :toId\n        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)\n        AND cg.parent_id = :mainGoodId AND cg.type = :componentsTypeId\n    ")
    suspend fun getVisibleChildrenForType(mainGoodId: Long, toId: String?, componentsTypeId: String?): List<CompositeGoodEntity>

    @Query("SELECT DISTINCT cg.* FROM composite_goods cg LEFT JOIN calretec ON calretec.id = cg.nomenclature_id LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = :toId WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL) AND cg.parent_id = :mainGoodId AND cg.type = :componentsTypeId")
    suspend fun getVisibleChildrenRaw(mainGoodId: Long, toId: String?, componentsTypeId: String?): List<CompositeGoodEntity>
}
