/*
 * Loads an online order by the "id" held in the saved state and publishes it through LiveData so
 * the screen can edit, delete and filter its items. saveEditedItem and deleteItem change
 * editedItem in place, recompute the order total, repost order and orderItems, hide the sliding
 * panel and then persist through updateOrder. updateOrder cancels the order's receipts before
 * saving it. requestDelete and navigateToQuantityChange may open a reason screen or a
 * mark-scanning screen instead of changing data. originalItem and editedItem must hold values
 * before an item is saved, because originalItem is read with !!.
 */
package app.orders.edit

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.Event
import app.repository.NomenclatureRepository2
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.math.BigDecimal
import kotlinx.coroutines.launch

class EditOnlineOrderViewModel(
    val context: Context,
    val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptsRepository: ReceiptsRepository,
    val dataRepository: NomenclatureRepository2,
    msposRepository: MsposRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    val progress = MutableLiveData<Event<Boolean>>()

    val editedItem = MutableLiveData<OnlineOrderItem>()
    val originalItem = MutableLiveData<OnlineOrderItem>()
    val order = MutableLiveData<OnlineOrderContainer>()
    val orderItems = MutableLiveData<List<OnlineOrderItem>>()
    val itemEvent =
        MutableLiveData<Event<OnlineOrderItem>>()

    val orderResult = MutableLiveData<Event<String>>()

    init {
        viewModelScope.launch {
            // The "id" entry must exist, or the !! throws inside the coroutine; reading it as
            // Number accepts either an Int or a Long argument.
            val order = onlineOrdersRepository.loadOrderById(state.get<Number>("id")!!.toLong())
            // The qualified this is needed because the local val order shadows the LiveData
            // property of the same name.
            this@EditOnlineOrderViewModel.order.postValue(order)
            orderItems.postValue(order.onlineOrderItems)
        }
    }

    fun saveEditedItem(
        sUPL: SlidingUpPanelLayout,
        reason: OnlineOrderItemReason? = null,
    ) {
        // With a non-zero quantity, mark codes and weight marks come from originalItem; with zero,
        // only the mark codes are reset to an empty set.
        if (originalItem.value!!.quantity.toInt() != 0) {
            editedItem.value?.elteTec = originalItem.value?.elteTec
            editedItem.value?.weightMarks = originalItem.value?.weightMarks
        } else {
            editedItem.value?.elteTec = linkedSetOf()
        }
        reason?.let { editedItem.value?.reason = it }
        // The quantity always comes from originalItem, so the item being edited ends up with the
        // quantity held in originalItem.
        editedItem.value?.quantity = originalItem.value!!.quantity
        editedItem.value?.codeForOfd = originalItem.value?.codeForOfd
        editedItem.value?.markCheckValues = originalItem.value?.markCheckValues
        // The total is recomputed before posting so observers see the new amount; reposting the
        // same objects makes LiveData notify again.
        order.value?.updateOrderTotalAmount()
        progress.postValue(Event(true))
        order.postValue(order.value)
        orderItems.postValue(orderItems.value)
        sUPL.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        updateOrder(order.value!!)
    }

    fun requestDelete(v: SlidingUpPanelLayout, addView: ImageView) {
        // Without the permission and with no reason already on the item, the reason screen opens
        // with sender "delete", and nothing is deleted here.
        if (!userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON) && editedItem.value?.reason == null) {
            val sender = "delete"
            v.findNavController().navigate(ActionEditOnlineOrderToReasonDeleteItem(sender))
            return
        }
        deleteItem(v, addView)
    }

    fun deleteItem(v: SlidingUpPanelLayout, addView: ImageView, reason: OnlineOrderItemReason? = null) {
        addView.isEnabled = true
        // The item stays in onlineOrderItems with quantity zero; its mark codes and weight marks
        // are emptied only if they were non-null.
        editedItem.value?.quantity = BigDecimal.ZERO
        editedItem.value?.elteTec?.let { editedItem.value?.elteTec = linkedSetOf() }
        editedItem.value?.weightMarks?.let { editedItem.value?.weightMarks = mutableMapOf() }
        reason?.let { editedItem.value?.reason = it }
        order.value?.updateOrderTotalAmount()
        progress.postValue(Event(true))
        order.postValue(order.value)
        // Posting the order's full list replaces any filtered list shown before.
        orderItems.postValue(order.value?.onlineOrderItems)
        v.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        updateOrder(order.value!!)
    }

    // Opens mark scanning when the new quantity no longer matches the scanned marks
    fun navigateToQuantityChange(view: ImageView, add: Boolean, quantity: Int?): Boolean {
        // Returns true only when it has navigated to mark scanning.
        val nItem = originalItem.value
        if (nItem == null) return false
        val origWeightMarks = nItem.origWeightMarks
        // Without original weight marks, the mark codes are compared with the quantity: a quantity
        // of 2 with 2 codes returns false.
        if (origWeightMarks == null || origWeightMarks.isEmpty()) {
            if (nItem.quantity.toInt() == 0) return false
            if (nItem.elteTec?.size == nItem.quantity.toInt()) return false
            // Adding with quantity 3 and 1 code skips this block and navigates with isAdding true;
            // removing with quantity 2 and 3 codes navigates; removing with 1 code returns false.
            if (nItem.elteTec.let { !add || it == null || it.size >= nItem.quantity.toInt() }) {
                if (add) return false
                if (nItem.elteTec.let { it == null || it.isEmpty() || it.size <= nItem.quantity.toInt() }) return false
            }
            view.findNavController().navigate(
                ActionEditOnlineOrderToEditMarkCodesScan(nItem).apply { arguments.put("isAdding", add) }
            )
            return true
        }
        val newQuantity = quantity
        val mapWeightMarks = nItem.weightMarks
        // The weight-mark path needs a non-zero new quantity that differs from both the original
        // and the current weight-mark counts.
        if (newQuantity == null || mapWeightMarks == null || newQuantity.toInt() == 0 || newQuantity == nItem.origWeightMarks?.size || newQuantity.toInt() == mapWeightMarks.size) return false
        if (nItem.weightMarks.isNullOrEmpty() && nItem.origWeightMarks.isNullOrEmpty()) return false
        // For example, removing with 4 original marks, 3 current marks and a new quantity of 2
        // navigates with newQuantity "2".
        if ((add && origWeightMarks.size > mapWeightMarks.size) || (!add && origWeightMarks.size > newQuantity.toInt()) || (!add && origWeightMarks.isEmpty() && mapWeightMarks.size > newQuantity.toInt())) {
            view.findNavController().navigate(
                ActionEditOnlineOrderToEditMarkCodesScan(nItem).apply { arguments.put("newQuantity", newQuantity.toString()) }
            )
            return true
        }
        return false
    }

    fun filterItems(name: String?) {
        // A null query leaves the current list unchanged; an empty query is contained in
        // every text and keeps all items.
        name ?: return
        val order = order.value
        // A fresh list is posted each time, or null when the order or its items are missing.
        orderItems.postValue(
            if (order == null || order.onlineOrderItems == null)
                null else arrayListOf<OnlineOrderItem>().apply {
                order.onlineOrderItems?.forEach { item ->
                    with(item) {
                        val barcode = barcode
                        val shortTechCode = codeForOfd
                        val analogNomenclatureCode = elteTec
                        val codes = weightMarks
                        // An item matches on description, barcode or OFD code containing the query, or on
                        // an exact mark code or weight-mark key.
                        if (description.contains(name, ignoreCase = true) || (barcode != null && barcode.contains(name, ignoreCase = true)) || (shortTechCode != null && shortTechCode.contains(name, ignoreCase = true)) || (analogNomenclatureCode != null && name in analogNomenclatureCode) || (codes != null && (name in codes))) {
                            add(this)
                        }
                    }
                }
            }
        )
    }

    fun updateOrder(order: OnlineOrderContainer) {
        viewModelScope.launch {
            // Only the save is wrapped: if it fails, its message is posted, or the text "null"
            // when the exception has no message.
            receiptsRepository.cancelReceiptsForOrder(order.onlineOrder.id)
            runCatching { onlineOrdersRepository.saveOrder(order, edited = true, withFire = true) }
                .onFailure { errorMessage.postValue(Event(it.message.toString())) }
        }
    }
}
