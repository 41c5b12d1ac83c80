/*
 * Builds the loyalty data for an order or receipt as soon as the view model is created and reports
 * it through LiveData events. The id, optional card list and online-order flag come from the saved
 * state. An online order is loaded, its loyalty is cleared and it is converted together with the
 * cards. A receipt is merged and turned into positions. When cards are present, both paths send
 * the data to the loyalty repository, and errors are reported through errorMessage. Without cards,
 * an online order posts its unapplied loyalty, while a receipt posts an exit event.
 */
package app.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import java.math.BigDecimal
import kotlinx.coroutines.launch

class LoyaltyUpdateViewModel(
    val userContext: UserContext,
    val loyaltyRepository: LoyaltyRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptsRepository: ReceiptsRepository,
    val nomenclatureRepository: NomenclatureRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val loyaltyResult = MutableLiveData<Event<AppliedLoyalty>>()
    /**
     * Required at construction; a missing "id" throws a NullPointerException before the coroutine
     * starts.
     */
    val orderId: Long = state.get<Long>("id")!!
    /**
     * The cards argument is optional and becomes an empty list when absent, which sends both paths
     * into their no-card branch.
     */
    val cards = (state.get<Array<String>>("cards"))?.let {
        ArrayList(it.asList())
    } ?: arrayListOf()
    val isOnlineOrder: Boolean = state["isOnlineOrder"]!!

    init {
        viewModelScope.launch {
            if (isOnlineOrder) {
                val order = onlineOrdersRepository.loadOrderById(orderId)
                // The order's loyalty is cleared before conversion, so the converted loyalty is
                // built from the cleared order and the given cards.
                order.clearLoyalty()
                val appliedLoyalty = order.convertToAppliedLoyalty(cards)
                if (cards.isNotEmpty()) {
                    // A null result posts nothing on loyaltyResult, so the screen only learns of a
                    // failure through the callback's message.
                    loyaltyRepository.applyCodes(
                        userContext.requiredOrgId(),
                        appliedLoyalty,
                        callback = { postMessage(it, errorMessage) }
                    )?.let {
                        loyaltyResult.postValue(Event(it))
                    }
                } else {
                    loyaltyResult.postValue(Event(appliedLoyalty))
                }
            } else {
                val receipt = receiptsRepository.getReceiptContainer(orderId)!!
                // Replaces the receipt's items with the merged list, so the later filter and the
                // exit event both see the merged items.
                receipt.receipt.items = ReceiptItemMerger.mergeItems(receipt)
                val positions = receipt.receipt.items
                    .filter {
                        // Items with zero or negative quantity are excluded from the positions
                        // sent for loyalty.
                        it.quantity > BigDecimal.ZERO
                    }
                    .map { receiptItem ->
                        receiptItem.nomenclatureId?.let { id ->
                            val nomenclature = nomenclatureRepository.loadNomenclature(id, false)
                            // Items with a nomenclature id carry its barcode and vendor code; if
                            // that nomenclature cannot be loaded, the `!!` throws.
                            Position.convertToPosition(receiptItem, nomenclature!!.barcode, nomenclature.vendorCode)
                        } ?: Position.convertToPosition(receiptItem)
                    }

                val appliedLoyalty = AppliedLoyalty(items = positions.toMutableList(), cards = cards)
                if (cards.isNotEmpty()) {
                    loyaltyRepository.applyCodes(
                        userContext.requiredOrgId(),
                        appliedLoyalty,
                        callback = { postMessage(it, errorMessage) }
                    )?.let {
                        loyaltyResult.postValue(Event(it))
                    }
                } else {
                    // With no cards, the receipt container itself is posted on exitEvent instead
                    // of a loyalty result.
                    exitEvent.postValue(Event(receipt))
                }
            }
        }
    }
}
