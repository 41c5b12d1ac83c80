/*
 * Loads a receipt and its online order by ids from the saved state, turns the receipt's marked
 * lines into per-line view models, and uses their stored mark check results to choose which of the
 * empty, progress and button views the screen shows. If the receipt's marks were never validated,
 * the receipt is instead handed straight back through receiptResult. Later answers from the remote
 * check and from the local module arrive through the two verify methods, keyed by line uid. Each
 * answer updates its line, and marks judged invalid or blocked are gathered per order item in
 * invalidMarksByItem. receiptContainer and orderContainer are set only inside the init coroutine,
 * so any method that reads them needs that coroutine to have finished.
 */
package app.check.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.database.migrations.ProviderHelper.postMessage
import app.repository.CrptRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.RepositoryDependencies
import app.repository.EvneVexRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.launch

/**
 * state is read only while the properties below are initialized and is not kept as a property.
 */
class EvdaVikViewModel(val context: Context, val userContext: UserContext, val receiptsRepository: ReceiptsRepository, val onlineOrdersRepository: OnlineOrdersRepository, val receiptSessionsRepository: ReceiptSessionsRepository, tradeObjectRepository: EvneVexRepository, val organizationRepository: OrganizationRepository, val crptRepository: CrptRepository, val kktOperationsRepository: RepositoryDependencies, val logger: FileLogger,  state: SavedStateHandle) : BaseViewModel() {
    /**
     * Reading either container before the init coroutine assigns it throws
     * UninitializedPropertyAccessException; if loading the receipt fails, receiptContainer stays
     * unset for the life of the view model.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    lateinit var orderContainer: OnlineOrderContainer
    val bindingState = EvdaVikViewState()

    val receiptId: Long? = state.get("id")
    /**
     * The order id arrives as a String. A value such as "12a" parses to null, which stops the init
     * coroutine before anything loads.
     */
    val orderId: Long? = state.get<String>("orderId")?.toLongOrNull()

    /**
     * A missing flag counts as false; both flags are passed to every line view model built in
     * init.
     */
    val oismDisabled: Boolean = state.get<Boolean>("oism_disabled") ?: false
    val czDisabled: Boolean = state.get<Boolean>("cz_disabled") ?: false

    val items: MutableLiveData<List<EvdaVikItemViewModel>> = MutableLiveData(emptyList())
    /**
     * itemsLiveData is the same object as items, not a read-only view of it; receiptResultLiveData
     * likewise aliases receiptResult.
     */
    val itemsLiveData = items
    val receiptResult = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptResultLiveData = receiptResult

    var loaded = false
    /**
     * Set to true by the verify methods whenever a line's answer leads to collectMark; nothing in
     * this class resets it.
     */
    var saving = false
    var reported = false

    val saveResult = MutableLiveData<Event<Boolean>>()

    /**
     * Keyed by the order item's UUID; putMark keeps each list free of marks that MarkInfo's equals
     * treats as the same.
     */
    val invalidMarksByItem = HashMap<String, MutableList<MarkInfo>>()

