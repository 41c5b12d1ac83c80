/*
 * Holds the repositories and saved-state arguments the scan action reads, plus the shared card
 * list and card holder that the action adds to and trims.
 */
package scan.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository2
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.repository.MsposRepository

class ScanLoyaltyViewModel(
    val loyaltyRepository: LoyaltyRepository,
    val userContext: UserContext,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptsRepository: ReceiptsRepository,
    val nomenclatureRepository: NomenclatureRepository2,
    msposRepository: MsposRepository,
    state: SavedStateHandle
): BaseViewModel() {
    /**
     * Defaults to a sale when no receipt type was passed.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val cardHolder = ScanLoyaltyObservable()

    val loyaltyResult = MutableLiveData<Event<AppliedLoyalty>>()

    /**
     * Required and throws when missing; any Number is widened to Long. It identifies a receipt or
     * an online order, depending on isOnlineOrder.
     */
    val entityId: Long = state.get<Number>("id")!!.toLong()

    /**
     * Required; throws when missing.
     */
    val isOnlineOrder: Boolean = state.get<Boolean>("isOnlineOrder")!!
    /**
     * Starts from the cards in saved state, or empty, copied into a mutable list the action
     * changes.
     */
    val cards = state.get<Array<String>>("cards")?.toList()
        ?.let { ArrayList(it) } ?: ArrayList()
}
