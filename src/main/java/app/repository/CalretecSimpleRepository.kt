/*
 * Loads a nomenclature entity by id from the dao and, when asked, replaces a goods item with its
 * parent's record.
 */
package app.repository

import app.db.dao.CalretecDao
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal

class CalretecSimpleRepository {
    /**
     * Must be assigned before load or replaceByParent runs, or the lateinit access throws.
     */
    lateinit var dao: CalretecDao

    suspend fun load(
        id: Long,
        checkParent: Boolean
    ) : NomenclatureEntity? {
        var result = dao.getById(id)
        if (checkParent)
            result = replaceByParent(result)
        return result
    }

    // Goods with a parent take the parent's data but keep their own id, positive price and barcode
    suspend fun replaceByParent(nomenclature: NomenclatureEntity?) : NomenclatureEntity? {
        // A null input, an entity without a parent, and any type other than goods all come back
        // unchanged.
        if (nomenclature?.parentId == null || nomenclature.type != GoodsType.GOODS) {
            return nomenclature
        }

        dao.getById(nomenclature.parentId!!)?.let { entity ->
            entity.id = nomenclature.id
            entity.type = GoodsType.GOODS
            entity.container = false

            // A child priced 0 or with no price keeps the parent's price, while a child priced 150
            // overrides it.
            if (nomenclature.sellingPrice?.let { it > BigDecimal.ZERO } == true) {
                entity.sellingPrice = nomenclature.sellingPrice
            }
            if (nomenclature.barcode?.isNotEmpty() == true) {
                entity.barcode = nomenclature.barcode
            }
            return entity
        }
        // If no parent row exists, the child is returned as loaded.
        return nomenclature
    }
}
