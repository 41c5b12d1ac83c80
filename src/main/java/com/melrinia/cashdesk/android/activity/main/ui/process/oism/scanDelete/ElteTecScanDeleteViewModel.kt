/*
 * Runs a scan-to-delete flow that steps through an order's items one at a time, using a map of
 * invalid marks taken from saved state. Each call to processScannedCode flags a mark as processed
 * and counts scans for the current item. It then either moves to the next item or publishes the
 * whole invalid-marks map as a one-shot completion result. itemsForScan is lateinit, so a scan
 * that arrives before it is assigned throws.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import app.repository.OnlineOrdersRepository
import k5.CertificateArrayFactory
import kotlinx.coroutines.launch

class ElteTecScanDeleteViewModel(
    val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * The key is an item code, or filterCode when one is set. The size of each list becomes the
     * quantity shown in ItemInfo.
     */
    private val invalidMarks: Map<String, List<CertificateArrayFactory>>

    private val mutableItemInfo = MutableLiveData<ItemInfo>()
    val itemInfo = mutableItemInfo as LiveData<ItemInfo>

    private val mutableClearInput = MutableLiveData<String?>()
    val clearInput = mutableClearInput as LiveData<String?>

    private val mutableCompletionResult =
        MutableLiveData<Event<Map<String, List<CertificateArrayFactory>>>>()
    val completionResult = mutableCompletionResult as LiveData<Event<Map<String, List<CertificateArrayFactory>>>>

    /* State */
    private val orderId: Long = state.get<Number>("orderId")!!.toLong()
    lateinit var orderContainer: OnlineOrderContainer
    lateinit var itemsForScan: List<OnlineOrderItem>
    private var currentIndex = 0
    /**
     * Counts the marks accepted for the current item, starting at 1. Each scan's position is
     * compared with it, and it resets to 1 when the flow moves to another item.
     */
    private var currentQuantity = 1


    init {
        // If marksInfo is missing from saved state, the non-null assertion throws during
        // construction.
        invalidMarks = state.get<MarkInfoDataWrapper>("marksInfo")!!.orderItemsInvalidMarks

        viewModelScope.launch {
            loadOrderData(this@ElteTecScanDeleteViewModel, state)
        }
    }

    // The filter code, when set, takes precedence over the item's own code
    fun findInvalidMarks(itemCode: String?): List<CertificateArrayFactory>? {
        val filterCode = this.filterCode
        return if (filterCode != null) invalidMarks[filterCode] else invalidMarks[itemCode]
    }

    data class ItemInfo(
        val item: OnlineOrderItem,
        val quantity: Int
    )

    var filterCode: String? = null

    /**
     * A scan is compared with currentQuantity through its position. A match finishes the current
     * item, and any other value only advances the count.
     */
    fun processScannedCode(item: CertificateArrayFactory, position: Int) {
        // A null processed flag marks an unscanned code. Any non-null value, true or false, is
        // rejected as a repeat.
        if (item.processed == null) {
            item.processed = true

            // Example: with currentQuantity 1, position 1 finishes the item, while position 3 only
            // raises currentQuantity to 2.
            if (position == currentQuantity) {
                // With 3 items, reaching index 2 means this scan finishes the last one.
                val currentItemIsLast = currentIndex == itemsForScan.size - 1
                if (currentItemIsLast) {
                    viewModelScope.launch {
                        // The full invalidMarks map is sent, not only the current item's list.
                        mutableCompletionResult.postValue(Event(invalidMarks))
                    }
                } else {
                    ++currentIndex
                    // The lookup uses the new item's uuid as the key, but filterCode takes
                    // precedence. With a filter set, every item shows the filtered list's size,
                    // and a missing entry throws on the assertion.
                    val currentItem = itemsForScan[currentIndex]
                    mutableItemInfo.postValue(
                        ItemInfo(
                            itemsForScan[currentIndex],
                            findInvalidMarks(currentItem.uuid)!!.size
                        )
                    )
                    currentQuantity = 1
                    // Posted after every accepted scan and never after a rejected one.
                    mutableClearInput.postValue(null)
                }
            } else {
                currentQuantity++
                mutableClearInput.postValue(null)
            }
        } else {
            // A repeated scan leaves currentIndex and currentQuantity unchanged and only raises a
            // localized error event.
            errorEvent.postValue(Event(context.getString(R.string.code_already_processed_error)))
        }
    }
}
