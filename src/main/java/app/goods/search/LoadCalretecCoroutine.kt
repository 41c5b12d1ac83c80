/*
 * Runs a goods search and reports through LiveData instead of returning a value. The query picks
 * one of three sources: nothing for an empty query, searchCalretec for typed text, or findCalretec
 * for a scan. A scan with exactly one hit is posted as a selection event. Every other result is
 * posted as a list of item view models, together with a not-found message for an empty scan.
 */
package app.goods.search

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.BoolPref

/**
 * @param query - поиск по штрихкоду или наименованию
 * @param hasScanned - определяет какой тип поиска в режиме сканирования, точный или по вхождению
 */
suspend fun GoodsSearchViewModel.loadCalretec(
    query: String?,
    hasScanned: Boolean,
) {
    // An empty query still takes the list branch below, so it clears the list, and it also raises
    // not-found when hasScanned is set.
    val calretec = if (query.isNullOrEmpty()) {
        emptyList()
    } else if (!hasScanned) {
        nomenclatureRepository.searchCalretec(
            query, organizationId,
            evneVexId, false, 0
        )
    } else {
        // Scans use findCalretec with their own flags instead of the substring search.
        nomenclatureRepository.findCalretec(
            query, organizationId,
            evneVexId, true, true
        )
    }

    // A single scan hit skips itemsLiveData entirely, so the list already on screen keeps its last
    // posted value.
    if (hasScanned && calretec.size == 1) {
        val nomenclature = calretec[0]
        selectionLiveData.postValue(
            Event(
                buildNomenclatureData(
                    nomenclature, goodsRepository.findGood(
                        nomenclature.id.toString(), userContext.requiredToId()
                    )
                )
            )
        )
    } else {
        val canLoadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
        // For example, a scan with zero hits posts both the message and an empty list, while typed
        // text with zero hits posts only the empty list.
        if (hasScanned && calretec.isEmpty()) {
            errorMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
        }
        // postValue lets this run off the main thread, and values posted in quick succession may
        // reach observers only as the last one.
        itemsLiveData.postValue(
            calretec.mapTo(ArrayList(calretec.size)) {
                val parentGoods = goodsRepository.findGood(
                    it.id.toString(), userContext.requiredToId()
                )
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
                    // The selection is kept by id across searches, so an item chosen earlier stays
                    // marked.
                    setNomenclatureData(selectedCalretec[it.id])
                }
            }
        )
    }
}
