/*
 * Runs a retail receipt screen for one receipt type: it loads or creates open receipts, turns
 * scanned codes into goods searches, and adds the chosen goods to the current receipt, publishing
 * every outcome through LiveData that the screen observes. A scan goes through
 * findNomenclatureByBarcode, then addNomenclatureItem (which may first ask for confirmation), then
 * onNomenclatureSelected. From there NomenclatureRepository calls back into this class to ask for
 * analogues, modifiers, related goods or a quantity. Those answers return through addAnalogs,
 * applyRelatedGoods or addNomenclatureToReceipt. All these paths share receiptContainer as the
 * current receipt, and most of them require it to be set before they run.
 */
package receipts

import app.receipts.retail.ReceiptsUpdate
import android.content.Context
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel as Analogues
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.CrptRepository
import app.repository.NomenclatureRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import app.repository.ScannersRepository
import app.util.ActionsCache
import app.util.AppSettings
import app.util.ReceiptItemMerger.mergeItems
import app.util.vibrate2
import app.receipts.retail.ReceiptEvent
import app.receipts.retail.UpdateReceiptAction

/**
 * Dependencies come from the constructor, and the SavedStateHandle is read only once, to fix the
 * receipt type for the lifetime of this instance.
 */
class ReceiptsRetailViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    val crptRepository: CrptRepository,
    val goodsRepository: NomenclatureRepository,
    val scannersRepository: ScannersRepository,
    val actionsCache: ActionsCache,
    val prefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * If the screen was opened without a "receiptType" argument, it works on sale receipts. The
     * value is passed to every load, create and add call below, so one instance never mixes types.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * Holds the receipt list shown as tabs. createReceipt sets it with the new receipt at index 0.
     */
    val receiptsLiveData = MutableLiveData<Event<List<ReceiptContainerEntity>>>()
    val selectedReceiptLiveData = MutableLiveData<Event<ReceiptEvent>>()
    val nomenclatureMatchesLiveData = MutableLiveData<Event<List<NomenclatureEntity>>>()
    val analogsLiveData = MutableLiveData<Event<Analogues.AnalogueDataWrapper>>()
    val nomenclatureDataLiveData = MutableLiveData<Event<NomenclatureData>>()
    /**
     * Posted when goods are picked together with their modifiers and related goods. The goods data
     * is always built with a quantity of one.
     */
    val relatedGoodsLiveData = MutableLiveData<Event<Triple<NomenclatureData, NomenclatureRepository.ModifiersData?, NomenclatureRepository.RelatedGoodsData?>>>()

    val featuresLiveData = MutableLiveData<Event<NomenclatureRepository.MarkSelection>>()
    val selectedFeatureLiveData = MutableLiveData<Event<NomenclatureRepository.ModifiersData>>()
    val relatedGoodsDataLiveData = MutableLiveData<Event<Pair<NomenclatureRepository.RelatedGoodsData, NomenclatureData>>>()
    /**
     * Carries whatever the repository's receipt-selection callback returns, which is why it is
     * typed as Any.
     */
    val featureResultLiveData = MutableLiveData<Event<Any>>()

    /**
     * Unlike the fields above, this is not wrapped in Event. As with any LiveData, an observer
     * that subscribes again receives the last UPDATED receipt again.
     */
    val receiptEventLiveData = MutableLiveData<ReceiptEvent>()

    /**
     * Set to true when goods were found or processing starts, and to false when processing ends or
     * nothing was found.
     */
    val loadingLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Starts empty and is filled by a background load started in init. Readers that run before
     * that load finishes see an empty list.
     */
    var replaceSymbols: List<ReplaceSymbolsEntity> = emptyList()

    /**
     * The receipt that goods are added to. onNomenclatureSelected, addNomenclatureItem and
     * addNomenclatureToReceipt dereference it with !!, so it must be set before any of them is
     * called, or they throw NullPointerException.
     */
    var receiptContainer: ReceiptContainerEntity? = null
    /**
     * Remembers the scanned code when several goods match it, so the code is still available after
     * the user picks one from the match list.
     */
    var pendingBarcode: String? = null

    /**
     * A LinkedHashSet keeps features in the order they were loaded and drops duplicates across
     * repeated loads. Nothing here ever clears it.
     */
    val loadedFeatures = LinkedHashSet<Any>()

    init {
        // Runs on the IO dispatcher, so the list is assigned from a background thread while the
        // second launch below runs on the main scope.
        viewModelScope.launch(Dispatchers.IO) {
            replaceSymbols = scannersRepository.getReplaceSymbols()
        }
        // The screen opens on its open receipts of its type (a new one made when there is none).
        viewModelScope.launch { ReceiptsUpdate(this@ReceiptsRetailViewModel)() }
    }

    /**
     * Hands an already built goods item, with its DataMatrix code, quantity and price, to the
     * repository for the current receipt, then reports the receipt as updated.
     */
    fun addNomenclatureToReceipt(nomenclature: NomenclatureData) {
        viewModelScope.launch {
            // The empty lambdas are callbacks this path ignores. The trailing nulls leave optional
            // inputs unset.
            goodsRepository.processNomenclature(
                nomenclature.nomenclatureId,
                nomenclature.dataMatrix,
                nomenclature.quantity,
                nomenclature.price,
                null,
                receiptContainer,
                { },
                { postMessage(it, infoMessage) },
                { postMessage(it, errorMessage) },
                { loadingLiveData.postValue(Event(true)) },
                { loadingLiveData.postValue(Event(false)) },
                null
            )

            // Posted after processNomenclature returns, so observers redraw the receipt only once the
            // repository has finished with it.
            receiptEventLiveData.postValue(
                ReceiptEvent(receiptContainer!!, ReceiptEventActionType.UPDATED, null)
            )
        }
    }

    /**
     * Searches goods by a scanned code and picks one of three outcomes based on how many goods
     * match.
     */
    internal suspend fun findNomenclatureByBarcode(barcode: String) {
        // Long codes are validated only when marking control is enabled
        if (barcode.length >= 29 && userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)) {
            // With marking control on, a code of 29 characters or more (for example a 31-character
            // marking code) is refused when there is no network. The error is posted and the
            // search never runs.
            val isOk = AppSettings.isNetworkAvailable(context)
            if (!isOk) {
                errorMessage.postValue(
                    Event(context.getString(R.string.marking_validation_error))
                )
                return
            }
        }

        // Scoped to the current organization and trade object, so goods from other organizations
        // are never matched.
        val result = goodsRepository.searchByCode(
            barcode,
            userContext.requiredOrgId(),
            userContext.requiredToId()
        )

        // No match: show "not found", clear the loading state and vibrate. One match: add it at
        // once. Several matches: remember the code and post the list so the user can choose.
        if (result.calretec.isEmpty()) {
            infoMessage.postValue(
                Event(context.getString(R.string.nomenclature_not_found))
            )
            loadingLiveData.postValue(Event(false))
            context.vibrate2()
        } else if (result.calretec.size == 1) {
            loadingLiveData.postValue(Event(true))
            // The whole scanned string is passed as dataMatrix, even for a short barcode, along
            // with the quantity that the search returned.
            addNomenclatureItem(
                nomenclatureEntity = result.calretec[0],
                dataMatrix = barcode,
                quantity = result.quantity
            )
        } else {
            // Loading stays on while the user chooses. This method does not clear it again.
            loadingLiveData.postValue(Event(true))
            pendingBarcode = barcode
            nomenclatureMatchesLiveData.postValue(Event(result.calretec))
        }
    }

    private fun createNomenclatureData(
        item: NomenclatureEntity,
        quantity: BigDecimal
    ): NomenclatureData = goodsRepository.createData(item, quantity, false)

    /**
     * Adds a fresh receipt of this screen's type and selects it as the first tab.
     */
    fun createReceipt() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the existing receipts before creating the new one, so the new receipt is not
            // listed twice. Both calls require currentTradeOject to be non-null.
            val receiptList = receiptsRepository.loadReceipts(
                receiptType,
                userContext.requiredOrgId(),
                userContext.currentTradeOject!!
            ).toMutableList()
            val newReceipt = receiptsRepository.createReceipt(
                receiptType,
                userContext.requiredOrgId(),
                userContext.currentTradeOject!!,
                null
            )
            // Putting the receipt at index 0 keeps the list consistent with the SELECTED event,
            // which also names position 0.
            receiptList.add(0, newReceipt)
            // Switches to Main so the values can be set synchronously with value rather than
            // postValue. Selection is set before the list.
            withContext(Dispatchers.Main) {
                val selectedReceiptEvent =
                    ReceiptEvent(newReceipt, ReceiptEventActionType.SELECTED, 0)
                selectedReceiptLiveData.value = Event(selectedReceiptEvent)
                receiptsLiveData.value = Event(receiptList)
            }
        }
    }

    /**
     * Builds printable pre-check lines. The layout is a header with organization name, current
     * time and cashier, a blank line, then two lines per item, then the total framed by blank
     * lines.
     */
    suspend fun generatePrecheck(items: List<ReceiptItem>): List<Line> {
        val organization =
            organizationRepository.fetchOrganization(userContext.currentOrganization!!)
        val lines = mutableListOf<Line>()
        lines.add(
            TextLine(
                left = TextPart(
                    text = organization.name,
                    size = TextSize.SMALL
                )
            )
        )
        lines.add(
            TextLine(
                left = TextPart(
                    text = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()),
                    size = TextSize.SMALL
                )
            )
        )
        lines.add(
            TextLine(
                left = TextPart(
                    text = userContext.userForCashdesk,
                    size = TextSize.SMALL
                )
            )
        )
        lines.add(
            TextLine(
                left = TextPart(
                    text = "\n",
                    size = TextSize.SMALL
                )
            )
        )

        // Starts at zero, so an empty item list still prints a header and a total of zero.
        var summ: BigDecimal = BigDecimal.ZERO
        items.forEach { item ->
            lines.add(
                TextLine(
                    left = TextPart(
                        text = item.name,
                        size = TextSize.SMALL
                    )
                )
            )
            // Each item line shows discounted unit price, quantity and discounted line total. For
            // example, a price of 50 and a quantity of 2 give 50*2=100 before PriceFormat
            // formatting.
            lines.add(
                TextLine(
                    left = TextPart(
                        text = "${PriceFormat.formatPrice(item.getPriceDiscounted())}*${
                            PriceFormat.formatQuantity(item.quantity)
                        }=${
                            PriceFormat.formatPrice(item.getPriceForAllDiscounted())
                        }",
                        size = TextSize.SMALL
                    )
                )
            )
            // The total adds up the line totals reported by each item, not price times quantity
            // worked out here.
            summ = MathUtils.sum(summ, item.getPriceForAllDiscounted())
        }
        lines.add(
            TextLine(
                left = TextPart(
                    text = "\n",
                    size = TextSize.SMALL
                )
            )
        )
        lines.add(
            TextLine(
                left = TextPart(
                    text = "Итого: ${PriceFormat.format(summ)}",
                    size = TextSize.SMALL
                )
            )
        )
        lines.add(
            TextLine(
                left = TextPart(
                    text = "\n",
                    size = TextSize.SMALL
                )
            )
        )
        return lines
    }

    /**
     * Adds the features of the given items to loadedFeatures. Features already in the set are
     * skipped.
     */
    suspend fun loadFeaturesByNomenclatureFeature(items: List<ReceiptItem>) {
        loadedFeatures.addAll(
            goodsRepository.loadFeatures(items)
        )
    }

    /**
     * Adds chosen goods to the current receipt and wires every follow-up step the repository may
     * need to a LiveData that the screen observes.
     */
    suspend fun onNomenclatureSelected(
        nomenclatureEntity: NomenclatureEntity,
        dataMatrix: String?,
        quantity: BigDecimal?
    ) {
        // Merges and saves the receipt first, so the repository works from the stored, merged item
        // list rather than a stale one.
        receiptContainer!!.receipt.items = mergeItems(receiptContainer!!)
        receiptsRepository.saveReceipt(receiptContainer!!)
        goodsRepository.addNomenclature(
            nomenclatureEntity,
            receiptType,
            receiptContainer!!,
            quantity,
            { postMessage(it, infoMessage) },
            { postMessage(it, errorMessage) },
            dataMatrix,
            { analogsLiveData.postValue(Event(it as Analogues.AnalogueDataWrapper)) },
            { },
            {
                // Opens the goods details with the entity's names and prices. The last argument is
                // left null.
                nomenclatureDataLiveData.postValue(
                    Event(
                        NomenclatureData(
                            nomenclatureEntity.id,
                            nomenclatureEntity.name,
                            nomenclatureEntity.picture,
                            nomenclatureEntity.sellingPrice,
                            nomenclatureEntity.purchasePrice,
                            null
                        )
                    )
                )
            },
            { },
            { },
            { },
            modifiersCallback = { selectedFeatureLiveData.postValue(Event(it)) },
            relatedGoodsCallback = { relateGoodsData, nomenclatureData ->
                relatedGoodsDataLiveData.postValue(Event(Pair(relateGoodsData, nomenclatureData)))
            },
            docSelectionCallback = { featuresLiveData.postValue(Event(it)) },
            calculationCallback = { openQuantity.postValue(Event(it)) },
            receiptSelectionCallback = { featureResultLiveData.postValue(Event(it)) },
            goodsSelectedCallback = { code, modifiers, relatedGoods ->
                nomenclatureEntity.code = code
                relatedGoodsLiveData.postValue(
                    Event(
                        Triple(
                            createNomenclatureData(nomenclatureEntity, BigDecimal.ONE),
                            modifiers,
                            relatedGoods
                        )
                    )
                )
            },
            activity = { code, amount ->
                viewModelScope.launch {
                    // Once the repository supplies a code and amount, the whole flow runs again in
                    // a new coroutine. This repeats the merge and save with that code as
                    // dataMatrix.
                    onNomenclatureSelected(nomenclatureEntity, code, amount)
                }
            },
            foundEvent = { loadingLiveData.postValue(Event(true)) },
            successEvent = { loadingLiveData.postValue(Event(false)) },
            postUpdateEvent = {
                receiptEventLiveData.postValue(
                    ReceiptEvent(receiptContainer!!, ReceiptEventActionType.UPDATED, null)
                )
            }
        )
    }

    /**
     * Adds goods, but first asks for confirmation when the receipt carries loyalty information.
     */
    suspend fun addNomenclatureItem(
        nomenclatureEntity: NomenclatureEntity,
        dataMatrix: String?,
        quantity: BigDecimal?
    ) {
        if (receiptContainer!!.loyaltyInfo != null) {
            // With loyalty info present, the goods are added only from the dialog's positive
            // action. Nothing in this method runs on the negative choice.
            dialogData.postValue(
                Event(
                    DialogData(
                        message = context.getString(R.string.cancel_loyalty_dialog),
                        positiveText = context.getString(R.string.yes),
                        negativeText = context.getString(R.string.cancel),
                        onPositive = {
                            viewModelScope.launch {
                                onNomenclatureSelected(nomenclatureEntity, dataMatrix, quantity)
                            }
                        },
                        receiptType = receiptType
                    )
                )
            )
        } else {
            onNomenclatureSelected(nomenclatureEntity, dataMatrix, quantity)
        }
    }

    /**
     * The pay button shows what is to pay for the receipt, its total with discounts.
     */
    fun updateTotalButton(button: Button, container: ReceiptContainerEntity, action: ReceiptEventActionType) {
        // The label and the formatted discounted total are joined with one space. The action
        // argument does not affect the text.
        button.text = context.getString(R.string.to_pay) + " " + PriceFormat.formatPrice(container.receipt.totalWithDiscount())
    }

    /**
     * Reloads the receipt and reports it as UPDATED.
     */
    suspend fun updateReceipt(receiptId: Long) = UpdateReceiptAction(this, receiptId)()
    /** A goods item whose quantity is to be entered on the quantity screen. */
    val openQuantity = MutableLiveData<Event<CalretecViewModel.Calculation>>()

    /** The analogues picked on the analogue screen: modifiers or related goods are offered next, else the goods go on the receipt. */
    fun addAnalogs(analogs: Analogues.AnalogueResultWrapper) {
        // Passes the analogues picked on the analogue screen to the repository. The final callback
        // posts UPDATED only when a current receipt exists, so a null receipt is skipped here
        // rather than throwing.
        viewModelScope.launch {
            goodsRepository.selectAnalogues(
                analogs,
                { selectedFeatureLiveData.postValue(Event(it)) },
                { relatedGoodsData, nomenclatureData -> relatedGoodsDataLiveData.postValue(Event(Pair(relatedGoodsData, nomenclatureData))) },
                receiptType,
                receiptContainer,
                { postMessage(it, infoMessage) },
                { postMessage(it, errorMessage) },
                { loadingLiveData.postValue(Event(true)) },
                { loadingLiveData.postValue(Event(false)) },
                { receiptContainer?.let { receiptEventLiveData.postValue(ReceiptEvent(it, ReceiptEventActionType.UPDATED, null)) } }
            )
        }
    }

    /** The related goods picked for a goods item go on the receipt, which is then reloaded. */
    fun applyRelatedGoods(request: NomenclatureRepository.ReceiptRequest, container: ReceiptContainerEntity) {
        viewModelScope.launch {
            // Works on the container passed in rather than receiptContainer. Errors go straight to
            // errorMessage, and the returned id starts a reload through updateReceipt in its own
            // coroutine.
            goodsRepository.addRelatedGoodToReceipt(request, container, receiptType, errorMessage) { id ->
                viewModelScope.launch { updateReceipt(id) }
            }
        }
    }
}
