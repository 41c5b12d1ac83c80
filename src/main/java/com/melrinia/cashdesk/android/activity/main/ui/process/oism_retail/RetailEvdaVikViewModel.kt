/*
 * Checks the marking codes on one retail receipt. It loads the receipt named by the saved-state id
 * and clears earlier check results. Items whose raw code is of type KMK or GS1_M are wrapped into
 * item view models and published through itemsLiveData. Online and offline check responses arrive
 * with an item uid. They record blocked or sold codes in soldMarkCodesByUid, may reset the price
 * of tobacco items to the MRP, post the response to the item, and store and save the result.
 * setIndustryRequisite later merges edited items and builds industry requisites from those stored
 * results. receiptContainer is filled by a coroutine started in init, so any call that reads it
 * before that load ends throws.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper
import app.evdavik.nav.EvdaVikVisibilityState
import app.evdavik.nav.MarkInfo
import app.evdavik.nav.RetailEvdaVikItemViewModel
import app.receipts.retail.ReceiptEvent
import app.repository.CrptRepository
import app.repository.RepositoryDependencies
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.SoldMarkCodesRepository
import app.repository.EvneVexRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Most methods reach the receipt through getReceiptContainer(), so they must run only after the
 * load started in init has finished.
 */
class RetailEvdaVikViewModel
constructor(
    private val context: Context,
    private val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val tradeObjectRepository: EvneVexRepository,
    val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    val kktOperationsRepository: RepositoryDependencies,
    private val soldMarkCodesRepository: SoldMarkCodesRepository,
    state: SavedStateHandle,
) : BaseViewModel() {
    var isPriceCheckEnabled = false

    // Renames the generated JVM getter, which would otherwise have the same JVM name as the
    // explicit getReceiptContainer() function below.
    @get:JvmName("receiptContainerProperty")
    lateinit var receiptContainer: ReceiptContainerEntity
    // Read once from SavedStateHandle in init and never changed afterwards.
    val receiptId: Long
    val oismDisabled: Boolean
    private val czDisabled: Boolean
    val receiptType: ReceiptType
    // Shared by both response handlers, checkSoldElteTec and the tobacco MRP check. The code here
    // only ever sets it to true.
    var hasBlockedMarkCode = false
    var hasPendingChanges = false

    val markCodeBuffer = EvdaVikVisibilityState()
    val itemsLiveData = MutableLiveData<List<RetailEvdaVikItemViewModel>>(emptyList())
    val itemsState = itemsLiveData
    val receiptContainerLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptContainerState = receiptContainerLiveData
    val disabledLiveData = MutableLiveData<Event<Boolean>>()
    val resultLiveData = MutableLiveData<ReceiptEvent>()
    // Maps an item uid to the marking codes recorded for it as sold or blocked. addSoldMarkCode
    // keeps each list free of duplicates.
    val soldMarkCodesByUid = HashMap<String, MutableList<MarkInfo>>()
    val navigationLiveData = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()
    val eventLiveData = MutableLiveData<Event<Any>>()
    val updatedItemsLiveData = MutableLiveData<Event<Pair<List<ReceiptItem>?, Long>>>()
    val updatedItemsState = updatedItemsLiveData

    init {
        // A missing "id" argument makes this throw at construction time.
        receiptId = state.get<Long>("id")!!
        oismDisabled = state["oism_disabled"] ?: false
        czDisabled = state["cz_disabled"] ?: false
        receiptType = state["receiptType"] ?: ReceiptType.SALE
        // Runs asynchronously, so the constructor returns before receiptContainer is assigned.
        viewModelScope.launch {
            // Throws inside the coroutine if no receipt exists for this id.
            receiptContainer = receiptsRepository.receiptDao.findById(receiptId)!!
            // Old online and offline results are dropped, so each item must be checked again
            // before its result is stored.
            for (item in getReceiptContainer().receipt.items) {
                item.markResult = null
                item.markCzResult = null
            }
            // The item view models wrap these filtered items, so items with no raw code or another
            // code type get no check row.
            val items: List<ReceiptItem> = getMarkableItems()
            val mutableItems: MutableList<RetailEvdaVikItemViewModel> = mutableListOf()
            mutableItems.addAll(
                items.map {
                    RetailEvdaVikItemViewModel(
                        userContext,
                        it,
                        oismDisabled,
                        czDisabled,
                        receiptType,
                    )
                }
            )
            itemsLiveData.postValue(mutableItems)
            receiptContainerLiveData.postValue(Event(getReceiptContainer()))
        }
    }

    // Records the item's raw code as sold. It does this unless the simplified-decision setting is
    // on and the operation was not cancelled, in which case a response whose info code is -1 is
    // skipped. A null info still counts as "not -1" and is recorded. When operationCanceled is
    // true, the code is always recorded.
    fun handleMarkCodeCzInfo(
        itemViewModel: RetailEvdaVikItemViewModel,
        markCodeCzInfo: MarkCodeCzInfo,
        operationCanceled: Boolean,
    ) {
        val markInfo = MarkInfo(itemViewModel.item.rawCode!!, itemViewModel.item.uid, null)
        val soldMarkCodes = soldMarkCodesByUid[itemViewModel.item.uid]
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE) && !operationCanceled) {
            if (markCodeCzInfo.info?.code != -1) {
                addSoldMarkCode(soldMarkCodes, markInfo, itemViewModel)
            }
        } else {
            addSoldMarkCode(soldMarkCodes, markInfo, itemViewModel)
        }
    }

    // Callers pass the list currently stored for this uid. A null list creates a new one-element
    // list, and an existing list only gains markInfo if it does not already contain it.
    fun addSoldMarkCode(
        soldMarkCodes: MutableList<MarkInfo>?,
        markInfo: MarkInfo,
        itemViewModel: RetailEvdaVikItemViewModel,
    ) {
        if (soldMarkCodes == null) {
            soldMarkCodesByUid[itemViewModel.item.uid] =
                mutableListOf(markInfo)
        } else if (!soldMarkCodes.contains(
                markInfo
            )
        ) {
            soldMarkCodes.add(markInfo)
        }
    }

    // Returns true when the sale may go on: non-tobacco items, a missing info and an empty codes
    // list all pass. Only the first returned code is checked. A false result also logs the message
    // and passes it to onError.
    suspend fun validateTobaccoMrp(
        item: ReceiptItem,
        markCzInfo: MarkCodeCzInfo?,
        onError: ((msg: String) -> Unit)? = null,
    ): Boolean {
        if (item.markType != MarkType.TOBACCO) {
            return true
        }
        if (markCzInfo?.info == null) {
            return true
        }
        val response = markCzInfo.info?.codes?.firstOrNull() ?: return true

        val mrp = response.mrp
        val smp = response.smp
        val groupIds = response.groupIds
        val packageType = response.packageType
        val packageQuantity = response.packageQuantity
        // Group id 16 takes the minimum-price branch. Group id 3 takes the branch that compares
        // the values and may change the price. Group 16 is checked first.
        val isMrpGroup = groupIds?.contains(16) == true
        val isSmpGroup = groupIds?.contains(3) == true

        if (isMrpGroup && mrp != null) {
            // The MRP is given in hundredths: 12500 becomes 125.00. With a price of 120.00 the
            // sale is rejected, and with 130.00 it passes.
            val priceMrp = BigDecimal(mrp).movePointLeft(2)
            if (priceMrp <= item.price) {
                return true
            } else {
                val errMsg = context.getString(R.string.mrp_min_retail_sale_prohibited)
                crptRepository.insertLog(errMsg, userContext.requiredOrgId())
                onError?.invoke(errMsg)
                return false
            }
        } else if (isSmpGroup) {
            if (mrp != null) {
                // без МРП-ограничения (smp == null) цена всё равно приводится к МРЦ
                val priceSmp: Long? =
                    if (smp != null) {
                        // For a "GROUP" package, compared case-insensitively after trimming, the
                        // per-unit value is scaled by the pack count. For example, smp 10000 with
                        // packageQuantity 10 gives 100000, and a missing quantity counts as 1.
                        if (packageType?.trim()?.let { it.equals("GROUP", true) } ==
                            true
                        ) {
                            smp * (packageQuantity?.toLong() ?: 1L)
                        } else {
                            smp
                        }
                    } else {
                        null
                    }
                // With mrp 90000 and priceSmp 100000 the sale is rejected. This branch, unlike the
                // group-16 branch, also posts the message to errorMessage.
                if (priceSmp != null && mrp < priceSmp) {
                    val errMsg = context.getString(R.string.mrp_sale_prohibited)
                    crptRepository.insertLog(errMsg, userContext.requiredOrgId())
                    ProviderHelper.postMessage(errMsg, errorMessage)
                    onError?.invoke(errMsg)
                    return false
                } else {
                    // Otherwise the item price is forced to the MRP and the method returns true.
                    // If mrp is null in this group, nothing changes.
                    makeNewPriceForTobacco(mrp, item)
                }
            }
        }
        return true
    }

    // Works only when local storage of sold codes is enabled. The lookup runs in its own
    // coroutine, and the outcome is posted to the item's processedLive. An empty code posts false
    // without a lookup.
    fun checkMarkCodeInSalesArchive(itemViewModel: RetailEvdaVikItemViewModel) {
        if (userContext.getBooleanProperty(BoolPref.LOCAL_STORAGE_OF_SOLD_KM)) {
            val code: String = itemViewModel.item.rawCode ?: return
            viewModelScope.launch {
                val hasMark = code.isNotEmpty() && soldMarkCodesRepository.hasSoldMarkCode(code)
                itemViewModel.processedLive.postValue(hasMark)
            }
        }
    }

    // Checks every listed item against the local archive of sold codes. A match marks the item as
    // processed, sets hasBlockedMarkCode and records the code. Any exception is logged and
    // swallowed, so items after the failing one are not checked.
    suspend fun checkSoldElteTec() {
        if (!userContext.getBooleanProperty(BoolPref.LOCAL_STORAGE_OF_SOLD_KM)) {
            return
        }
        try {
            // Before init posts the items, the value is the initial empty list, so the loop simply
            // does nothing.
            val itemViewModels = itemsLiveData.value ?: return
            for (itemViewModel in itemViewModels) {
                val markCode = itemViewModel.item.rawCode ?: continue
                val hasMark = markCode.isNotEmpty() && soldMarkCodesRepository.hasSoldMarkCode(markCode)
                if (hasMark) {
                    itemViewModel.processedLive.postValue(true)
                    hasBlockedMarkCode = true
                    addSoldMarkCode(
                        soldMarkCodesByUid[itemViewModel.item.uid],
                        MarkInfo(markCode, itemViewModel.item.uid, null),
                        itemViewModel,
                    )
                }
            }
        } catch (e: Exception) {
            Log.d(
                "checkSoldElteTec",
                "Ошибка проверки позиций на наличие КМ в архиве продаж"
            )
            e.printStackTrace()
        }
    }

    // The returned list holds the receipt's own item objects. Items with a null raw code are
    // skipped.
    fun getMarkableItems(): ArrayList<ReceiptItem> {
        val items: MutableList<ReceiptItem> = getReceiptContainer().receipt.items
        val markableItems = ArrayList<ReceiptItem>()
        for (item in items) {
            item.rawCode?.let {
                val markCodeType: MarkCodeEnum = AppSettings.detectMarkCodeType(it)
                if (
                    markCodeType == MarkCodeEnum.KMK ||
                        markCodeType == MarkCodeEnum.GS1_M
                ) {
                    markableItems.add(item)
                }
            }
        }
        return markableItems
    }

    suspend fun deleteOldSoldCodes(threshold: Long) = soldMarkCodesRepository.soldMarkCodeDao.deleteExpiredMarkCodes(threshold)

    // Throws UninitializedPropertyAccessException if called before init's coroutine has assigned
    // receiptContainer.
    fun getReceiptContainer(): ReceiptContainerEntity {
        return receiptContainer
    }

    // Converts the MRP as in validateTobaccoMrp. compareTo ignores scale, so 125.0 and 125.00 are
    // treated as equal, and no save or log happens.
    suspend fun makeNewPriceForTobacco(mrp: Long, item: ReceiptItem) {
        val priceMrp = BigDecimal(mrp).movePointLeft(2)
        if (item.price.compareTo(priceMrp) == 0) return
        item.price = priceMrp
        // origPrice is overwritten too, so the adjusted price becomes the item's base price.
        item.origPrice = priceMrp
        // Saves the whole receipt, not only this item, and waits for the save before logging.
        receiptsRepository.saveReceipt(getReceiptContainer())

        // Логируем изменение цены
        val changeLogMessage = context.getString(R.string.mrp_price_adjusted_log, item.name)
        crptRepository.insertLog(changeLogMessage, userContext.requiredOrgId())
    }

    // Handles a result from the local module, read from localModuleResult.codes instead of codes.
    // Only the first code is used.
    suspend fun markCzOfflineResponse(uid: String, markCzInfo: MarkCodeCzInfo) {
        val response = markCzInfo.info?.localModuleResult?.codes?.firstOrNull()

        // Evaluated before the uid lookup, so the flag can be set even when no listed item has
        // this uid.
        if (
            !hasBlockedMarkCode &&
                markCzInfo.info?.localModuleResult?.codes?.isNotEmpty() == true &&
                response != null &&
                response.isBlocked
        ) {
            hasBlockedMarkCode = true
        }

        val itemViewModel = itemsLiveData.value?.firstOrNull { it.item.uid == uid } ?: return
        val item = itemViewModel.item
        // Here blocked codes are recorded directly, without the simplified-decision check in
        // handleMarkCodeCzInfo.
        if (response != null && response.isBlocked) {
            addSoldMarkCode(
                soldMarkCodesByUid[item.uid],
                MarkInfo(item.rawCode!!, item.uid, null),
                itemViewModel,
            )
        }
        val mrp = response?.mrp
        // Unlike validateTobaccoMrp, there is no group or minimum-price check here. Any tobacco
        // item with an MRP gets that price.
        if (mrp != null && item.markType == MarkType.TOBACCO) {
            makeNewPriceForTobacco(mrp, item)
        }
        markCzInfo.info?.let { itemViewModel.responseLive.postValue(it) }
        checkMarkCodeInSalesArchive(itemViewModel)

        // With info code -11 the response is shown to the item but not stored on it or saved.
        if (markCzInfo.info?.code != -11) {
            item.markCzResult = markCzInfo
            // Launched without waiting, so this method returns before the save completes.
            viewModelScope.launch {
                receiptsRepository.saveReceipt(getReceiptContainer())
            }
        }
    }

    // Handles an online result. With info code -10, validation is skipped, and the result is
    // posted but not stored or saved.
    suspend fun markCzResponse(uid: String, markCzInfo: MarkCodeCzInfo) {
        val response = markCzInfo.info?.codes?.firstOrNull()

        // This uses the plain validity check even when the permission-regime setting is on below,
        // so the flag can be set for a code that is accepted there.
        if (
            !this.hasBlockedMarkCode &&
                markCzInfo.info?.codes?.isNotEmpty() == true &&
                !MarkCodeProductResponse.isMarkValid(response)
        ) {
            this.hasBlockedMarkCode = true
        }

        val itemViewModel = itemsLiveData.value?.firstOrNull { it.item.uid == uid } ?: return

        // The first two handleMarkCodeCzInfo calls pass false, so the simplified-decision rule on
        // code -1 can still skip recording.
        var operationIsCanceled: Boolean = false
        var errorTobaccoMessage: String? = null

        if (markCzInfo.info?.code != -10) {
            if (userContext.getBooleanProperty(BoolPref.IGNORE_CRPT_TYPES)) {
                // The permission-regime map is parsed from the CRPT_TYPES string preference. Codes
                // that pass this check skip the tobacco MRP check.
                if (
                    !MarkCodeProductResponse.isMarkValidWithPermissionRegime(
                        response,
                        AppSettings.fromJsonMap(
                            userContext.getStringProperty(StringPref.CRPT_TYPES),
                            String::class.java,
                            Boolean::class.javaObjectType,
                        ) as Map<String, Boolean>,
                    )
                ) {
                    handleMarkCodeCzInfo(itemViewModel, markCzInfo, operationIsCanceled)
                }
            } else if (!MarkCodeProductResponse.isMarkValid(response)) {
                handleMarkCodeCzInfo(itemViewModel, markCzInfo, operationIsCanceled)
            } else {
                // The lambda stores the message in errorTobaccoMessage, and it is copied into the
                // response below.
                val mrpValid =
                    validateTobaccoMrp(itemViewModel.item, markCzInfo) { msg ->
                        errorTobaccoMessage = msg
                    }
                if (!mrpValid) {
                    operationIsCanceled = true
                    markCzInfo.info?.errorTobaccoMessage = errorTobaccoMessage
                    // Passing true makes handleMarkCodeCzInfo record the code whatever the
                    // simplified-decision setting is.
                    handleMarkCodeCzInfo(itemViewModel, markCzInfo, operationIsCanceled)
                    hasBlockedMarkCode = true
                }
            }
        }
        markCzInfo.info?.let { itemViewModel.responseLive.postValue(it) }

        checkMarkCodeInSalesArchive(itemViewModel)

        if (markCzInfo.info?.code != -10) {
            itemViewModel.item.markCzResult = markCzInfo
            viewModelScope.launch {
                receiptsRepository.saveReceipt(getReceiptContainer())
            }
        }
    }

    // First replaces receipt items with entries of the same uid from items. Then it builds
    // industry requisites for each item whose stored online or offline result has a non-empty
    // reqId and a reqTimestamp. The receipt is not saved here. Any exception is logged and posted,
    // and items changed before the failure keep their changes.
    suspend fun setIndustryRequisite(items: List<ReceiptItem>?) {
        try {
            if (items != null) {
                // The replacement is done in place by index. If several updated items share a uid,
                // the last one wins.
                for ((count, item) in getReceiptContainer().receipt.items.withIndex()) {
                    for (updatedItem in items) {
                        if (updatedItem.uid == item.uid) {
                            getReceiptContainer().receipt.items[count] = updatedItem
                        }
                    }
                }
            }
            for (item in getReceiptContainer().receipt.items) {
                // Looked up again for every item with the same id, so every item gets the same
                // result.
                val evneVex: EvneVexEntity? =
                    tradeObjectRepository.tradeObjectDao.findTradeObjectById(userContext.requiredToId())
                val mdlpId: String? = evneVex?.mdlp
                val markResultItem = item.markCzResult ?: continue
                val markCodeResponse = markResultItem.info ?: continue
                val reqId: String? = markCodeResponse.reqId
                if (reqId.isNullOrEmpty()) {
                    continue
                }
                val reqTimestamp: Long? = markCodeResponse.reqTimestamp
                // Non-drug items get a single general requisite, which replaces any existing ones.
                if (reqTimestamp != null && item.markType != MarkType.MEDICAMENT &&
                    item.markType != MarkType.PRESCRIPTION_DRUG &&
                    item.markType != MarkType.VETERINARY_DRUG &&
                    item.markType != MarkType.VETERINARY_PRESCRIPTION_DRUG
                ) {
                    val requisite =
                        IndustryRequisite.requisite(
                            reqId,
                            reqTimestamp.toString(),
                            markCodeResponse.localModuleResult?.inst,
                            markCodeResponse.localModuleResult?.version,
                        )
                    item.industryRequisites = listOf(requisite)
                } else if (reqTimestamp != null &&
                    (item.markType == MarkType.PRESCRIPTION_DRUG ||
                        item.markType == MarkType.MEDICAMENT) &&
                    mdlpId != null
                ) { // Лекарства по рецепту
                    val requisite: IndustryRequisite =
                        IndustryRequisite.prescriptionDrugRequisite(
                            item,
                            mdlpId,
                            reqId,
                            reqTimestamp.toString(),
                            markCodeResponse.localModuleResult?.inst,
                            markCodeResponse.localModuleResult?.version,
                        )
                    // данные рецепта переносим из уже заданного реквизита, если он есть
                    val recipeNumber =
                        item.industryRequisites?.firstOrNull()?.recipeNumber
                    val recipeSeries =
                        item.industryRequisites?.firstOrNull()?.recipeSeries
                    val recipeRegistrationDate =
                        item.industryRequisites?.firstOrNull()?.recipeRegistrationDate
                    requisite.recipeNumber = recipeNumber
                    requisite.recipeSeries = recipeSeries
                    requisite.recipeRegistrationDate = recipeRegistrationDate
                    // Only the first existing requisite supplies the carried-over prescription
                    // fields. Everything after it is dropped.
                    item.industryRequisites = listOf(requisite)
                } else if (reqTimestamp != null &&
                    (item.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG ||
                        item.markType == MarkType.VETERINARY_DRUG)
                ) {
                    val requisite =
                        IndustryRequisite.veterinaryPrescriptionDrugRequisite(
                            item,
                            reqId,
                            reqTimestamp.toString(),
                            markCodeResponse.localModuleResult?.inst,
                            markCodeResponse.localModuleResult?.version,
                        )
                    // данные рецепта переносим из уже заданного реквизита, если он есть
                    val recipeNumber =
                        item.industryRequisites?.firstOrNull()?.recipeNumber
                    val recipeRegistrationDate =
                        item.industryRequisites?.firstOrNull()?.recipeRegistrationDate
                    requisite.recipeNumber = recipeNumber
                    requisite.recipeRegistrationDate = recipeRegistrationDate
                    item.industryRequisites = listOf(requisite)
                }
            }
        } catch (e: Exception) {
            val errorMsg = "Не удалось записать индустриальный реквизит. Ошибка: ${e.message}"
            crptRepository.insertLog(errorMsg, userContext.requiredOrgId())
            ProviderHelper.postMessage(errorMsg, errorMessage)
        }
    }

}
