/*
 * Loads a receipt container and an online order from saved-state ids, turns the receipt's items
 * into list states for observers, and sets which result panel the item cache shows from the stored
 * mark check results. The init coroutine assigns both lateinit containers, so
 * setIndustryRequisite, which reads receiptContainer, must only run after that loading finishes.
 * If the marks were never validated, the container is posted as a one-shot Event instead and the
 * cache visibilities are left untouched. setIndustryRequisite copies each checked item's request
 * id and timestamp into an industry requisite, reporting and logging any failure per item.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.IndustryRequisite
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import app.repository.CrptRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import repositories.TradeObjectRepository
import utils.PurchaseOrderUtils
import utils.DimensionUtils
import items.ItemCache
import items.ReceiptItemState
import kotlinx.coroutines.launch

class EvdaVikViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptSessionsRepository: ReceiptSessionsRepository,
    tradeObjectRepository: TradeObjectRepository,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * The "id" entry may be stored as any Number, so it is widened to Long; a missing entry throws
     * during construction.
     */
    private val checkId: Long =
        state.get<Number>("id")!!.toLong()
    /**
     * orderId arrives as a String and is parsed, so a missing key or non-numeric text throws here.
     */
    private val orderId = state.get<String>("orderId")!!.toLong()

    /**
     * Absent flags default to false; both flags are passed into every ReceiptItemState built in
     * init.
     */
    private val isOismDisabled: Boolean = state.get<Boolean?>("oism_disabled") ?: false
    private val isCzDisabled: Boolean = state.get<Boolean?>("cz_disabled") ?: false
    var isOismChecked = false
    var isCzChecked = false

    /**
     * Assigned only inside the init coroutine; reading it before that finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    lateinit var orderContainer: OnlineOrderContainer
    val itemCache = ItemCache()

    val mutableItems = MutableLiveData<List<ReceiptItemState>>(listOf())
    val items: LiveData<List<ReceiptItemState>> = mutableItems
    val mutableContainer = MutableLiveData<Event<ReceiptContainerEntity>>()
    val container: LiveData<Event<ReceiptContainerEntity>> =
        mutableContainer
    val mutableValidationResult = MutableLiveData<Event<Boolean>>()
    val cache = HashMap<Any, Any>()
    val reportEvent = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()

    init {
        viewModelScope.launch {
            // The receipt is loaded before the order; a null container throws here and ends the
            // coroutine before any items are posted.
            receiptContainer = receiptsRepository.getReceiptContainer(checkId)!!
            orderContainer = onlineOrdersRepository.loadOrderById(orderId)

            val items = DimensionUtils.receiptItems(receiptContainer)
            mutableItems.postValue(mutableListOf<ReceiptItemState>().also { list ->
                list.addAll(items.map {
                    ReceiptItemState(
                        it,
                        isOismDisabled,
                        isCzDisabled
                    )
                })
            })

            if (receiptContainer.receipt.marksValidated) {
                // Mark check results treated as failed
                val hasFailedStatus = items.any {
                    when (it.markResult) {
                        -1, 1, 5, 7, 17, 0, 3, 8, 19 -> true
                        else -> false
                    }
                }
                // Success needs both conditions: no item has a listed markResult, and every item's
                // first code passes isMarkValid with info code 0. For example, a single item with
                // markResult 2, a valid first code and code 0 shows success, while any item with
                // code 4 takes the error branch.
                if (hasFailedStatus.not() && items.all {
                        MarkCodeProductResponse.isMarkValid(
                            it.markCzResult
                                ?.info
                                ?.codes?.get(0)
                        ) && (
                                it.markCzResult
                                    ?.info?.code == 0)
                    }) {
                    // Numbers are data binding property ids
                    itemCache.successVisibility = 0
                    itemCache.notifyPropertyChanged(100)
                } else {
                    itemCache.errorVisibility = 0
                    itemCache.notifyPropertyChanged(204)

                    // The remove control shows only when the user holds RECEIPTS_ITEM_REMOVE and
                    // the order has no payments, where a null list counts as none; one recorded
                    // payment hides it.
                    itemCache.removeVisibility = when (userContext.hasPermission(Permission.RECEIPTS_ITEM_REMOVE) &&
                            orderContainer.onlineOrderPayments.isNullOrEmpty()) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                    itemCache.notifyPropertyChanged(129)
                }
            } else {
                // Unvalidated receipts go to observers wrapped in an Event, so the container is
                // consumed once.
                mutableContainer.postValue(Event(receiptContainer))
            }
        }
    }

    suspend fun setIndustryRequisite() {
        receiptContainer.receipt.items.forEach {
            // Both a non-empty reqId and a non-null reqTimestamp are required; a null markCzResult
            // or info makes the first test false, so the item is skipped.
            if (it.markCzResult?.info?.let { info ->
                    info.reqId.isNullOrEmpty() }?.not() == true && (
                    it.markCzResult?.info?.reqTimestamp == null).not()) {
                // Medicament marks get no requisite even when both values are present.
                if (it.markType != MarkType.MEDICAMENT) {
                    try {
                        // Replaces any existing requisites on the item with this single one,
                        // passing the timestamp as its string form.
                        it.industryRequisites = listOf(
                            IndustryRequisite.requisite(
                                it.markCzResult!!.info!!.reqId!!,
                                it.markCzResult!!.info!!.reqTimestamp!!.toString()
                            )
                        )
                    } catch (e: Exception) {
                        // A failure on one item is reported with the organization id and logged,
                        // and the loop goes on to the next item.
                        val errorMessage = "Не удалось записать индустриальный реквизит. Ошибка: ${e.message}"
                        crptRepository.reportError(errorMessage, userContext.requiredOrgId())
                        PurchaseOrderUtils.logError(errorMessage, logTag)
                    }
                }
            }
        }
    }
}