    val reportResult = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    init {
        viewModelScope.launch {
            // The properties are copied into locals so the null checks smart-cast them for the
            // calls below.
            val checkId = receiptId
            if (checkId == null) {
                logger.log("EvdaVikViewModel. Ошибка: receiptId равен null")
                return@launch
            }
            val orderId = orderId
            if (orderId == null) {
                logger.log("EvdaVikViewModel. Ошибка: orderId равен null")
                return@launch
            }

            try {
                // The !! turns a missing receipt into an exception, so a null result and a failing
                // lookup both end here with only a log line.
                receiptContainer = receiptsRepository.getReceipt(checkId)!!
            } catch (e: Exception) {
                logger.log("EvdaVikViewModel. Ошибка загрузки чека с id: $receiptId")
                return@launch
            }
            // This call is outside the try, so its failure ends the coroutine without the log line
            // above.
            orderContainer = onlineOrdersRepository.loadOrderById(orderId)

            // Only the items that filterMarkedItems keeps become lines on screen and take part in
            // the checks below.
            val itemsList = AppSettings.filterMarkedItems(receiptContainer)

            val items = mutableListOf<EvdaVikItemViewModel>()
            items.addAll(itemsList.map { EvdaVikItemViewModel(userContext, it, oismDisabled, czDisabled) })
            // postValue hands the list to the main thread asynchronously, so observers may see it
            // after the visibility changes below.
            this@EvdaVikViewModel.items.postValue(items)

            if (receiptContainer.receipt.marksValidated) {

                // mark check results that need a decision by the cashier
                val needForceCheckMarks  =
                    itemsList.any {
                        // A line whose stored result is in this set needs a decision, whatever the
                        // remote check answered.
                        it.markResult in listOf(-1, 1, 5, 7, 17, 0, 3, 8, 19)
                    } || itemsList.any { itemByPositionValidated ->
                        val localModuleResult = itemByPositionValidated.markCzResult?.info?.localModuleResult
                        // With a local module result, a line is valid only if its first code is
                        // not blocked and the info code is 0. A line with no markCzResult has a
                        // null code and so counts as invalid.
                        val valid = if (localModuleResult != null) {
                            localModuleResult.codes?.firstOrNull()?.isBlocked != true &&
                                itemByPositionValidated.markCzResult?.info?.code == 0
                        } else {
                            // Without a local module result, the first remote code decides, and an
                            // empty or absent code list passes null to isMarkValid.
                            val codes = itemByPositionValidated.markCzResult?.info?.codes
                            MarkCodeProductResponse.isMarkValid(
                                if (!codes.isNullOrEmpty()) itemByPositionValidated.markCzResult?.info?.codes?.get(0) else null
                            ) && itemByPositionValidated.markCzResult?.info?.code == 0
                        }
                        !valid
                    }

                when {
                    needForceCheckMarks -> {

                        if (userContext.getBooleanProperty(
                                BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE
                            )
                        ) {
                            // Nesting all over the same list gives the same result as asking
                            // whether every line is valid, and an empty list gives true. Example:
                            // two lines, one with markResult 5, both with code 0 and unblocked
                            // codes; needForceCheckMarks is true, info is true, so the empty view
                            // shows and the buttons hide.
                            val info = itemsList.all { itemByPositionValidated ->
                                itemsList.all { itemByPositionAllValidated ->
                                    val localModuleResult = itemByPositionAllValidated.markCzResult?.info?.localModuleResult
                                    if (localModuleResult != null) {
                                        localModuleResult.codes?.firstOrNull()?.isBlocked != true &&
                                            itemByPositionAllValidated.markCzResult?.info?.code == 0
                                    } else {
                                        val codes = itemByPositionAllValidated.markCzResult?.info?.codes
                                        MarkCodeProductResponse.isMarkValid(
                                            if (!codes.isNullOrEmpty()) itemByPositionAllValidated.markCzResult?.info?.codes?.get(0) else null
                                        ) && itemByPositionAllValidated.markCzResult?.info?.code == 0
                                    }
                                }
                            }
                            // The button stays visible only when at least one line fails the
                            // validity rule.
                            if (info) {
                                bindingState.emptyVisibility = View.VISIBLE
                                // data binding id of the changed property
                                bindingState.notifyPropertyChanged(125)

                                bindingState.setProgressVisibility(View.GONE)

                                bindingState.setButtonVisibility(View.GONE)
                            } else {
                                bindingState.setProgressVisibility(View.GONE)

                                bindingState.setButtonVisibility(View.VISIBLE)
                            }
                        } else {
                            // Without simplified decisions the progress stays visible, and the
                            // button shows only when the order's payment list is null or empty.
                            bindingState.setProgressVisibility(View.VISIBLE)

                            val orderPayments = orderContainer.onlineOrderPayments

                            if (!orderPayments.isNullOrEmpty()) {
                                bindingState.setButtonVisibility(View.GONE)
                            } else {
                                bindingState.setButtonVisibility(View.VISIBLE)
                            }

                        }
                    }

                    else -> {
                        // No line needs a decision, so only the empty view is shown and the
                        // progress and button views are left as they are.
                        bindingState.emptyVisibility = View.VISIBLE

                        // data binding id of the changed property
                        bindingState.notifyPropertyChanged(125)
                    }
                }
            } else {
                // The receipt is handed back unchanged as a one-shot Event, without touching any
                // view state.
                receiptResult.postValue(Event(receiptContainer))

            }
        }
    }

