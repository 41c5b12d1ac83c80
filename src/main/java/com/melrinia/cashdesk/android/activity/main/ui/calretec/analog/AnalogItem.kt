/*
 * Restores an analogue request from the saved state and, in a coroutine, builds one row per
 * composite good listing its available analogues. Each analogue carries its nomenclature,
 * contractor, recipe, a stock-block flag, the remain-display setting and its remaining quantity.
 * Picking an analogue records it in a map and moves the single selected mark within that row.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import app.analogue.AnalogueItemModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.launch
import app.repository.ContractorActivityFilter
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository2

class AnalogItem(
    private val userContext: UserContext,
    private val goodsUseCase: NomenclatureRepository2,
    private val contractorRepository: ContractorActivityFilter,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Parsed once at construction from the JSON string kept under the "data" key of the saved
     * state.
     */
    val analogueData: AnalogueDataWrapper =
        gson.fromJson(state.get<String>("data"), AnalogueDataWrapper::class.java)

    // link id of a composite good -> the analogue chosen for it
    val selectedAnalogs: MutableMap<Long, Any> = HashMap()

    /**
     * Starts empty and is replaced once, when the init coroutine posts the built rows.
     */
    val analogues = MutableLiveData<List<CompositeGoodItemModel>>(emptyList())

    init {
        viewModelScope.launch {
            // The whole list is built before this single post, so observers see the empty list and
            // then the full list.
            analogues.postValue(
                analogueData.compositeGoodContainers.map { compositeGoodContainer ->
                    val analogues = analogueData.idsToAvailableAnalogs[compositeGoodContainer.compositeGoods.nomenclatureId].orEmpty()
                    CompositeGoodItemModel(
                        compositeGoodContainer,
                        analogues.map { analogContainer ->
                            val nomenclature =
                                goodsUseCase.getNomenclature(analogContainer.compositeGoods.nomenclatureId, considerRecipe = false)
                            // The nomenclature lookup is asserted non-null, so an analogue whose
                            // nomenclature is missing aborts the whole build.
                            nomenclature!!.id.run {
                                // The recipe is keyed by the nomenclature id as text plus the
                                // user's required id.
                                val recipe: GoodEntity? = goodsRepository.recipeDao.getGood(this.toString(), userContext.requiredToId())
                                // The fifth argument is true only when a recipe exists and the
                                // user lacks the permission to sell and produce at negative stock.
                                CompositeGoodItemModel.AnalogueData(
                                    analogContainer,
                                    nomenclature,
                                    nomenclature.contractorId?.let { contractorRepository.contractorDao.getContractor(it) },
                                    recipe,
                                    recipe != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS),
                                    userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                                    goodsUseCase.getRemainQuantity(nomenclature, recipe)
                                )
                            }

                        }
                    ) { all: List<AnalogueItemModel>, selectedItem: AnalogueItemModel ->
                        selectedItem.compositeGoodContainer.compositeGoods.linkId!!.also {
                            // Keyed by the picked analogue's link id, which must be non-null; a
                            // later pick with the same key overwrites the earlier value.
                            selectedAnalogs[it] = selectedItem.compositeGoodContainer.compositeGoods
                        }
                        // Clearing every item before marking the picked one leaves exactly one
                        // selected item in the row, and each notify refreshes its bound view.
                        all.forEach {
                            it.selected = false
                            it.notifyPropertyChanged(BR.selected)
                        }
                        selectedItem.selected = true
                        selectedItem.notifyPropertyChanged(BR.selected)
                    }
                }
            )
        }
    }

    /**
     * The shape of the JSON stored under "data".
     */
    data class AnalogueDataWrapper(
        val nomenclatureParentId: Long,
        val receiptType: ReceiptType,
        val compositeGoodContainers: List<CompositeGoodContainer>,
        val idsToAvailableAnalogs: Map<Long, List<CompositeGoodContainer>>
    )

}
