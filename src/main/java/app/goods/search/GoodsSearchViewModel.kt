/*
 * Drives the goods search screen: each query pushed into searchEvents becomes a list of row models
 * posted to itemsLiveData. The trade object, organization and any earlier selection come from
 * saved state. The init block starts the pipeline in viewModelScope, so it runs until the view
 * model is cleared. buildNomenclatureData turns a search row into a NomenclatureData, the type
 * held by selectedCalretec and selection.
 */
package app.goods.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.UnitDao
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class GoodsSearchViewModel(

    val context: Context,
    val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2,
    val goodsRepository: GoodsRepository,
    val receiptRepository: UnitDao,
    state: SavedStateHandle

) : BaseViewModel() {

    val connectedFlag = ObservableFlag()

    val itemsLiveData = MutableLiveData<List<GoodSearchItemViewModel>>(mutableListOf())
    val items = itemsLiveData

    private val messageLiveData = MutableLiveData<Event<Any>>()
    val message = messageLiveData

    val selectionLiveData = MutableLiveData<Event<NomenclatureData>>()
    val selection = selectionLiveData

    val evneVexId: String
    val organizationId: String

    /**
     * A replay of one keeps the latest query, so a query emitted before collection starts is still
     * delivered. Null is a valid query value.
     */
    val searchEvents = MutableSharedFlow<String?>(1)

    val selectedCalretec: LinkedHashMap<Long, NomenclatureData>

    init {

        state.get<ReceiptType>("receiptType")

        state.get<String>("receiptId")?.let { it.toLong() }

        // Saved state wins; without it the current values from userContext are used, and the !!
        // throws when both are absent.
        evneVexId = state.get<String>("evneVexId")?:userContext.currentTradeOject!!
        organizationId = state.get<String>("organizationId")?:userContext.currentOrganization!!

        // Without saved "calretecData", the selection starts as an empty insertion-ordered
        // map.
        selectedCalretec = state.get<CalretecDataWrapper>("calretecData")?.data?.let { LinkedHashMap(it) }?: linkedMapOf<Long, NomenclatureData>()

        viewModelScope.launch {
            // distinctUntilChanged skips a query equal to the previous one, and flatMapLatest
            // cancels the running search when a new query arrives, so only the newest result list
            // reaches the LiveData. The search flow runs on IO while collection stays in
            // viewModelScope.
            searchEvents.distinctUntilChanged()
                .flatMapLatest {
                    getCalretecFlow(it).flowOn(Dispatchers.IO)
                }
                .collect {
                    itemsLiveData.postValue(it)
                }
        }
    }

    /**
     * Copies id, name, picture, selling price and barcode from the row, puts BigDecimal.ONE in the
     * sixth slot and leaves the other optional slots null. The remaining quantity comes from the
     * repository for this nomenclature and the optional good.
     */
    suspend fun buildNomenclatureData(nomenclature: NomenclatureEntity, entity: GoodEntity?): NomenclatureData {

        return NomenclatureData(
            nomenclature.id,
            nomenclature.name,
            nomenclature.picture,
            nomenclature.sellingPrice,
            null,
            BigDecimal.ONE,
            null,
            null,
            null,
            nomenclatureRepository.getRemainQuantity(nomenclature, entity),
            nomenclature.barcode
        )
    }

}
