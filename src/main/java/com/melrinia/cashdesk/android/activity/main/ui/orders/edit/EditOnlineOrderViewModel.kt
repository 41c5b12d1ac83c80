/*
 * A ViewModel for editing the items of one online order. It loads the order by the id held in
 * saved state, then exposes the order container and its item list as LiveData. applyChanges and
 * resetItem change the item held in editItem in place, recompute the totals and repost the
 * container and list so observers redraw. They then hide the sliding panel and persist the order
 * through updateOrder. navigateToEdit compares mark counts to decide whether to open the item
 * editor. Calls that use requireNotNull(orderContainer.value) need the init load to have posted
 * first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import kotlinx.coroutines.launch
import java.math.BigDecimal
import actions.DeleteItemAction
import actions.EditItemAction

class EditOnlineOrderViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Posted with true just before each save; the Event wrapper lets an observer react to it once.
     */
    private val mutableLoadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent: LiveData<Event<Boolean>> = mutableLoadingEvent

    /**
     * The item changed in place by applyChanges and resetItem; it is not posted here, so it must
     * already hold a value for those edits to take effect.
     */
    private val mutableEditItem = MutableLiveData<OnlineOrderItem>()
    val editItem: LiveData<OnlineOrderItem> = mutableEditItem

    /**
     * The source of the quantity, code and marks that applyChanges restores and that
     * navigateToEdit tests; its quantity must be non-null or requireNotNull throws.
     */
    private val mutableOriginalItem = MutableLiveData<OnlineOrderItem>()
    val originalItem: LiveData<OnlineOrderItem> = mutableOriginalItem

    private val mutableOrderContainer = MutableLiveData<OnlineOrderContainer>()
    val orderContainer: LiveData<OnlineOrderContainer> = mutableOrderContainer

    private val mutableOrderItems = MutableLiveData<MutableList<OnlineOrderItem>>()
    val orderItems: LiveData<MutableList<OnlineOrderItem>> = mutableOrderItems

    private val mutableItemEvent = MutableLiveData<Event<OnlineOrderItem>>()
    val itemEvent: LiveData<Event<OnlineOrderItem>> = mutableItemEvent

    init {
        viewModelScope.launch {
            // A missing "id" argument throws a NullPointerException inside the coroutine.
            val onlineOrderId = state.get<Long>("id")!!
            val orderContainer = onlineOrdersRepository.loadOrderById(onlineOrderId)
            mutableOrderContainer.postValue(orderContainer)
            // The list posted is the container's own list, so in-place item edits show in both.
            mutableOrderItems.postValue(orderContainer.onlineOrderItems)
        }
    }

    fun applyChanges(
        slidingLayout: SlidingUpPanelLayout,
        resetReason: OnlineOrderItemReason?
    ) {
        when {
            // toInt truncates, so a quantity of 0.5 also counts as zero and clears the marks.
            requireNotNull(originalItem.value?.quantity).toInt() == 0 -> {
                editItem.value?.elteTec = mutableSetOf()
            }
            // When the quantity equals the original mark count (say 3 and 3), fresh copies of the
            // original collections are set, so later edits leave origElteTec and origWeightMarks
            // untouched.
            originalItem.value?.quantity?.toInt() == originalItem.value?.origElteTec?.size -> {
                with(editItem.value) {
                    this?.elteTec = LinkedHashSet(this?.origElteTec)
                    this?.weightMarks = HashMap(this?.origWeightMarks.orEmpty())
                }
            }
            else -> {
                // Otherwise the edit item shares the original item's current collection
                // references.
                editItem.value?.elteTec = originalItem.value?.elteTec
                editItem.value?.weightMarks = originalItem.value?.weightMarks
            }
        }
        if (resetReason != null) {
            editItem.value?.reason = resetReason
        }
        // Quantity and codeForOfd are always restored, whichever branch ran above.
        editItem.value?.quantity = requireNotNull(originalItem.value?.quantity)
        editItem.value?.codeForOfd = originalItem.value?.codeForOfd
        orderContainer.value?.updateOrderTotalAmount()
        mutableLoadingEvent.postValue(Event(true))
        mutableOrderContainer.postValue(orderContainer.value)
        // Reposts the current, possibly filtered list; resetItem reposts the full list instead.
        mutableOrderItems.postValue(orderItems.value)
        slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        updateOrder(requireNotNull(orderContainer.value))
    }

    fun deleteItem(sliding: SlidingUpPanelLayout, isEnableClick: ImageView) {
        // Without the permission and without a reason, the user is sent to the reason screen with
        // "delete". Otherwise the item is reset at once, and any reason it has is kept.
        if (!userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON) && editItem.value?.reason == null) {
            val action = DeleteItemAction("delete")
            sliding.findNavController().navigate(action)
        } else {
            resetItem(sliding, isEnableClick, null)
        }
    }

    fun resetItem(
        sliding: SlidingUpPanelLayout,
        isEnableClick: ImageView,
        reason: OnlineOrderItemReason?
    ) {
        isEnableClick.isEnabled = true
        editItem.value?.quantity = BigDecimal.ZERO
        // Only collections that exist are emptied, so a null stays null.
        if (editItem.value?.elteTec != null) {
            editItem.value?.elteTec = mutableSetOf()
        }
        if (editItem.value?.weightMarks != null) {
            editItem.value?.weightMarks = mutableMapOf()
        }
        if (reason != null) {
            editItem.value?.reason = reason
        }
        orderContainer.value?.updateOrderTotalAmount()
        mutableLoadingEvent.postValue(Event(true))
        mutableOrderContainer.postValue(orderContainer.value)
        // The full item list is posted here, so any filter is dropped.
        mutableOrderItems.postValue(orderContainer.value?.onlineOrderItems)
        sliding.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        updateOrder(requireNotNull(orderContainer.value))
    }

    fun navigateToEdit(
        isCodeButtonScanned: ImageView,
        gdsHasMarks: Boolean,
        newQuantity: Int?
    ): Boolean {
        // Returns true only when it navigates. Items without original weight marks are judged by
        // elteTec counts against quantity. The rest are judged by weight marks against
        // newQuantity.
        when {
            originalItem.value?.origWeightMarks.isNullOrEmpty() -> {
                // A quantity of 0, or one equal to the original or current elteTec count, falls
                // through to return false.
                when (requireNotNull(originalItem.value?.quantity).toInt()) {
                    0 -> {
                    }
                    originalItem.value?.origElteTec?.size -> {
                    }
                    originalItem.value?.elteTec?.size -> {
                    }
                    else -> {
                        if (originalItem.value?.elteTec.isNullOrEmpty()
                            && originalItem.value?.origElteTec.isNullOrEmpty()
                        ) {
                            return false
                        }
                        // Navigation happens in one of three cases. First, gdsHasMarks is set and
                        // there are more original marks than current ones. Second, it is not set
                        // and there are more original marks than the quantity. Third, it is not
                        // set, origElteTec is empty and there are more current marks than the
                        // quantity. Example: gdsHasMarks true, origElteTec 5, elteTec 3 navigates.
                        if (
                            !(gdsHasMarks && (originalItem.value?.origElteTec?.size ?: 0) > requireNotNull(originalItem.value?.elteTec).size) &&
                            !(!gdsHasMarks && (originalItem.value?.origElteTec?.size ?: 0) > requireNotNull(originalItem.value?.quantity).toInt()) &&
                            (gdsHasMarks ||
                                    originalItem.value?.origElteTec?.isEmpty() != true ||
                                    requireNotNull(originalItem.value?.elteTec).size <= requireNotNull(originalItem.value?.quantity).toInt())
                        ) {
                            return false
                        }
                        val action = EditItemAction(requireNotNull(originalItem.value))
                        isCodeButtonScanned.findNavController().navigate(action)
                        return true
                    }
                }
            }
            // A newQuantity of 0, or one equal to either weight-mark count, leaves the screen as
            // it is.
            newQuantity == 0 -> {
            }
            originalItem.value?.origWeightMarks?.size == newQuantity -> {
            }
            // If newQuantity is null and the earlier cases miss, this throws.
            requireNotNull(newQuantity) == requireNotNull(originalItem.value?.weightMarks).size -> {
            }
            originalItem.value?.weightMarks.isNullOrEmpty()
                    && originalItem.value?.origWeightMarks.isNullOrEmpty() -> {
                return false
            }
            // The same three navigation cases as for elteTec, with weight marks and newQuantity in
            // place of marks and quantity.
            !(gdsHasMarks && requireNotNull(originalItem.value?.origWeightMarks).size > requireNotNull(originalItem.value?.weightMarks).size)
                    && !(!gdsHasMarks && requireNotNull(originalItem.value?.origWeightMarks).size > requireNotNull(newQuantity))
                    && (gdsHasMarks
                    || originalItem.value?.origWeightMarks?.isEmpty() != true
                    || requireNotNull(originalItem.value?.weightMarks).size <= requireNotNull(newQuantity)) -> {
                return false
            }
            else -> {
                val action = EditItemAction(requireNotNull(originalItem.value))
                // newQuantity is non-null here, as the check above required it, and it is passed
                // as a string argument.
                action.arguments["newQuantity"] = newQuantity.toString()
                isCodeButtonScanned.findNavController().navigate(action)
                return true
            }
        }
        return false
    }

    fun filterItems(query: String?) {
        // A null query leaves the shown list as it is.
        if (query != null) {
            val items = orderContainer.value?.onlineOrderItems?.filterTo(mutableListOf()) {
                // Matching is exact but case-insensitive on the description, barcode and
                // codeForOfd, so "abc" matches "ABC" but not "ABCD". Membership in elteTec or the
                // weightMarks keys is case-sensitive.
                it.description.equals(query, ignoreCase = true)
                        || it.barcode?.equals(query, ignoreCase = true) == true
                        || it.codeForOfd?.equals(query, ignoreCase = true) == true
                        || it.elteTec?.contains(query) == true
                        || it.weightMarks?.keys?.contains(query) == true
            }
            mutableOrderItems.postValue(items)
        }
    }

    fun updateOrder(orderContainer: OnlineOrderContainer) {
        viewModelScope.launch {
            // The receipt for the order's id is loaded first and its result is not used; then the
            // container is saved with the flag true, in that order within one coroutine.
            receiptsRepository.storage.loadReceipt(orderContainer.onlineOrder.id)
            onlineOrdersRepository.saveOrder(orderContainer, true)
        }
    }

}
