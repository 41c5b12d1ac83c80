/*
 * Opens the good-info screen for a tapped search row. It looks up the row's good, then navigates
 * with the built nomenclature data as an argument.
 */
package app.goods.search

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem

suspend fun GoodsSearchViewModel.select(
    item: ListItem,
    view: View,
) {
    // Any other ListItem type throws ClassCastException here.
    val nomenclature = (item as GoodSearchItemViewModel).item
    val parentGoods = goodsRepository.findGood(
        nomenclature.id.toString(),
        userContext.requiredToId()
    )
    view.findNavController()
        .navigate(
            ActionGoodsSearchFragmentToGoodInfoFragment().apply {
                // The data is built from the good fetched at tap time, not from the row's stored
                // good.
                arguments.put(
                    "nomenclatureData",
                    buildNomenclatureData(
                        nomenclature, parentGoods
                    )
                )
            }
        )
}
