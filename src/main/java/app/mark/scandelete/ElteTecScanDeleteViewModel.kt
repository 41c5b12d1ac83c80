/*
 * Drives a scan session where the user scans, item by item, each invalid mark of an online order.
 * Initialisation loads the order, keeps the items whose uuid or weight-mark uuid is a key of
 * invalidMarks, and posts the first item with its mark count. scanBarcode looks up the current
 * item's marks and hands a matching mark to processMark. processMark flags the mark and counts
 * scans in scannedCount. Once all of an item's marks are scanned, it moves to the next item, or
 * posts the whole invalidMarks map after the last item. itemIndex, currentMarkUuid and
 * scannedCount are shared state that only processMark advances.
 */
package app.mark.scandelete

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.check.viewmodel.MarkInfo
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.repository.MsposRepository
import kotlinx.coroutines.launch

class ElteTecScanDeleteViewModel(
    private val context: Context,
    userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    msposRepository: MsposRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    private lateinit var container: OnlineOrderContainer
    private lateinit var itemsForScan: List<OnlineOrderItem>
    private var itemIndex = 0
    /**
     * When non-null, this overrides the item uuid passed to getMarksForUuid, so weighted items are
     * looked up by their weight-mark key.
     */
    private var currentMarkUuid: String? = null
    /**
     * Keyed by either an item uuid or a weight-mark uuid; the MarkInfo objects are mutated in
     * place as they are scanned.
     */
    private val invalidMarks: Map<String, List<MarkInfo>>
    /**
     * Counts the scan now being processed, so it starts at 1. For an item with 3 marks, the first
     * scan compares 3 to 1 and becomes 2, the second compares 3 to 2 and becomes 3, and the third
     * matches and advances.
     */
    var scannedCount = 1
    private val itemInfoData = MutableLiveData<ItemInfo>()
    val itemInfoLiveData = itemInfoData
    private val scanStatusData = MutableLiveData<String>()
    val scanStatusLiveData = scanStatusData
    private val invalidMarksData = MutableLiveData<Event<Map<String, List<MarkInfo>>>>()
    val invalidMarksLiveData = invalidMarksData

    /**
     * quantity is the number of invalid marks the user must scan for this item.
     */
    data class ItemInfo(val item: OnlineOrderItem, val quantity: Int)

    init {
        val orderId: Long = state.get<Long>("orderId")!!
        val markInfoProvider = state.get<MarkInfoDataWrapper>("marksInfo")!!
        invalidMarks = markInfoProvider.orderItemsInvalidMarks
        viewModelScope.launch {
            container = onlineOrdersRepository.loadOrderById(
                state.get<Long>("orderId")!!
            )
            itemsForScan = container.onlineOrderItems.filter { item ->
                invalidMarks.containsKey(item.uuid) ||
                    item.weightMarks?.values?.any { invalidMarks.containsKey(it.uuid) } == true
            }
            if (itemsForScan.isEmpty()) {
                itemsForScan = container.onlineOrderItems.filter { item ->
                    item.weightMarks?.let { weightMarks ->
                        weightMarks.any { entry ->
                            invalidMarks.containsKey(entry.value.uuid)
                        }
                    } ?: false
                }
            }
            // Requires at least one matching item; an empty itemsForScan throws here.
            val firstItem = itemsForScan[itemIndex]
            val firstItemIsWeighted = firstItem.isWeightMark()
            // Weighted items use the uuid of their first weight mark that has invalid marks as the
            // key, and later lookups follow it through currentMarkUuid.
            if (firstItemIsWeighted && firstItem.weightMarks?.isNotEmpty() == true) {
                val firstItemMarkInfo = firstItem.weightMarks!!.values.firstOrNull { invalidMarks.containsKey(it.uuid) }
                if (firstItemMarkInfo != null) {
                    currentMarkUuid = firstItemMarkInfo.uuid
                }
                itemInfoData.postValue(
                    ItemInfo(firstItem, invalidMarks[currentMarkUuid]!!.size)
                )
            } else {
                currentMarkUuid = null
                itemInfoData.postValue(
                    ItemInfo(firstItem, invalidMarks[firstItem.uuid]!!.size)
                )
            }
        }
    }

    /**
     * The item uuid is used only when no weight-mark key is active; with a null uuid and no active
     * key, the result is null.
     */
    fun getMarksForUuid(uuid: String?): List<MarkInfo>? {
        return if (currentMarkUuid != null) {
            invalidMarks[currentMarkUuid!!]
        } else {
            if (uuid == null) {
                null
            } else {
                invalidMarks[uuid]
            }
        }
    }

    fun scanBarcode(barcode: String) {
        // The value is null until the posted first ItemInfo reaches the main thread, and scans
        // made earlier are silently ignored.
        val infoData = itemInfoLiveData.value
        if (infoData != null) {
            val marks = getMarksForUuid(infoData.item.uuid)
            if (marks != null) {
                // A mark matches only on exact string equality with the scanned barcode.
                val filtered = marks.filter { barcode == it.mark }
                if (filtered.isNotEmpty()) {
                    val mark = filtered.first()
                    processMark(mark, marks.size)
                    return
                }
            }
            // Reached both when the item has no marks and when no mark equals the barcode.
            errorMessage.postValue(Event(context.getString(R.string.code_not_found_error)))
        }
    }

    fun processMark(mark: MarkInfo, elementCount: Int) {
        // A null processed flag means the mark is not yet scanned, so a repeated scan does not
        // increase scannedCount.
        if (mark.processed == null) {
            mark.processed = true
            if (elementCount == scannedCount) {
                // After the last item's final mark, the whole map is posted, including the
                // processed flags set during the session.
                if (itemIndex == itemsForScan.size - 1) {
                    viewModelScope.launch {
                        invalidMarksData.postValue(Event(invalidMarks))
                    }
                }
                else {
                    itemIndex++
                    val newItem = itemsForScan[itemIndex]
                    // The next weighted item's first weight mark with invalid marks becomes the
                    // key; otherwise the item uuid is used.
                    currentMarkUuid = if (newItem.isWeightMark()) {
                        newItem.weightMarks?.values?.firstOrNull { invalidMarks.containsKey(it.uuid) }?.uuid
                    } else {
                        null
                    }
                    itemInfoData.postValue(
                        ItemInfo(newItem, getMarksForUuid(newItem.uuid)!!.size)
                    )
                    // The count is reset to 1 for the new item, matching its initial value.
                    scannedCount = 1
                    scanStatusData.postValue(null)

                }
            } else {
                scannedCount++
                scanStatusData.postValue(null)
            }
        } else {
            // A second scan of the same mark only reports an error and leaves all counters
            // unchanged.
            errorMessage.postValue(Event(context.getString(R.string.code_already_processed_error)))
        }
    }
}
