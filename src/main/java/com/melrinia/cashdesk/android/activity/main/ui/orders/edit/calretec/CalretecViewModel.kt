/*
 * Backs a goods catalogue screen that browses nomenclature groups, runs searches and collects
 * picked goods with quantities. Saved-state flags choose where a picked item goes. Construction
 * reads the receipt type, trade object, organization and any earlier picks from the
 * SavedStateHandle. The view then calls onItemClick, updateSearchQuery and the selection
 * callbacks, and observes the LiveData fields. groupStack keeps the group navigation; its top is
 * the group shown and the group a search is scoped to. Picked items live in selectedCalretec,
 * keyed by nomenclature id, and refreshNomenclature copies a changed entry into the matching list
 * row and, when a receipt is set, launches a quantity update.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.content.Context
import android.media.MediaPlayer
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.base.DialogData
import app.util.ActionsCache
import app.calretec.callbacks.NomenclatureItemViewModel
import app.calretec.callbacks.NomenclatureSelectedCoroutine
import app.calretec.callbacks.NomenclatureToCreateAction
import app.calretec.callbacks.calretecFlow
import app.calretec.callbacks.loadCalretecCoroutine
import app.calretec.callbacks.processNomenclatureDataCoroutine
import app.calretec.callbacks.updateQuantityCoroutine
import app.calretec.callbacks.updateCalretecCoroutine
import app.calretec.callbacks.reloadCalretecCoroutine
import app.calretec.callbacks.itemLongClick
import app.calretec.callbacks.deleteCalretecCoroutine
import app.calretec.callbacks.CalretecViewState
import app.calretec.callbacks.InsertAllTransaction
import app.receipts.retail.ReceiptEvent
import app.repository.ContractorActivityFilter
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import app.repository.ReceiptsRepository

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap

class CalretecViewModel(
        val context: Context,
        val userContext: UserContext,
        val nomenclatureRepository: NomenclatureRepository,
        val goodsRepository: GoodsRepository,
        val receiptsRepository: ReceiptsRepository,
        val contractorRepository: ContractorActivityFilter,
        val actionsCache: ActionsCache,
        state: SavedStateHandle
) : BaseViewModel() {

    /**
     * One entry of groupStack, holding the opened group; its name titles the toolbar and its id
     * scopes reloads and searches.
     */
    data class State(val group: NomenclatureEntity)

    /** A goods item opened in the calculation screen. */
    data class Calculation(val nomenclatureId: Long, val name: String, val price: BigDecimal, val quantity: BigDecimal)

    /**
     * Both players are created with the view model and released in onCleared, so neither may be
     * started after the view model is cleared.
     */
    val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)

    val notFoundPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.not_found)

    val busyState = CalretecViewState()
    /**
     * Falls back to a sale when no receipt type was passed; this type goes with every item sent to
     * the insert screen or to the repository.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * The list starts empty rather than null, which the !! read in refreshNomenclature depends on;
     * itemsLiveData is the same object, not a read-only view.
     */
    val mutableItems = MutableLiveData<List<NomenclatureItemViewModel>>(ArrayList())
    val itemsLiveData: MutableLiveData<List<NomenclatureItemViewModel>> = mutableItems

    val navigationEvents = MutableLiveData<Event<Unit>>()
    val navigationEventsLiveData: MutableLiveData<Event<Unit>> = navigationEvents

    val dialogEvents = MutableLiveData<Event<Any>>()
    val dialogEventsLiveData: MutableLiveData<Event<Any>> = dialogEvents

    /**
     * Restored from the wrapper saved under calretecData, so picks survive recreation; keys are
     * nomenclature ids and the linked map keeps items in the order they were first picked.
     */
    var selectedCalretec: MutableMap<Long, NomenclatureData> = state.get<CalretecDataWrapper>("calretecData")?.data?.toMutableMap() ?: LinkedHashMap()
    val toastEvents = MutableLiveData<Event<Boolean>>()
    val nomenclatureDataLive = MutableLiveData<Map<Long, NomenclatureData>>()
    val goodsEvents = MutableLiveData<Event<NomenclatureRepository.ModifiersData>>()
    var hasPendingChanges = false
    var dataChanged = false
    val itemEvents = MutableLiveData<Event<Pair<NomenclatureRepository.RelatedGoodsData, NomenclatureData>>>()
    val receiptEvents = MutableLiveData<Event<Any>>()
    val documentEvents = MutableLiveData<Event<NomenclatureRepository.MarkSelection>>()
    val emptyEvents = MutableLiveData<Event<Any>>()
    val noGoodsEvents = MutableLiveData<Event<Any>>()
    val calculationEvents = MutableLiveData<Event<Calculation>>()
    /**
     * These three flags choose the branch onItemClick takes for a goods row, tested in the order
     * calretec, receipts, keg opening; navReceipts also skips the first load in init.
     */
    val navigateToCalretec = state.get<Boolean>("navCalretec") ?: false
    val navigateToReceipts = state.get<Boolean>("navReceipts") ?: false
    val navigateToBeerKegOpening = state.get<Boolean>("navBeerKegOpening") ?: false

    /**
     * Both ids fall back to the user's current trade object and organization; the !! throws during
     * construction if neither source has a value.
     */
    val evneVexId = state.get<String>("evneVexId") ?: userContext.currentTradeOject!!
    val organizationId = state.get<String>("organizationId") ?: userContext.currentOrganization!!
    /**
     * Null when the argument is missing; a present value that is not a number throws
     * NumberFormatException.
     */
    val documentItemId = state.get<String>("document_item_id")?.toLong()
    var isSearchActive = false
    var receipt: ReceiptContainerEntity? = null
    var pendingCount = 0

    val groupStack = ArrayList<State>()

    /**
     * A replay of one keeps the latest query for a collector that subscribes after it was emitted.
     */
    val searchQueryFlow = MutableSharedFlow<String>(1)

    val resultEvents = MutableLiveData<ReceiptEvent>()

    var searchQuery = ""

    val loadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)

    var contractors = listOf<ContractorEntity>()

    /**
     * quantity is null when the item has not been picked yet; the false flag is passed to the
     * repository unchanged.
     */
    fun createNomenclatureData(item: NomenclatureEntity, quantity: BigDecimal?) = nomenclatureRepository.createData(
            item, quantity, false)

    /**
     * Mode 0 with a null category loads the top level.
     */
    fun reloadCalretec(categoryId: Long? = null) = loadCalretec(0, categoryId)

    fun saveNomenclatureData(nomenclatureDataValue: NomenclatureData) {
        viewModelScope.launch {
            processNomenclatureDataCoroutine(this@CalretecViewModel, nomenclatureDataValue, false)
        }
    }

    /**
     * Only the row whose item id matches gets the new data and sets dataChanged; with no such row
     * that step is skipped and the receipt update still runs. updateReceipt false changes the row
     * alone, and save is handed on to the quantity update.
     */
    fun refreshNomenclature(data: NomenclatureData?, updateReceipt: Boolean = true, save: Boolean = false) {
        if (data != null) {
            itemsLiveData.value!!.firstOrNull { it.item.id == data.nomenclatureId }?.let {
                it.nomenclatureData = data
                dataChanged = true
            }
        }
        if (receipt != null && updateReceipt) {
            viewModelScope.launch {
                updateQuantityCoroutine(this@CalretecViewModel, save)
            }
        }
    }

    /**
     * Also empties groupStack, so the title and search scope fall back to the top level; the same
     * map instance, now empty, is posted to observers.
     */
    fun clearSelection() {
        selectedCalretec.clear()
        groupStack.clear()
        nomenclatureDataLive.postValue(selectedCalretec)
    }

    /**
     * First lambda: two rows are the same item when both are NomenclatureItemViewModel with equal
     * ids, and two rows of other types both give null and also match. Second lambda compares
     * contents with equals.
     */
    val diffCallbacks: Pair<(ListItem, ListItem) -> Boolean, (ListItem, ListItem) -> Boolean> = Pair(
            { oldItem: ListItem, newItem: ListItem ->
                (oldItem as? NomenclatureItemViewModel)?.item?.id == (newItem as? NomenclatureItemViewModel)?.item?.id
            },
            { oldItem: ListItem, newItem: ListItem ->
                oldItem == newItem
            }
    )

    fun onSearchClicked(v: View) {
        dialogEvents.postValue(Event(Any()))
    }

    /**
     * A non-empty query wins over group depth, so during a search the title is the search label
     * even inside a group; a group with a null name gives an empty title.
     */
    fun getToolbarTitle(context: Context, items: List<ListItem>, query: String): String {
        return when {
            query.isNotEmpty() -> context.getString(R.string.search)
            groupStack.isEmpty() -> context.getString(R.string.main)
            else -> groupStack.last().group.name ?: ""
        }
    }

    init {
        viewModelScope.launch {
            if (!navigateToReceipts) {
                reloadCalretec()
            }
            // distinctUntilChanged drops a repeated query, and flatMapLatest cancels the search
            // still running for an older query, so only the newest query's results are posted. The
            // inner flow runs on the IO dispatcher, while collection stays in viewModelScope.
            searchQueryFlow.distinctUntilChanged()
                    .flatMapLatest { query ->
                        // the current group is taken on the main thread when the query arrives
                        val groupId = groupStack.lastOrNull()?.group?.id
                        flow {
                            calretecFlow(this@CalretecViewModel, query, groupId)
                        }.flowOn(Dispatchers.IO)
                    }
                    .collect {
                        mutableItems.postValue(it)
                    }
        }
    }

    fun loadCalretec(mode: Int, categoryId: Long?) {
        // A loading flag still set from an earlier load is cleared before the new load is launched
        // on the IO dispatcher.
        if (busyState.loading.get()) {
            busyState.setLoading(false)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadCalretecCoroutine(mode, categoryId)
        }
    }

    fun onItemDetails(view: View, item: ListItem) {
        viewModelScope.launch(Dispatchers.IO) {
            itemLongClick(view, item)
        }
    }

    fun onItemClick(view: View, itemViewModel: ListItem) {
        // Taps are ignored while busyState reports busy. The cast below throws ClassCastException
        // for any row that is not a NomenclatureItemViewModel. viewType 2 is the back row, 1 a
        // group and 0 a goods item; any other value does nothing.
        if (busyState.busy.get()) {
            return
        }
        itemViewModel as NomenclatureItemViewModel
        val nomenclature = itemViewModel.item
        when (itemViewModel.viewType) {
            // back to the parent group
            2 -> {
                // removeLast throws on an empty stack, so a back row may only appear inside a
                // group. After the pop, the parent group is reloaded, or the top level when the
                // stack is empty.
                groupStack.removeLast()
                reloadCalretec(if (groupStack.isNotEmpty()) groupStack.last().group.id else null)
            }
            // open a group
            1 -> {
                reloadCalretec(nomenclature.id)
                // Pushing the group makes it the toolbar title and the scope of the next search
                // query.
                groupStack.add(State(nomenclature))
            }
            // nomenclature item
            0 -> {
                if (navigateToCalretec) {
                    val navController = view.findNavController()
                    navController.navigate(NomenclatureToCreateAction().apply {
                        // The create screen gets the current picked quantity, or null if the item
                        // was not picked.
                        this.arguments["nomenclatureData"] = createNomenclatureData(
                                nomenclature,
                                selectedCalretec[nomenclature.id]?.quantity)
                        this.arguments["grouped"] = false
                    })
                } else if (navigateToReceipts) {
                    // When the receipt has loyalty info, the user must confirm first, and the item
                    // is added only in onPositive; without loyalty info it is added at once.
                    if (receipt?.loyaltyInfo != null) {
                        dialogData.postValue(
                                Event(DialogData(
                                        message = context.getString(R.string.cancel_loyalty_dialog),
                                        positiveText = context.getString(R.string.yes),
                                        negativeText = context.getString(R.string.cancel),
                                        onPositive = {
                                            viewModelScope.launch(block = NomenclatureSelectedCoroutine(this@CalretecViewModel,
                                                        itemViewModel,
                                                        view
                                                ))
                                        },
                                        receiptType = receiptType
                                ))
                        )
                    } else {
                        viewModelScope.launch(block = NomenclatureSelectedCoroutine(this@CalretecViewModel, itemViewModel, view))
                    }
                } else if (navigateToBeerKegOpening) {
                    // Keg opening always sets quantity one, replacing any earlier pick of the
                    // item, then posts the dialog event.
                    selectedCalretec[nomenclature.id] = createNomenclatureData(nomenclature, BigDecimal.ONE)
                    refreshNomenclature(selectedCalretec[nomenclature.id])
                    dialogEvents.postValue(Event(Any()))
                } else if (nomenclature.weighted || nomenclature.sellingPrice == null || nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                    val navController = view.findNavController()
                    navController.navigate(InsertAllTransaction(
                            createNomenclatureData(nomenclature, selectedCalretec[nomenclature.id]?.quantity),
                            receiptType))
                } else {
                    // Each tap adds one: the first tap creates data with quantity 1, and a third
                    // tap on the same item gives 3. The ?: treats a stored entry with a null
                    // quantity as zero.
                    if (selectedCalretec[nomenclature.id] != null) {
                        selectedCalretec[nomenclature.id]?.quantity =
                                MathUtils.sum(selectedCalretec[nomenclature.id]?.quantity ?: BigDecimal.ZERO, BigDecimal.ONE)
                    } else {
                        selectedCalretec[nomenclature.id] = createNomenclatureData(nomenclature, BigDecimal.ONE)
                    }
                    refreshNomenclature(selectedCalretec[nomenclature.id])
                }
            }
        }
    }

    /** The menu's update: the sync dialog then loads the goods changed since the last sync. */
    fun updateCalretec() {
        viewModelScope.launch { updateCalretecCoroutine(this@CalretecViewModel) }
    }

    /** The menu's reload: the sync dialog then loads the whole catalogue anew. */
    fun refreshCalretec() {
        viewModelScope.launch { reloadCalretecCoroutine(this@CalretecViewModel) }
    }

    /** The keg chosen for a draught item: the item goes on the receipt with the keg's mark. */
    fun selectKeg(kegChoice: NomenclatureRepository.MarkSelection, mark: String?) =
        saveNomenclatureData(createNomenclatureData(kegChoice.nomenclature, BigDecimal.ONE).apply { dataMatrix = mark })

    /** The feature variant chosen on the features screen goes on the receipt. */
    fun featuresSelected(nomenclatureData: NomenclatureData, parentNomenclatureId: Long) = saveNomenclatureData(nomenclatureData)

    fun deleteCalretec() {
        viewModelScope.launch {
            deleteCalretecCoroutine()
        }
    }

    override fun onCleared() {
        // Releases both players before the base cleanup runs.
        beepPlayer.release()
        notFoundPlayer.release()
        super.onCleared()
    }

    fun updateSearchQuery(query: String) {
        // Emitting inside viewModelScope lets non-suspending UI code call this; a query equal to
        // the previous one is then dropped by distinctUntilChanged.
        viewModelScope.launch {
            searchQueryFlow.emit(query)
        }
    }
    /** The analogues picked for a goods item: the repository goes on with its modifiers, related goods or the receipt. */
    fun analoguesSelected(analogues: AnalogueViewModel.AnalogueResultWrapper) {
        viewModelScope.launch {
            // The repository reports back through callbacks. Modifiers and related goods become
            // one-shot events, messages go to the info and error channels, the beep or not-found
            // sound plays on its cue, and an empty outcome posts emptyEvents.
            nomenclatureRepository.selectAnalogues(analogues, { goodsEvents.postValue(Event(it)) },
                { related, data -> itemEvents.postValue(Event(Pair(related, data))) }, receiptType, receipt,
                { postMessage(it, infoMessage) }, { postMessage(it, errorMessage) }, { beepPlayer.start() }, { notFoundPlayer.start() },
                { emptyEvents.postValue(Event(Any())) })
        }
    }

    /** The modifiers picked for a goods item go on the receipt with it. */
    fun modifiersSelected(modifiers: NomenclatureRepository.ModifierResponseData) {
        viewModelScope.launch {
            // receipt may still be null here and is passed on as it is; emptyEvents is posted only
            // when the repository calls the last callback.
            nomenclatureRepository.selectModifiers(modifiers, receipt, receiptType, errorMessage) { emptyEvents.postValue(Event(Any())) }
        }
    }

    /** The related goods picked for a goods item go on the receipt with it. */
    fun relatedGoodsSelected(request: NomenclatureRepository.ReceiptRequest) {
        viewModelScope.launch {
            // Like modifiersSelected, this uses the current receipt and receiptType and posts
            // emptyEvents on the repository's empty callback.
            nomenclatureRepository.addRelatedGoodToReceipt(request, receipt, receiptType, errorMessage) { emptyEvents.postValue(Event(Any())) }
        }
    }
}
