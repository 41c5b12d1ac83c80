/*
 * Drives a refund dialog through a set of steps, turning each RefundState into field values on a
 * bindable view state and into one-shot events for closing and dismissing. The receipt id and type
 * come from the saved state handle when the view model is built. Every step change goes through
 * applyState, which records the step, fills the view state and then notifies bound views once. The
 * Loading and Cancelled steps also start coroutines in the view model scope, tracked by the single
 * refundJob field.
 */
package app.valvotra.refund

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ValvotraRepository
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ValvotraOrderRefundViewModel(
    internal val context: Context,
    internal val valvotraRepository: ValvotraRepository,
    internal val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing receiptId argument becomes -1 rather than null, so later code always sees a Long.
     */
    internal val receiptId = state.get<Long>("receiptId") ?: -1L
    /**
     * Without a saved receiptType, the view model treats the receipt as ReceiptType.SALE.
     */
    internal val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val uiState = RefundViewState()

    /**
     * Starts at Success; the init block applies it, so the view state is filled in before the
     * constructor returns.
     */
    internal var currentState: RefundState = RefundState.Success.INSTANCE
    internal var refundJob: Job? = null

    /**
     * Each private field is exposed as the same MutableLiveData object, and every request posts a
     * new Event instance, so repeated requests arrive as separate values.
     */
    private val _closes = MutableLiveData<Event<Unit>>()
    val closes: MutableLiveData<Event<Unit>> = _closes

    private val _messages = MutableLiveData<Event<String>>()
    val messages: MutableLiveData<Event<String>> = _messages

    private val _prints = MutableLiveData<Event<PrintDocument>>()
    val prints: MutableLiveData<Event<PrintDocument>> = _prints

    private val _dismisses = MutableLiveData<Event<Unit>>()
    val dismisses: MutableLiveData<Event<Unit>> = _dismisses

    init {
        applyState(currentState)
    }

    /**
     * Assigning LiveData.value must happen on the main thread, as must every applyState call that
     * reaches it.
     */
    private fun requestDismiss() {
        _dismisses.value = Event(Unit)
    }

    fun requestClose() {
        _closes.value = Event(Unit)
    }

    // Switches the dialog to the given step and updates its bound view state.
    fun applyState(state: RefundState) {
        currentState = state
        // Branches match the INSTANCE objects by equality; any other RefundState is still stored
        // and notified but changes no view field.
        when (state) {
            RefundState.Initial.INSTANCE -> {
                requestDismiss()
                // Fields that a branch leaves unset, here enabled and icon, keep whatever the
                // previous step wrote.
                uiState.loading = false
                uiState.visible = true
                uiState.title = context.getString(R.string.type_comment_title)
                uiState.checked = true
                uiState.subtitle = context.getString(R.string.type_comment_description)
                uiState.showError = false
                uiState.editable = true
                uiState.confirmed = true
                uiState.buttonText = context.getString(R.string.cancel)
                uiState.cancelable = true
                uiState.hint = context.getString(R.string.cntinue)
            }
            RefundState.Loading.INSTANCE -> {
                uiState.loading = true
                uiState.enabled = false
                uiState.icon = ContextCompat.getDrawable(context, R.drawable.ic_success)
                uiState.visible = true
                uiState.title = context.getString(R.string.refund_success)
                uiState.checked = true
                uiState.subtitle = context.getString(R.string.give_cash_receipt)
                uiState.showError = false
                uiState.editable = false
                uiState.confirmed = true
                uiState.buttonText = context.getString(R.string.close)
                uiState.cancelable = false
                // Cancelling the previous job first keeps at most one job from this branch alive
                // when Loading is applied again.
                refundJob?.cancel()
                refundJob = viewModelScope.launch(
                    block = { navigateToObvimexFragment(true) }
                )
            }
            RefundState.Success.INSTANCE -> {
                uiState.loading = false
                uiState.visible = true
                uiState.title = context.getString(R.string.order_refund)
                uiState.checked = false
                uiState.showError = true
                uiState.editable = false
                uiState.confirmed = true
                uiState.buttonText = context.getString(R.string.cancel)
                uiState.cancelable = true
                uiState.hint = context.getString(R.string.cntinue)
            }
            RefundState.Failure.INSTANCE -> {
                // This step starts no coroutine and leaves the title, icon, button text and hint
                // as the previous step set them.
                uiState.loading = true
                uiState.enabled = true
                uiState.visible = false
                uiState.checked = true
                uiState.subtitle = context.getString(R.string.refund_processed)
                uiState.showError = false
                uiState.editable = false
                uiState.confirmed = false
                uiState.cancelable = false
            }
            RefundState.Cancelled.INSTANCE -> {
                uiState.loading = true
                uiState.enabled = false
                uiState.icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
                uiState.visible = true
                uiState.title = context.getString(R.string.refund_error)
                uiState.checked = true
                uiState.subtitle = context.getString(R.string.refund_repeat)
                uiState.showError = false
                uiState.editable = false
                uiState.confirmed = true
                uiState.buttonText = context.getString(R.string.close)
                uiState.cancelable = false
                // Started only when no job has been launched yet.
                if (refundJob == null) {
                    refundJob = viewModelScope.launch(
                        block = { printRejectedReceipt() }
                    )
                }
            }
        }
        // The fields above are plain fields: the dialog's views are rebound from them here.
        uiState.notifyChange()
    }

}
