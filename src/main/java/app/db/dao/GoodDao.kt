/*
 * Room data-access interface for the good table and its composite_goods links. It looks up one
 * good by nomenclature and trade object, lists the composite children of a parent filtered by
 * type, and writes goods with replace-on-conflict. insertAll calls insert for each good inside one
 * transaction, so a batch is stored all together or not at all.
 */
package app.db.dao

import androidx.room.Dao
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

@Dao
interface GoodDao {
    /**
     * Returns null when no row matches both ids; if several rows match, Room returns the first
     * one.
     */
    @Query("\n" +
            "        SELECT * FROM good\n" +
            "        WHERE NOMENCLATURE_ID = :nomenclatureId AND TRADE_OBJECT_ID = :evneVexId\n" +
            "    ")
    suspend fun findByNomenclatureAndTradeObject(
        nomenclatureId: String, evneVexId: String
    ): GoodEntity?

    @Query(
        "SELECT G.* FROM composite_goods CG " +
            "LEFT JOIN good G on CG.NOMENCLATURE_ID = G.NOMENCLATURE_ID" +
            " WHERE CG.PARENT_ID = :parentId AND G.TRADE_OBJECT_ID = :evneVexId AND CAST(G.quantity as decimal) <= 0 " +
            " AND CG.TYPE = :compositeType" +
            ""
    )
    /**
     * Returns the children of parentId of the given type whose good for that trade object has a
     * quantity, cast to decimal, at or below zero. For example, quantities "0" and "-1.5" qualify
     * but "2" does not. The TRADE_OBJECT_ID condition in WHERE drops LEFT JOIN rows that have no
     * matching good, so only children with a good row appear.
     */
    suspend fun findZeroQuantityGoods(
        parentId: Long,
        evneVexId: String,
        compositeType: String
    ): List<GoodEntity>

    /**
     * The LEFT JOIN keeps composite rows that have no calretec match, and their name, unit code
     * and picture columns come back null.
     */
    @Query("\n" +
            "        SELECT CG.*, \n" +
            "        N.NAME AS nomenclatureName, \n" +
            "        N.UNIT_CODE AS nomenclatureUnitCode, \n" +
            "        N.PICTURE AS picture \n" +
            "        FROM composite_goods CG\n" +
            "        LEFT JOIN calretec N on CG.NOMENCLATURE_ID = N.id\n" +
            "        WHERE CG.PARENT_ID = :parentId AND CG.type = :compositeType\n" +
            "    ")
    suspend fun findCompositeGoods(
        parentId: Long,
        compositeType: String
    ): List<CompositeGoodContainer>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(good: GoodEntity)

    @Transaction
    suspend fun insertAll(goods: ArrayList<GoodEntity>) {
        // Each insert replaces any row with the same key, so if the list holds duplicates, the
        // last one is kept.
        for(good in goods) {
            insert(good)
        }
    }

    /**
     * Empties the good table only; this query leaves composite_goods rows untouched.
     */
    @Query("DELETE FROM good")
    suspend fun deleteAll()
}
