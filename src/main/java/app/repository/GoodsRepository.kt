/*
 * Reads composite goods and their recipe components from the DAOs. Every query here except
 * findGood uses the id from userContext.requiredToId(), while findGood takes its id as an
 * argument.
 */
package app.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import app.db.dao.CompositeGoodDao
import app.db.dao.GoodDao

class GoodsRepository(context: Context, private val userContext: UserContext,
                      val goodsDao: CompositeGoodDao, val recipeDao: GoodDao) {

    /**
     * Lists the visible children of the given good, filtered by component type id and the
     * context's id.
     */
    suspend fun getCompositeGoods(goodId: Long, componentsId: String): List<CompositeGoodEntity> {
        return goodsDao.getVisibleChildrenRaw(mainGoodId = goodId, toId = userContext.requiredToId(),
            componentsTypeId = componentsId)
    }

    /** The stock record of a goods item at a trade object, or null. */
    suspend fun findGood(nomenclatureId: String, evneVexId: String) = recipeDao.findByNomenclatureAndTradeObject(nomenclatureId, evneVexId)

    /**
     * One zero-quantity component row found by the DAO gives true; a null result gives false.
     */
    suspend fun isUnableToComposeRecipe(recipeId: Long, componentsId: String): Boolean {
        val zeroQuantityRecipe = recipeDao.findZeroQuantityGoods(
            parentId = recipeId, evneVexId = userContext.requiredToId(), compositeType = componentsId)

        return zeroQuantityRecipe != null
    }
}