    /**
     * Reads receiptContainer, so it must run only after the init coroutine has loaded it.
     */
    suspend fun writeIndustryRequisites(){
        try {
            receiptContainer.receipt.items.forEach { it ->
                if (it.markCzResult?.info != null) {
                    val reqIdData = it.markCzResult!!.info!!.reqId
                    if (reqIdData.isNullOrEmpty().not()) {
                        val reqTimestampData = it.markCzResult!!.info!!.reqTimestamp
                        // A line gets a requisite only if it has a non-empty request id and a
                        // timestamp, and it is neither a medicament nor a veterinary drug.
                        if (reqTimestampData != null && it.markType != MarkType.MEDICAMENT && it.markType != MarkType.VETERINARY_DRUG){
                            val reqIdVar = it.markCzResult!!.info!!.reqId!!
                            val reqTimestampVar = it.markCzResult!!.info!!.reqTimestamp!!.toString()
                            val reqInstVar = it.markCzResult!!.info!!.localModuleResult?.inst
                            val reqVersionVar = it.markCzResult!!.info!!.localModuleResult?.version

                            // Any earlier requisites on the item are replaced by this single one;
                            // inst and version are null when there is no local module result.
                            it.industryRequisites = listOf(
                                IndustryRequisite.requisite(
                                    reqIdVar,
                                    reqTimestampVar,
                                    reqInstVar,
                                    reqVersionVar
                                )
                            )
                        }
                    }
                }
            }
        }
        catch (e:Exception){
            // An exception stops the loop, so items already handled keep their new requisites. The
            // text is logged under the user's organization and posted as an error message.
            val TEXTPLUS = "Не удалось записать индустриальный реквизит. Ошибка: ${e.message}"
            val orgId: String = userContext.requiredOrgId()
            crptRepository.insertLog(TEXTPLUS, orgId)
            postMessage(TEXTPLUS, errorMessage)
        }

    }

    /**
     * Request id, timestamp, errors and raw code come from the line's stored result, inst and
     * version come from the given answer, and the barcode is taken from trimmed rather than from
     * the item.
     */
    fun buildMarkCheck(itemAnother: EvdaVikItemViewModel,trimmed:String,czMarkCodeInfo: MarkCodeCzInfo?): MarkCheck {
        val item = itemAnother.item
        return MarkCheck(
            czVerifyReqId = item.markCzResult?.info?.reqId,
            nomenclatureId = item.nomenclatureId,
            czVerifyReqTimestamp = item.markCzResult?.info?.reqTimestamp,
            czVerifiedErrorsDescr = ReceiptServerItem.buildCzErrorsString(item.markCzResult?.info?.codes),
            markRawCode = item.rawCode,
            barcode = trimmed,
            markType = item.markType,
            inst = czMarkCodeInfo?.info?.localModuleResult?.inst,
            version = czMarkCodeInfo?.info?.localModuleResult?.version
        )
    }


