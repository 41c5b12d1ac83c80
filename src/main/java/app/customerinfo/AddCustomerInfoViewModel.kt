/*
 * Builds a yes/no confirmation dialog for clearing the customer data attached to a receipt, and
 * hands it to the base class's dialogData live data so the screen can show it. When the user
 * confirms, the receipt is loaded by id, its client is set to null, it is saved again, and a true
 * result event is posted on resultLiveData. The receipt id and receipt type are read from
 * saved-state arguments when the view model is created.
 */
package app.customerinfo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import kotlinx.coroutines.launch

class AddCustomerInfoViewModel (
    private val context: Context,
    userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Nullable here, but the confirm action dereferences it with !!, so the argument must be
     * present before the user confirms.
     */
    private val receiptId = state.get<Long>("receiptId")

    /**
     * Falls back to SALE when no type was passed, and is handed on to the dialog.
     */
    val receiptType = state.get<ReceiptType>("receiptType")
        ?: ReceiptType.SALE

    val resultLiveData = MutableLiveData<Event<Boolean>>()

    fun askRemoveCustomerInfo() {

        val title = context.getString(R.string.ask_clear_data_title)
        val message = context.getString(R.string.ask_clear_customer_data_message)
        val positiveText = context.getString(R.string.yes)
        val negativeText = context.getString(R.string.no)


        val dialogData = DialogData(
            title,
            message,
            positiveText,
            negativeText,
            onPositive = {
                viewModelScope.launch {
                    // Both the id and a stored receipt for it are required, because each is forced
                    // non-null with !!.
                    val container = receiptsRepository.receiptDao.findById(receiptId!!)!!
                    container.receipt.client = null
                    receiptsRepository.saveReceipt(container)
                    // postValue is used because this runs inside a coroutine rather than directly
                    // on the UI callback.
                    resultLiveData.postValue(Event(true))
                }
            },
            receiptType = receiptType
        )

        this.dialogData.postValue(Event(dialogData))
    }
}
