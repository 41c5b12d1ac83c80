/*
 * Steps the user through the order items that need mark-code scanning, one at a time, settling
 * each before saving the order. The init block reads orderId from saved state, loads the order
 * container, keeps only items whose needMarcCodeScan is true, and publishes the first through
 * currentItemExposed. proceedAction then applies one of two actions to the shown item and either
 * moves on or finishes. A string preference and the SKIP_DATAMATRIX permission choose the action:
 * trim the item to its scanned codes, or split the unscanned rest into a new unmarked item.
 * container, itemsForScan and currentIndex are set inside the init coroutine, so proceedAction has
 * an effect only once the first item has been posted.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import binding.ObservableString

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.prefs.StringPref

import app.repository.CrptRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository

import java.math.BigDecimal
import java.util.UUID

import kotlinx.coroutines.launch

class MarkCodesScanViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    private val dataRepository: NomenclatureRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    private val actionText = ObservableString()
    /**
     * Assigned inside the init coroutine; reading it before that coroutine finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: OnlineOrderContainer
    private lateinit var itemsForScan: List<OnlineOrderItem>
    /**
     * Indexes itemsForScan, not container.onlineOrderItems; items appended by the skip branch
     * never enter itemsForScan, so this pass never visits them.
     */
    private var currentIndex: Int = 0

    /**
     * One more than the current item's elteTec size, so an item with 2 codes gives 3; it is 1 when
     * elteTec is null.
     */
    private var currentItemCodeCount = 0

    private val currentItemLiveData = MutableLiveData<OnlineOrderItem>()
    val currentItemExposed = currentItemLiveData as LiveData<OnlineOrderItem>

    private val messageLiveData = MutableLiveData<String?>()
    val messageExposed = messageLiveData as LiveData<String?>

    private val completionEvent = MutableLiveData<Event<Any>>()
    val completionExposed = completionEvent as LiveData<Event<Any>>

    init {
        val orderPaymentId: String? = state.get<String>("orderPaymentId")
        // Gives the count a value before the coroutine below loads the first item.
        currentItemCodeCount = 1

        viewModelScope.launch {
            val currentOrderItemActionIsDelete =
                userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1"
            // The same condition selects the branch in proceedAction, so the label shown matches
            // the action taken.
            actionText.set(
                if (currentOrderItemActionIsDelete || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)) {
                    context.getString(R.string.delete_from_order)
                } else context.getString(R.string.skip)
            )

            // Read as Number so an Int or a Long argument both work; the !! requires the argument
            // to be present.
            val orderId = state.get<Number>("orderId")!!.toLong()
            container = onlineOrdersRepository.getOrderContainer(orderId)
            itemsForScan =
                container.onlineOrderItems.filter { it.needMarcCodeScan() }
            // Index 0 is read directly, so the order must contain at least one item needing a
            // scan.
            currentItemCodeCount = itemsForScan[currentIndex].elteTec?.let {
                1 + it.size
            } ?: 1
            currentItemLiveData.postValue(itemsForScan[currentIndex])
        }
    }

    fun proceedAction(reason: OnlineOrderItemReason?) {
        // Stays null until the first postValue is delivered on the main thread; until then the
        // call does nothing.
        val currentItemObj = currentItemExposed.value
        if (currentItemObj != null) {
            val currentOrderItemActionIsDelete =
                userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1"
            if (currentOrderItemActionIsDelete || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)) {
                val elteTec = currentItemObj.elteTec
                // The item keeps only as much quantity as it has codes: ordered 5 with 2 codes
                // gives 2, and no codes give 0.
                val markCodesCount = if (elteTec != null) {
                    BigDecimal.valueOf(elteTec.size.toLong())
                } else {
                    BigDecimal.ZERO
                }
                currentItemObj.quantity = markCodesCount
                currentItemObj.reason = reason
                // Totals are recomputed after the quantity change so the order amount follows the
                // trimmed item.
                container.updateOrderTotalAmount()
            } else {
                // Unscanned quantity moves to a new unmarked item
                val elteTec = currentItemObj.elteTec
                val markCodesCount = if (elteTec != null) {
                    BigDecimal.valueOf(elteTec.size.toLong())
                } else {
                    BigDecimal.ZERO
                }
                val currentItemOrigQuantity = currentItemObj.quantity
                // The remainder to move: original 5 minus 2 codes leaves 3 for the new item, while
                // the original drops to 2.
                val currentItemNewQuantity = MathUtils.subtract(
                    3, currentItemOrigQuantity, markCodesCount
                )
                val newItem = currentItemObj.copy()
                // The copy gets no id and a fresh uuid, so it shares neither identifier with the
                // item it came from.
                newItem.id = null
                newItem.uuid = UUID.randomUUID().toString()
                newItem.markType = MarkType.UNKNOWN
                newItem.originalQuantity = currentItemNewQuantity
                newItem.quantity = currentItemNewQuantity
                // All code fields are cleared and markType set to UNKNOWN, so the new item carries
                // none of the scanned codes.
                newItem.origElteTec = null
                newItem.elteTec = null
                newItem.codeForOfd = null
                container.onlineOrderItems.add(newItem)
                currentItemObj.quantity = markCodesCount
                container.updateOrderTotalAmount()
            }

            if (currentIndex == itemsForScan.size - 1) {
                viewModelScope.launch {
                    // Saving and posting run in one coroutine, so the completion event is posted
                    // only after saveOrder returns.
                    onlineOrdersRepository.saveOrder(container, true)
                    completionEvent.postValue(Event(Any()))
                }
            } else {
                currentIndex += 1
                currentItemLiveData.postValue(itemsForScan[currentIndex])
                currentItemCodeCount = itemsForScan[currentIndex].elteTec?.let {
                    1 + it.size
                } ?: 1
                // Clears any message left from the previous item.
                messageLiveData.postValue(null)
            }
        }
    }

}