    fun collectMark(itemAnother: EvdaVikItemViewModel, czMarkCodeInfo: MarkCodeCzInfo) {
        val marksList = invalidMarksByItem[itemAnother.item.orderItemUUID]
        // rawCode!! throws for a line without a raw code; processed starts as null.
        val markInfo = MarkInfo(mark = itemAnother.item.rawCode!!, receiptItemUUID = itemAnother.item.uid, processed = null)
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DECISION_MAKING_LABELED_GOODS_SALE)) {
            // In simplified mode, answers with code -1 or -10 are not collected; otherwise every
            // call collects.
            if (czMarkCodeInfo.info?.code != -1 && czMarkCodeInfo.info?.code != -10) {
                putMark(marksList, markInfo, itemAnother)
            }
        } else {
            putMark(marksList, markInfo, itemAnother)
        }
    }

    fun putMark(marksList: MutableList<MarkInfo>?, markInfo: MarkInfo, itemAnother: EvdaVikItemViewModel) {
        if (marksList == null) {
            // The first mark for an order item creates its list. marksList must be the list stored
            // under that same key, and a null orderItemUUID throws here.
            invalidMarksByItem[itemAnother.item.orderItemUUID!!] = listOf(markInfo).toMutableList()
        } else {
            // contains relies on MarkInfo's equals, so repeated answers for the same mark do not
            // duplicate it.
            if (!marksList.contains(markInfo)) {
                marksList.add(markInfo)
            }
        }
    }

    /**
     * The CDN's answer on the mark of line uid: shown on the line and, unless the CDN was not asked
     * (-10), kept on it; a mark it finds invalid is held for removal.
     */
    suspend fun verifyProductMarkCode(uid: String, czMarkCodeInfo: MarkCodeCzInfo) {
        // Returns quietly when the items list is null or no line has this uid.
        val itemAnother = items.value?.firstOrNull { it.item.uid == uid } ?: return
        czMarkCodeInfo.info?.let { itemAnother.markCodeResponseData.postValue(it) }
        if (czMarkCodeInfo.info?.code == -10) return
        itemAnother.item.markCzResult = czMarkCodeInfo
        // Only the first remote code is judged. saving is set even when collectMark then skips the
        // mark in simplified mode.
        if (!MarkCodeProductResponse.isMarkValid(czMarkCodeInfo.info?.codes?.firstOrNull())) {
            saving = true
            collectMark(itemAnother, czMarkCodeInfo)
        }
        // Runs for every answer that is stored, whether the mark is valid or not.
        markCzResponse(itemAnother)
    }

    /**
     * The local module's answer on the mark of line uid: shown on the line and, unless it gave none
     * (-11), kept on it; a mark whose first code is blocked is held for removal.
     */
    suspend fun verifyOfflineAuthState(uid: String, czMarkCodeInfo: MarkCodeCzInfo) {
        val itemAnother = items.value?.firstOrNull { it.item.uid == uid } ?: return
        // The first local module code is read before the -11 check, and it may be null.
        val result = czMarkCodeInfo.info?.localModuleResult?.codes?.firstOrNull()
        czMarkCodeInfo.info?.let { itemAnother.markCodeResponseData.postValue(it) }
        if (czMarkCodeInfo.info?.code == -11) return
        itemAnother.item.markCzResult = czMarkCodeInfo
        // A missing or unblocked code leaves the mark uncollected.
        if (result != null && result.isBlocked) {
            saving = true
            collectMark(itemAnother, czMarkCodeInfo)
        }
        markCzOfflineResponse(czMarkCodeInfo, itemAnother, result)
    }

    fun openMarkInfo(itemAnother: MarkInfoDataWrapper, view: View) {
        if (!userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON)) {
            // The directions carry the wrapper as their marks argument, and no deletion happens on
            // this path.
            val action = EvdaVikToReasonDeleteDirections()
            action.setMarksInfo(itemAnother)
            return view.findNavController().navigate(action)
        } else {
            viewModelScope.launch {
                // Every invalid mark of every order item is dropped; with the permission to delete
                // without a reason, no reason is given.
                deleteLogic(itemAnother.orderItemsInvalidMarks, null)
            }
        }
    }
}
