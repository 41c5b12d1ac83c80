/*
 * Loads a nomenclature when the view model is created and fills a GoodInfoData binding object with
 * its name, codes, price, remaining quantity and VAT. The starting NomenclatureData comes from the
 * saved state and is replaced once loading finishes. Each GoodInfoData field is set only when its
 * source value is present. After each set, notifyPropertyChanged is called so bound views refresh.
 */
package app.goodinfo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal
import kotlinx.coroutines.launch

class GoodInfoViewModel(
    context: Context,
    val userContext: UserContext,
    private val nomenclatureRepository: NomenclatureRepository2,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle,
) : BaseViewModel() {
    val info = GoodInfoData()
    /**
     * Must exist in the saved state under "nomenclatureData", or construction throws a
     * NullPointerException.
     */
    var nomenclatureData: NomenclatureData = state.get<NomenclatureData>("nomenclatureData")!!

    private val mutableNomenclature = MutableLiveData<Event<NomenclatureData?>>()
    val nomenclature: MutableLiveData<Event<NomenclatureData?>> = mutableNomenclature

    init {
        viewModelScope.launch {
            // A null result ends the coroutine, leaving info empty and nomenclatureData as read
            // from the saved state.
            val nd = nomenclatureRepository.loadNomenclature(nomenclatureData.nomenclatureId, true)
                ?: return@launch

            // The id is compared as a string.
            val recipeIdToCompare = "${nd.id}"
            // The good is found for the user's requiredToId and is used only to work out the
            // remaining quantity.
            val goodRecipe =
                goodsRepository.findGood(recipeIdToCompare, userContext.requiredToId())

            val quantityDescription = nomenclatureRepository.getRemainQuantity(nd, goodRecipe)

            // Replaces the saved-state value with the loaded one and sets the quantity to one.
            nomenclatureData = NomenclatureData(
                nomenclatureId = nd.id,
                name = nd.name,
                picture = nd.picture,
                price = nd.sellingPrice,
                quantity = BigDecimal.ONE,
                remainQuantity = quantityDescription,
                barcode = nd.barcode,
            )

            // Raw numbers are data binding property ids
            if (!nd.name.isNullOrEmpty()) {
                info.name = nd.name!!
                info.notifyPropertyChanged(313)
            }
            if (!nd.barcode.isNullOrEmpty()) {
                info.code = nd.barcode!!
                info.notifyPropertyChanged(310)
            }
            if (nd.sellingPrice != null) {
                // A null selling price leaves the price text unchanged.
                info.price = PriceFormat.format(nd.sellingPrice)
                info.notifyPropertyChanged(529)
            }
            if (!quantityDescription.isNullOrEmpty()) {
                info.unit = quantityDescription
                info.notifyPropertyChanged(455)
            }
            if (!nd.vendorCode.isNullOrEmpty()) {
                // info.barcode receives the vendor code, while the barcode went into info.code
                // above.
                info.barcode = nd.vendorCode!!
                info.notifyPropertyChanged(613)
            }
            if (nd.vatValue != null) {
                // VAT is written into stockQuantity with a fixed label, e.g. a vatValue of 20
                // gives "НДС 20%".
                info.stockQuantity = "НДС ${nd.vatValue}%"
                info.notifyPropertyChanged(611)
            }
        }
    }

}
