/*
 * Loads a receipt by its saved-state id and shows its cash payment in a bindable amount field.
 * Loading runs in a background coroutine started at construction, so receiptContainer stays
 * uninitialized until then. Other classes use the repository, container and mutableResults
 * directly to save the receipt and report results.
 */
package app.zalbera.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CashWithoutChangeEvriTorViewModel(
    val receiptsRepository: ReceiptsRepository,
    userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {

  lateinit var receiptContainer: ReceiptContainerEntity

  val amountField = ObservableAmount()

  /**
   * Without the saved-state keys, the id is -1 and the type is SALE.
   */
  val receiptId: Long = state["id"] ?: -1L
  val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE

  val mutableResults = MutableLiveData<Event<Any>>()
  val results: LiveData<Event<Any>> = mutableResults

  init {
    viewModelScope.launch(Dispatchers.Default) {
      // The !! throws when the repository finds no container for the id.
      receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
      amountField.amountText = PriceFormat.format(receiptContainer.receipt.payments[PaymentType.CASH] as BigDecimal)
      amountField.notifyPropertyChanged(584)
    }
  }
}
