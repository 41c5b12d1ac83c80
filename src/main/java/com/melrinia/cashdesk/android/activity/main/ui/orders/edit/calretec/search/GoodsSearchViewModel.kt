/*
 * Turns search queries into lists of SearchItem for the goods picker. A pipeline launched from
 * init in viewModelScope takes each query and runs repository.searchCalretec on the IO dispatcher.
 * It wraps each hit in a SearchItem whose NomenclatureData comes from buildNomenclatureData, then
 * posts the finished list to searchResults. A newer query cancels the search still running for an
 * older one. evneVexId and organizationId come from saved state and fall back to the user context.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import goodssearch.PickerHelper
import goodssearch.SearchItem
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import units.UnitRepository
import app.repository.NomenclatureRepository
import app.repository.GoodsRepository
import id.o_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.t_2
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers

class GoodsSearchViewModel constructor(
    private val context: Context,
    private val userContext: UserContext,
    private val repository: NomenclatureRepository,
    private val goodsRepository: GoodsRepository,
    private val productService: UnitRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val pickerHelper = PickerHelper()

    private val _searchResults = MutableLiveData<List<SearchItem>>(ArrayList())
    val searchResults = _searchResults

    private val _errors = MutableLiveData<Event<Any>>()
    val errors = _errors

    private val _selectedItem = MutableLiveData<Event<NomenclatureData>>()
    val selectedItem = _selectedItem

    /**
     * If neither the saved argument nor the user context has a value, !! throws at construction;
     * organizationId below works the same way.
     */
    val evneVexId: String = state.get<String>("evneVexId")
        ?: userContext.currentTradeOject!!

    val organizationId: String = state.get<String>("organizationId")
        ?: userContext.currentOrganization!!

    private val queryFlow: t_2 = g_2.a(null, 6)

    /**
     * Seeded from the saved calretecData map, keyed by nomenclature id and kept in that map's
     * order.
     */
    private val nomenclatureDataById: LinkedHashMap<Long, NomenclatureData> = run {
        val calretecData = state.get<CalretecDataWrapper>("calretecData")
        LinkedHashMap(calretecData?.data ?: emptyMap())
    }

    init {
        val receiptType = state.get<ReceiptType>("receiptType")
        val receiptId = state.get<String>("receiptId")
        val receiptInfo = receiptId?.let { o_2.j(it) }
        viewModelScope.launch {
            g_2.d(g_2.c(queryFlow))
                .flatMapLatest { query: String ->
                    flow {
                        emit(
                            repository.searchCalretec(query).map { nomenclature ->
                                SearchItem(
                                    nomenclature = buildNomenclatureData(this@GoodsSearchViewModel, nomenclature, null),
                                    isWeighted = nomenclature.weighted
                                )
                            }
                        )
                    }.flowOn(Dispatchers.IO)
                }
                .collect(object : FlowCollector<List<SearchItem>> {
                    override suspend fun emit(value: List<SearchItem>) {
                        // Each emission replaces the whole list rather than appending to it.
                        _searchResults.postValue(value)
                    }
                })
        }
    }

    companion object {
        /**
         * Takes the view model as a parameter to reach its private repository from the companion.
         * Quantity is set to one regardless of any stored tally, and priceListEntry is passed
         * straight to getRestQuantity; the search above passes null.
         */
        suspend fun buildNomenclatureData(
            model: GoodsSearchViewModel,
            nomenclature: NomenclatureEntity,
            priceListEntry: GoodEntity?
        ): NomenclatureData = NomenclatureData(
            nomenclatureId = nomenclature.id,
            name = nomenclature.name,
            picture = nomenclature.picture,
            price = nomenclature.sellingPrice,
            quantity = BigDecimal.ONE,
            remainQuantity = model.repository.getRestQuantity(
                nomenclature,
                priceListEntry
            ),
            barcode = nomenclature.barcode
        )
    }


}
