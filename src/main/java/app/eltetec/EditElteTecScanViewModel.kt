/*
 * Holds the state for editing the scanned mark codes of one online-order item and checks each
 * scanned barcode before accepting it. On creation it reads the item from the saved state,
 * publishes an empty code set, and loads the order so that the other items can be checked for
 * duplicates. onBarcodeScanned runs its checks in order and stops at the first failure, posting an
 * error event. If every check passes, it adds the code to the set and publishes the set again.
 * When newQuantity is present, the checks use the item's weight marks and that quantity instead of
 * elteTec and the item quantity. DeleteCodeLambda removes codes from the same set.
 */
package app.eltetec

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.repository.MsposRepository
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.math.abs

class EditElteTecScanViewModel(
    msposRepository: MsposRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val context: Context,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * A null value selects the elteTec branch of onBarcodeScanned. A non-null value selects the
     * weight-mark branch, where toInt and BigDecimal are called on it, so it must be an integer
     * string or the scan throws.
     */
    val newQuantity = state.get<String>("newQuantity")
    /**
     * When true, the elteTec branch accepts a barcode that the item does not know yet. The
     * weight-mark branch ignores it.
     */
    val isAdding = state.get<Boolean>("isAdding")

    /**
     * This is set only inside the coroutine started in init. Reading it before that coroutine
     * finishes loading the order throws UninitializedPropertyAccessException.
     */
    lateinit var container: OnlineOrderContainer

    private val itemLive = MutableLiveData<OnlineOrderItem>()
    val itemData: LiveData<OnlineOrderItem> = itemLive

    /**
     * This is public so that DeleteCodeLambda can post to it. Both classes mutate the set in place
     * and then post it again so observers are notified.
     */
    val markCodesLive = MutableLiveData<MutableSet<String>>()
    val markCodesData: LiveData<MutableSet<String>> = markCodesLive

    private val codesEventLive = MutableLiveData<Event<Set<String>>>()
    val codesEventData: LiveData<Event<Set<String>>> = codesEventLive

    // Other items of the same order, without the edited one
    private var orderItems: List<OnlineOrderItem> = mutableListOf()

    /**
     * postValue is asynchronous, so itemData and markCodesData can still be null just after
     * construction. orderItems stays empty until the order loads, so the cross-item duplicate
     * check finds nothing before then.
     */
    init {
        viewModelScope.launch {
            // The "item" entry must be in the saved state, or `!!` throws inside the coroutine.
            val item = state.get<OnlineOrderItem>("item")!!
            itemLive.postValue(item)
            markCodesLive.postValue(mutableSetOf())
            container = onlineOrdersRepository.loadOrderById(item.onlineOrderId)
            orderItems = container.onlineOrderItems.filter { it.id != item.id }.toList()
        }
    }

    fun onBarcodeScanned(barcode: String) {
        val item = itemData.value
        val elteTec = markCodesData.value
        val liveData = markCodesLive
        val error = errorMessage
        // A null newQuantity means the checks run on elteTec codes against the item quantity.
        // Otherwise they run on weightMarks keys against newQuantity.
        if (newQuantity == null) {
            // A barcode is rejected as unknown unless it appears in origElteTec or elteTec, or
            // isAdding is true.
            if (
                item?.origElteTec?.contains(barcode) != true &&
                item?.elteTec?.contains(barcode) != true &&
                isAdding != true
            ) {
                error.postValue(Event(context.getString(R.string.unknown_code_error)))
                return
            }

            if (elteTec?.contains(barcode) == true) {
                error.postValue(Event(context.getString(R.string.code_already_added_error)))
                return
            }

            // This is the number of codes still to scan: the absolute gap between the item's code
            // count and its quantity. For example, 5 codes with quantity 3 gives 2, so the list is
            // full after 2 scans.
            val missingCodes =
                item?.let { orderItem ->
                    orderItem.elteTec?.let {
                        abs(it.size - orderItem.quantity.toInt())
                    }
                }

            // If the item has no elteTec list, missingCodes is null, and this check matches only
            // when the scanned set is null too.
            if (missingCodes == elteTec?.size) {
                error.postValue(Event(context.getString(R.string.full_list_error)))
                return
            }

            // If the item has fewer codes than its quantity (3 codes, quantity 5 gives a negative
            // sign), the scan must be a new code. It must not be in this item, and not in another
            // item of the order unless that item's markType is OSU or PPE. Otherwise the scan must
            // be one of the item's own codes. `item?.elteTec!!` throws if the item or its list is
            // null.
            if (MathUtils.subtract(
                    BigDecimal(item?.elteTec!!.size),
                    item.quantity
                ).signum() < 0
            ) {
                if (
                    item.elteTec?.contains(barcode) == true ||
                    orderItems.any {
                        it.elteTec?.contains(barcode) == true &&
                                it.markType != MarkType.OSU && it.markType != MarkType.PPE
                    }
                ) {
                    error.postValue(
                        Event(
                            context.getString(
                                R.string.code_already_in_order_error
                            )
                        )
                    )
                    return
                }
            } else if (item.elteTec?.contains(barcode) != true) {
                error.postValue(
                    Event(
                        context.getString(
                            R.string.code_already_deleted_in_order_error
                        )
                    )
                )
                return
            }
            // The same set instance is changed and posted again.
            elteTec?.add(barcode)
            liveData.postValue(elteTec!!)
        } else {
            // Here the known codes are the keys of origWeightMarks and weightMarks, and isAdding
            // cannot bypass the check.
            if (
                item?.origWeightMarks?.containsKey(barcode) != true &&
                item?.weightMarks?.containsKey(barcode) != true
            ) {
                error.postValue(Event(context.getString(R.string.unknown_code_error)))
                return
            }

            if (elteTec?.contains(barcode) == true) {
                error.postValue(Event(context.getString(R.string.code_already_added_error)))
                return
            }

            // Same gap, measured against newQuantity. For example, 4 weight marks and newQuantity
            // "6" give 2.
            val missingCodes =
                item?.weightMarks?.let {
                    abs(it.size - newQuantity.toInt())
                }

            if (missingCodes == elteTec?.size) {
                error.postValue(Event(context.getString(R.string.full_list_error)))
                return
            }

            // Same direction rule as the elteTec branch, comparing the weight-mark count with
            // BigDecimal(newQuantity).
            if (MathUtils.subtract(
                    BigDecimal(item?.weightMarks!!.size),
                    BigDecimal(newQuantity)
                ).signum() < 0
            ) {
                if (
                    item.weightMarks?.containsKey(barcode) == true ||
                    orderItems.any {
                        it.weightMarks?.containsKey(barcode) == true &&
                                it.markType != MarkType.OSU && it.markType != MarkType.PPE
                    }
                ) {
                    error.postValue(
                        Event(
                            context.getString(
                                R.string.code_already_in_order_error
                            )
                        )
                    )
                    return
                }
            } else if (item.weightMarks?.containsKey(barcode) != true) {
                error.postValue(
                    Event(
                        context.getString(
                            R.string.code_already_deleted_in_order_error
                        )
                    )
                )
                return
            }
            elteTec?.add(barcode)
            liveData.postValue(elteTec!!)
        }
    }
}
