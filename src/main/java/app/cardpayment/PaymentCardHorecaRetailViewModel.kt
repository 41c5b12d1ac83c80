/*
 * Reads the receipt id, receipt type, terminal id and SBP flag from saved state. Then, on the IO
 * dispatcher, it loads the receipt container, publishes it as a one-shot event and fills
 * paymentForm with the pay button label, the card amount and a title chosen by the SBP flag.
 */
package app.cardpayment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ReceiptsRepository
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences

class PaymentCardHorecaRetailViewModel(
    context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val prefs: AppPreferences,
    private val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {
    val paymentForm = PaymentFormState()
    val messages = MutableLiveData<Event<Any>>()

    private val context: Context


    val receiptContainerLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptId: Long
    val receiptType: ReceiptType
    val terminalId: Long
    private val isSbp: Boolean
    /**
     * Assigned only inside the init coroutine, so reading it before the load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity

    init {
        this.context = context
        // Missing state keys fall back to defaults: -1 for the ids, the SALE type and non-SBP.
        receiptId = state["id"] ?: -1L
        receiptType = state["receiptType"] ?: ReceiptType.SALE
        terminalId = state["terminalId"] ?: -1
        isSbp = state["isSbp"] ?: false

        viewModelScope.launch(Dispatchers.IO) {
            // The !! ends the coroutine with a NullPointerException when the repository has no
            // container for receiptId.
            receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
            // postValue is used because this runs off the main thread, and observers receive the
            // container wrapped in an Event.
            receiptContainerLiveData.postValue(Event(receiptContainer))
            val label: String = ReceiptPrinter.getPayButtonLabel(receiptContainer, this@PaymentCardHorecaRetailViewModel.context, prefs)
            paymentForm.payLabel = label
            paymentForm.amountText = PriceFormat.format(receiptContainer.receipt.payments.get(PaymentType.CARD))
            if(isSbp){
                paymentForm.commentText = this@PaymentCardHorecaRetailViewModel.context.getString(R.string.sbp_payment_horeca_title)
            }
            else{
                paymentForm.commentText = this@PaymentCardHorecaRetailViewModel.context.getString(R.string.card_payment_horeca_title)
            }


        }

    }
}
