/*
 * Loads a receipt using the id from saved state. It keeps the items whose raw code is classified
 * as a KMK or GS1_M mark and exposes them as ReceiptItemState rows, together with the loaded
 * receipt. The oism_disabled and cz_disabled flags from saved state are passed into every row.
 * setIndustryRequisite is a separate suspend step that copies the request id and timestamp from
 * each item's CZ check result into its industry requisites. It reads receiptContainer, so it must
 * run after the init coroutine has assigned it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.MarkCodeEnum
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.repository.CrptRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import utils.PurchaseOrderUtils
import j9.DimensionUtils
import m5.ReceiptItemState
import m5.RequestTracker
import kotlinx.coroutines.launch

class EvdaVikViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptSessionsRepository: ReceiptSessionsRepository,
    private val tradeObjectRepository: EvneVexRepository,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Assigned only inside the init coroutine. getMarkedItems and setIndustryRequisite both read
     * it and throw if called before that.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    var isSaving = false
    var isRefreshing = false
    val requestTracker: RequestTracker = RequestTracker()
    val receiptId: Long
    private val oismDisabled: Boolean
    private val czDisabled: Boolean

    /**
     * Starts as an empty list, so observers see a non-null value before loading finishes.
     */
    private val mutableItems = MutableLiveData<List<ReceiptItemState>>(emptyList())
    val items: LiveData<List<ReceiptItemState>> = mutableItems

    val mutableReceiptResult = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptResult = mutableReceiptResult as LiveData<Event<ReceiptContainerEntity>>

    val mutableSaveResult = MutableLiveData<Event<Boolean>>()

    val pendingCache = HashMap<String, Any>()

    val mutableReport = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    init {
        // The id is read as any Number and widened to Long. A missing id throws during
        // construction.
        receiptId = state.get<Number>("id")!!.toLong()
        // If either flag is absent, it defaults to false.
        oismDisabled = state.get<Boolean>("oism_disabled") ?: false
        czDisabled = state.get<Boolean>("cz_disabled") ?: false

        viewModelScope.launch {
            // The repository result is asserted non-null. For an unknown receipt id the coroutine
            // fails, and neither items nor the receipt are posted.
            receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
            val receiptItemStateList = getMarkedItems().map {
                ReceiptItemState(it, oismDisabled, czDisabled)
            }
            mutableItems.postValue(receiptItemStateList)

            mutableReceiptResult.postValue(Event(receiptContainer))
        }
    }

    /**
     * Builds a fresh list on each call and keeps the receipt's item order. Items without a raw
     * code are skipped without being classified.
     */
    fun getMarkedItems(): ArrayList<ReceiptItem> {
        val markedItems = ArrayList<ReceiptItem>()
        for (item in receiptContainer.receipt.items) {
            val rawCode = item.rawCode
            if (rawCode != null) {
                val markCodeType = DimensionUtils.getMarkCodeType(rawCode)
                // Only the KMK and GS1_M types qualify. Any other result from getMarkCodeType
                // drops the item.
                if (markCodeType == MarkCodeEnum.KMK || markCodeType == MarkCodeEnum.GS1_M) {
                    markedItems.add(item)
                }
            }
        }
        return markedItems
    }

    /**
     * Changes the loaded receipt's items in place. For each qualifying item it replaces any
     * existing industryRequisites list instead of adding to it.
     */
    suspend fun setIndustryRequisite() {
        for (item in receiptContainer.receipt.items) {
            // An item qualifies only if it has CZ info, a non-empty reqId, a timestamp and a mark
            // type other than MEDICAMENT. Items that fail any test are left untouched.
            if (item.markCzResult?.info != null) {
                var reqId = item.markCzResult?.info?.reqId
                if (reqId != null && !reqId.isEmpty()) {
                    val timeStamp = item.markCzResult?.info?.reqTimestamp
                    if (timeStamp != null && item.markType != MarkType.MEDICAMENT) {
                        try {
                            // The values are re-read with non-null assertions. An exception from
                            // these reads or from building the requisite goes to the catch block,
                            // and the loop moves on to the next item.
                            reqId = item.markCzResult?.info!!.reqId!!
                            val reqIdTimeStamp = item.markCzResult?.info!!.reqTimestamp!!
                            // Each qualifying item gets exactly one requisite, built from reqId
                            // and the timestamp's string form.
                            item.industryRequisites = listOf(
                                IndustryRequisite.requisite(reqId, reqIdTimeStamp.toString())
                            )
                        } catch (e: Exception) {
                            // The message is in Russian and ends with the exception text.
                            val error = "Не удалось записать индустриальный реквизит. Ошибка: " + e.message
                            // The same message is reported through crptRepository with the
                            // required organization id and is then posted to errorEvent.
                            crptRepository.reportError(error, userContext.requiredOrgId())
                            PurchaseOrderUtils.postError(error, errorEvent)
                        }
                    }
                }
            }
        }
    }
}
