/*
 * Drives a payment screen. It creates an order through ValvotraRepository, or finds an existing
 * one, and shows the order's QR code and state in the observable uiState. For horeca receipts,
 * construction first loads the receipt container. An unfiscalized receipt creates a new order, and
 * a fiscalized one looks up its stored order with findOrderForRefund. Every other receipt creates
 * an order at once. Both paths end in showOrderState, which sets the text, QR bitmap and flags and
 * then launches getOrderInfoCoroutine. Each change to uiState is followed by notifyPropertyChanged
 * with that field's binding id.
 */
package app.evrilio

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.ValvotraRepository
import app.repository.ReceiptsRepository
import app.util.AppSettings
import app.util.ReceiptPrinter
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences

class EvriLioViewModel(
    internal val context: Context,
    internal val valvotraRepository: ValvotraRepository,
    internal val receiptsRepository: ReceiptsRepository,
    internal val userContext: UserContext,
    internal val prefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Missing arguments fall back to defaults: total becomes zero, receiptId becomes -1 and
     * receiptType becomes SALE.
     */
    private val total = state.get<BigDecimal>("total") ?: BigDecimal.ZERO
    val receiptId = state.get<Long>("receiptId") ?: -1L
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val uiState = EvriLioObservable()

    val completionResult = MutableLiveData<Event<Unit>>()
    /**
     * This is the same object as completionResult, not a read-only view, and the other Event
     * aliases below work the same way.
     */
    val completionEvent = completionResult

    val messageResult = MutableLiveData<Event<String>>()
    val messageEvent = messageResult

    val terminalResult = MutableLiveData<Event<Unit>>()
    val terminalEvent = terminalResult

    val orderResult = MutableLiveData<Event<ValvotraOrderEntity>>()

    val errorResult = MutableLiveData<Event<Any>>()
    val errorEvent = errorResult

    val receiptTypeResult = MutableLiveData<Event<ReceiptType>>()
    val receiptTypeEvent = receiptTypeResult

    /**
     * This is set only on the horeca path in init. showOrderState reads it only in its horeca
     * branches.
     */
    lateinit var receiptContainer: ReceiptContainerEntity

    /**
     * It is set either by onSuccess in createOrder or by the refund lookup, and it must be set
     * before showOrderState runs.
     */
    lateinit var valvotraOrderEntity: ValvotraOrderEntity

    init {
        if (ReceiptPrinter.isHorecaReceipt(prefs, receiptType)) {
            uiState.enabled = true
            uiState.notifyPropertyChanged(248)
            viewModelScope.launch {
                // If the repository returns null for receiptId, for example for the default -1,
                // the !! throws inside the coroutine.
                receiptContainer = receiptsRepository.loadReceiptContainer(receiptId)!!
                if (!receiptContainer.isFiscalizedForHoreca) {
                    createTerminalOrder()
                } else {
                    uiState.visible = true
                    uiState.notifyPropertyChanged(399)
                    // If the container has no order id, or the lookup returns null, the coroutine
                    // returns here. The view is then left visible, and showOrderState is never
                    // called.
                    valvotraOrderEntity = receiptContainer.valvotraOrderId?.let {
                        valvotraRepository.findOrderForRefund(it)
                    } ?: return@launch
                    showOrderState()
                }
            }
        } else {
            createTerminalOrder()
        }
    }

    fun createTerminalOrder() {
        // The loading flag is raised before the coroutine starts. showOrderState lowers it on
        // success, while the error path posts a message and a completion event.
        uiState.loading = true
        uiState.notifyPropertyChanged(398)
        viewModelScope.launch {
            valvotraRepository.createOrder(
                total,
                onError = {
                    postMessage(it, errorMessage)
                    completionResult.postValue(Event(Unit))
                },
                onSuccess = {
                    valvotraOrderEntity = it
                    orderResult.postValue(Event(valvotraOrderEntity))
                    showOrderState()
                }
            )
        }
    }

    /**
     * Requires valvotraOrderEntity to be set; for horeca receipts receiptContainer must also be
     * loaded, or the lateinit access throws.
     */
    fun showOrderState() {
        uiState.text = context.getString(R.string.order_status_created)
        uiState.notifyPropertyChanged(325)
        // Three cases follow. A non-horeca receipt gets a QR of redirectUrl with type 0. A
        // fiscalized horeca receipt gets the same QR plus confirmed=true. An unfiscalized horeca
        // receipt only gets confirmed=false and no QR.
        if (!ReceiptPrinter.isHorecaReceipt(prefs, receiptType)) {
            uiState.bitmap = AppSettings.generateQrCode(valvotraOrderEntity.redirectUrl)
            uiState.notifyPropertyChanged(435)
            uiState.type = 0
            uiState.notifyPropertyChanged(83)
        } else if (receiptContainer.isFiscalizedForHoreca) {
            uiState.confirmed = true
            uiState.notifyPropertyChanged(221)
            uiState.bitmap = AppSettings.generateQrCode(valvotraOrderEntity.redirectUrl)
            uiState.notifyPropertyChanged(435)
            uiState.type = 0
            uiState.notifyPropertyChanged(83)
        } else {
            uiState.confirmed = false
            uiState.notifyPropertyChanged(221)
        }
        // Every branch ends here, clearing loading and visible and then querying the order by its
        // id.
        uiState.loading = false
        uiState.notifyPropertyChanged(398)
        uiState.visible = false
        uiState.notifyPropertyChanged(399)
        viewModelScope.launch { getOrderInfoCoroutine(valvotraOrderEntity.id) }
    }
}
