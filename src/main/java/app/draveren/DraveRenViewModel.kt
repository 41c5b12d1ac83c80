/*
 * Runs a mixed card-and-cash payment form for a stored receipt. The init coroutine loads the
 * container by receiptId, fills paymentState with totals, labels and any saved Horeca amounts,
 * then posts the container. doPay writes the entered amounts into the receipt, or hands them to
 * the online-order path, and saves it. prepareReceipt checks a sale return before payment. Loading
 * terminals and creating a return are left to two coroutine classes, which read this model's
 * repositories and post to its internal LiveData. Each of these expects the init coroutine to have
 * assigned receiptContainer first.
 */
package app.draveren

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.payment.ui.BaseEvriTorViewModel
import app.repository.DevicesRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.util.ReceiptPrinter
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal

class DraveRenViewModel(
    val receipts: ReceiptsRepository,
    val onlineOrders: OnlineOrdersRepository,
    val devices: DevicesRepository,
    prefs: AppPreferences,
    val userContext: UserContext,
    val context: Context,
    state: SavedStateHandle
) : BaseEvriTorViewModel(prefs, state) {

    /**
     * In this model cashlessAmount holds the card amount, errorText the cash amount and totalText
     * the change, as doPay and prepareReceipt read them back.
     */
    val paymentState = MixedPaymentTotalsViewModel(context)
    val receiptContainerEvent = MutableLiveData<Event<ReceiptContainerEntity>>()
    internal val _messages = MutableLiveData<Event<Any>>()
    val messages: LiveData<Event<Any>> = _messages
    /**
     * Internal so that ReceiptReturnCoroutine can post the type of the return receipt it creates.
     */
    internal val _receiptTypeEvent = MutableLiveData<Event<ReceiptType>>()
    val receiptTypeEvent: LiveData<Event<ReceiptType>> = _receiptTypeEvent
    /**
     * Internal so that LoadTerminalsCoroutine can post the terminals as JSON, or an empty string
     * when no terminal is needed.
     */
    internal val _terminals = MutableLiveData<Event<String>>()
    val terminals: LiveData<Event<String>> = _terminals

    init {
        viewModelScope.launch {
            // The !! makes this coroutine fail with a NullPointerException if no container exists
            // for receiptId.
            receiptContainer = receipts.getReceiptContainer(receiptId)!!
            val roundTo = prefs.get(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
            // Sums every payment other than CARD and CASH into amount. For example, CARD 100, CASH
            // 50 and one other type at 30 give 30, and no such payments give 0.
            val paymentsExcept = receiptContainer.receipt.payments.filterKeys { it != PaymentType.CARD && it != PaymentType.CASH }
            paymentState.amount = paymentsExcept.values.fold(BigDecimal.valueOf(0)) { acc, it -> acc.add(it) }
            // By operator precedence, the raw total is used when a correction receipt's total is
            // not equal to BigDecimal.ZERO, or when no rounding setting exists. Otherwise the
            // discounted total, rounded by roundTo, is used.
            paymentState.amountText = (PriceFormat.format(
                if (AppSettings.isCorrectionType(receiptType) && receiptContainer.receipt.total != BigDecimal.ZERO || roundTo == null) {
                    receiptContainer.receipt.total
                } else {
                    receiptContainer.receipt.totalWithDiscountAndRound(roundTo)
                }
            ))
            paymentState.refreshState(true)
            receiptContainerEvent.postValue(Event(receiptContainer))
            paymentState.buttonText = ReceiptPrinter.getPayButtonLabel(receiptContainer, context, prefs)
            paymentState.notifyPropertyChanged(75)
            // For a Horeca receipt that is already fiscalized for Horeca, the saved cash and card
            // payments are copied back into the form, which is then shown and enabled.
            if (ReceiptPrinter.isHorecaReceipt(prefs, receiptType) && receiptContainer.isFiscalizedForHoreca) {
                paymentState.errorText = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH])
                paymentState.cashlessAmount = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CARD])
                paymentState.notifyPropertyChanged(107)
                paymentState.refreshState(true)
                paymentState.visibility = View.VISIBLE
                paymentState.notifyPropertyChanged(444)
                paymentState.paymentEnabled = true
                paymentState.notifyPropertyChanged(221)
            }
        }
    }

    /** Loads the payment terminals for the card part; the list arrives through [terminals]. */
    fun loadTerminals() = viewModelScope.launch { LoadTerminalsCoroutine(this@DraveRenViewModel).run() }

    /**
     * Text that does not parse counts as zero, and totalAmount is the sum of the two amounts, so
     * card 300 and cash 200 give 500.
     */
    override suspend fun doPay() {
        val cardPayment = MathUtils.parseOrZero(paymentState.cashlessAmount)
        val cashPayment = MathUtils.parseOrZero(paymentState.errorText)
        val totalAmount = MathUtils.sum(cashPayment, cardPayment)
        receiptContainer.receipt.change = MathUtils.parseOrZero(paymentState.totalText)
        // When either the online order id or the order action is missing, the amounts are written
        // straight into the receipt. Otherwise the repository applies the order action.
        if (receiptContainer.onlineOrderId == null || receiptContainer.orderAction == null) {
            // Only positive amounts are written, so a zero entry leaves any existing value for
            // that type in place.
            if (cardPayment > BigDecimal.ZERO) {
                receiptContainer.receipt.payments[PaymentType.CARD] = cardPayment
            }
            if (cashPayment > BigDecimal.ZERO) {
                receiptContainer.receipt.payments[PaymentType.CASH] = cashPayment
            }
            // Works on a copy of the map, keyed by payment type description. A null
            // paymentAmountsInfo stays null.
            receiptContainer.receipt.paymentAmountsInfo = receiptContainer.receipt.paymentAmountsInfo
                ?.toMutableMap()
                ?.apply {
                    if (cardPayment > BigDecimal.ZERO) {
                        this[PaymentType.CARD.description] = cardPayment
                    }
                    if (cashPayment > BigDecimal.ZERO) {
                        this[PaymentType.CASH.description] = cashPayment
                    }
                }
        } else {
            // These new maps hold only the positive amounts, once keyed by type and once by
            // description.
            val onlineOrderEntity = onlineOrders.loadOrderById(receiptContainer.onlineOrderId!!)
            val payments = mutableMapOf<PaymentType, BigDecimal>()
            if (cardPayment > BigDecimal.ZERO) {
                payments[PaymentType.CARD] = cardPayment
            }
            if (cashPayment > BigDecimal.ZERO) {
                payments[PaymentType.CASH] = cashPayment
            }
            val strPayments = mutableMapOf<String, BigDecimal>()
            if (cardPayment > BigDecimal.ZERO) {
                strPayments[PaymentType.CARD.description] = cardPayment
            }
            if (cashPayment > BigDecimal.ZERO) {
                strPayments[PaymentType.CASH.description] = cashPayment
            }
            receipts.applyOnlineOrderActionToReceipt(receiptContainer, onlineOrderEntity, totalAmount, cashPayment, cardPayment, payments, strPayments)
        }
        receiptContainer.changed = System.currentTimeMillis()
        receipts.saveReceipt(receiptContainer)
    }

    /**
     * Each failed check posts to errorMessage before it throws, so observers get the message
     * first. Receipts other than a sale return with a main receipt skip every check.
     */
    override fun prepareReceipt() {
        // если создаем возврат, проверим сумму и тип платежа
        if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN && receiptContainer.mainReceiptId != null) {
            // CARD and CASH both need an entry in the payments, even a zero one.
            val paymentType = PaymentType.CARD
            val cardAmount: BigDecimal? = receiptContainer.receipt.payments[paymentType]
            if (cardAmount == null) {
                errorMessage.postValue(Event(context.getString(R.string.payment_type)
                        + " \"" + paymentType.description + "\" "
                        + context.getString(R.string.missing_from_the_original_receipt)))
                throw IllegalStateException()
            }
            val paymentType2 = PaymentType.CASH
            val cashAmount: BigDecimal? = receiptContainer.receipt.payments[paymentType2]
            if (cashAmount == null) {
                errorMessage.postValue(Event(context.getString(R.string.payment_type)
                        + " \"" + paymentType2.description + "\" "
                        + context.getString(R.string.missing_from_the_original_receipt)))
                throw IllegalStateException()
            }
            // The cash that can be returned is the receipt's cash minus its change. For example,
            // cash 500 and change 20 allow up to 480, so an entered 490 fails.
            if (MathUtils.subtract(cashAmount, receiptContainer.receipt.change) < MathUtils.parseOrZero(paymentState.errorText)) {
                errorMessage.postValue(Event(context.getString(R.string.cash_payment_amount)))
                throw IllegalStateException()
            }
        }
    }

    /**
     * The type of the new return receipt arrives through receiptTypeEvent.
     */
    fun returnReceipt() = viewModelScope.launch { ReceiptReturnCoroutine(this@DraveRenViewModel).run() }
}
