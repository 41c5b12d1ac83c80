/*
 * Drives the installment-payment status dialog for one order: it reads its navigation arguments,
 * applies an initial state and starts the order load task. Every later change goes through
 * applyState, which records the state, rewrites the shared statusBindings for it and notifies the
 * bindings once at the end. Success and Cancelled also start a follow-up coroutine kept in
 * statusJob. The LiveData streams carry one-shot UI events such as refresh.
 */
package app.valvotra.info

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.repository.ValvotraRepository
import app.repository.ReceiptsRepository

class ValvotraStatusViewModel(
    private val context: Context,
    internal val valvotraRepository: ValvotraRepository,
    internal val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read once at construction: a missing orderId becomes an empty string and is still passed to
     * the load task in init, a missing receiptId becomes -1, and a missing receiptType falls back
     * to SALE.
     */
    internal val orderId: String = state.get<String>("orderId") ?: ""
    internal val receiptId: Long = state.get<Long>("receiptId") ?: -1L
    internal val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * One object is mutated in place by every branch of applyState, so a field a branch does not
     * set keeps its previous value. For example, Idle sets scale to 0.5, and a later Success,
     * which leaves scale alone, still shows 0.5.
     */
    val statusBindings = ValvotraOrderInfoState()
    /**
     * Starts as Error and changes only through applyState, which keeps the bindings in step with
     * it.
     */
    var state: ValvotraOrderState = ValvotraOrderState.Error.INSTANCE
        private set

    /**
     * Holds the single follow-up task (obvimex or rejected-receipt printing) so repeated
     * state changes do not launch it twice.
     */
    internal var statusJob: Job? = null

    /**
     * Each mutable stream is internal so other code in this module can set it, while observers get
     * only the read-only LiveData beside it.
     */
    internal val _refreshEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val refreshEvents: LiveData<Event<Unit>> = _refreshEvents

    internal val _cancelEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val cancelEvents: LiveData<Event<Unit>> = _cancelEvents

    internal val _retryEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val retryEvents: LiveData<Event<Unit>> = _retryEvents

    internal val _printRequests: MutableLiveData<Event<PrintDocument>> = MutableLiveData()
    val printRequests: LiveData<Event<PrintDocument>> = _printRequests

    /**
     * The Error bindings are filled before the load task is launched, so they already hold the
     * checking-payment texts when it begins.
     */
    init {
        applyState(ValvotraOrderState.Error.INSTANCE)
        viewModelScope.launch { OrderInfoLoadTask(this@ValvotraStatusViewModel, orderId).run() }
    }

    /**
     * setValue must run on the main thread, and a new Event is created on each call, so every
     * refresh is a separate emission.
     */
    fun refresh() {
        _refreshEvents.setValue(Event(Unit))
    }

    /**
     * The branch runs on every call, not only on a transition, so applying the same state twice
     * repeats its side effects.
     */
    fun applyState(state: ValvotraOrderState) {
        this.state = state
        when (state) {
            // Only the state is recorded, and the bindings are re-notified unchanged.
            ValvotraOrderState.Empty.INSTANCE -> {}

            // Idle sets no icon, hint or active flag, so these keep whatever an earlier state
            // assigned.
            ValvotraOrderState.Idle.INSTANCE -> {
                statusBindings.run {
                    selected = false
                    title = context.getString(R.string.warning)
                    checked = true
                    subtitle = context.getString(R.string.cancel_installment_plan_description)
                    loading = false
                    visible = true
                    scale = 0.5f
                    statusText = context.getString(R.string.cancel)
                    enabled = true
                    opacity = 0.5f
                    message = context.getString(R.string.interrupt)
                }
            }

            // This branch shows the cancelled-plan title with the error icon and enabled off, and
            // keeps the subtitle, hint, scale, opacity and message from the previous state.
            ValvotraOrderState.Loading.INSTANCE -> {
                statusBindings.run {
                    selected = true
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
                    active = false
                    title = context.getString(R.string.installment_plan_cancelled)
                    checked = false
                    loading = false
                    visible = true
                    statusText = context.getString(R.string.close)
                    enabled = false
                }
            }

            // Shows the checking-payment texts with loading on and visible off; it is also the
            // state applied in init.
            ValvotraOrderState.Error.INSTANCE -> {
                statusBindings.run {
                    selected = true
                    active = true

                    title = context.getString(R.string.checking_installment_payment)
                    checked = true
                    subtitle = context.getString(R.string.it_will_take_a_few_seconds)
                    loading = true
                    hint = context.getString(R.string.press_cancel_description)
                    visible = false
                    message = context.getString(R.string.cancel_installment_plan)
                    enabled = true
                }
            }

            ValvotraOrderState.Success.INSTANCE -> {
                statusBindings.run {
                    selected = true

                    icon = ContextCompat.getDrawable(context, R.drawable.ic_success)
                    active = false
                    title = context.getString(R.string.order_paid)
                    checked = true
                    subtitle = context.getString(R.string.goods_can_be_issued)
                    loading = true
                    hint = context.getString(R.string.give_cash_receipt)
                    visible = true
                    statusText = context.getString(R.string.close)
                    enabled = false
                }
                // Any running follow-up task is cancelled and replaced, so applying Success again
                // restarts obvimex instead of running it in parallel.
                statusJob?.cancel()
                statusJob = viewModelScope.launch {
                    ObvimexNavigationTask(delay = true, vm = this@ValvotraStatusViewModel).run()
                }
            }

            ValvotraOrderState.Cancelled.INSTANCE -> {
                statusBindings.run {
                    selected = true
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
                    active = false
                    title = context.getString(R.string.installment_plan_rejected)
                    checked = true
                    subtitle = context.getString(R.string.use_another_payment_method)
                    loading = true
                    hint = context.getString(R.string.goods_cannot_be_issued)
                    visible = true
                    statusText = context.getString(R.string.close)
                    enabled = false
                }
                // Launches only while statusJob is null, so repeated Cancelled states start
                // nothing more, and a job left by an earlier Success, whether finished or
                // cancelled, also keeps it from starting.
                if (statusJob == null) {
                    statusJob = viewModelScope.launch {
                        PrintRejectedReceiptTask(vm = this@ValvotraStatusViewModel).run()
                    }
                }
            }
            // Here let is used instead of run with the same effect; only Idle and Retry set scale
            // and opacity, and Retry sets them to 0.65 and 0.35.
            ValvotraOrderState.Retry.INSTANCE -> {
                statusBindings.let {
                    it.selected = true

                    it.icon = ContextCompat.getDrawable(context, R.drawable.ic_error_expired)
                    it.active = false
                    it.title = context.getString(R.string.session_expired)
                    it.checked = true
                    it.subtitle = context.getString(R.string.session_expired_description)
                    it.loading = true
                    it.hint = context.getString(R.string.repeat_request_description)
                    it.visible = true
                    it.scale = 0.65f
                    it.statusText = context.getString(R.string.close)
                    it.enabled = true
                    it.opacity = 0.35f
                    it.message = context.getString(R.string.repeat_request)
                }
            }
        }
        // Most fields above are plain fields: the dialog's views are rebound from them here.
        statusBindings.notifyChange()
    }
}
