/*
 * Builds a cold flow whose body runs on each collection: a non-empty query is searched through
 * nomenclatureRepository, and every hit becomes a GoodSearchItemViewModel carrying its matching
 * good, stock settings and any earlier selection. The finished list is emitted once. connectedFlag
 * is held up for the whole build.
 */
package app.goods.search

import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.flow.flow

suspend fun GoodsSearchViewModel.getCalretecFlow(
    query: String?,
) = flow {
    // Raised for the whole build and lowered once mapping ends, whether it completes or a
    // repository call throws.
    connectedFlag.enabled = true
    val goodsItems = try {

    // A null or empty query skips the repository, so collectors receive an empty list.
    val calretec = if (query.isNullOrEmpty()) {
        emptyList()
    } else {
        nomenclatureRepository.searchCalretec(
            query, organizationId,
            evneVexId, false, 0
        )
    }
    // This is read once for the whole list, while DISPLAY_REMAIN_GOODS is read again for each
    // item.
    val canLoadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
    calretec.mapTo(ArrayList(calretec.size)) {
        val parentGoods = goodsRepository.findGood(
            it.id.toString(), userContext.requiredToId()
        )
        // notAllowedNegativeStock is true only when a good was found and the user lacks the
        // permission; a hit with no good always gets false.
        GoodSearchItemViewModel(
            item = it,
            loadImageFromServer = canLoadImages,
            good = parentGoods,
            notAllowedNegativeStock = parentGoods != null && !userContext.hasPermission(
                Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS
            ),
            displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
            remainQuantity = nomenclatureRepository.getRemainQuantity(it, parentGoods)
        ).apply {
            // The earlier selection is restored by id, so a rebuilt list keeps chosen items
            // marked; an id that is absent passes null.
            setNomenclatureData(selectedCalretec[it.id])
        }
    }

    } finally {
    connectedFlag.enabled = false
    }

    // Emission follows the finally block, so the flag is already lowered when collectors get the
    // list, and a thrown search emits nothing.
    emit(goodsItems.toMutableList())
}
