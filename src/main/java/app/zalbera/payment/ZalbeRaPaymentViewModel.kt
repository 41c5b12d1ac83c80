/*
 * Drives the cash payment screen for a stored receipt. Initialisation loads the receipt by
 * receiptId, fills the shared ChangeDisplayState with the non-cash total and the amount due, and
 * posts the receipt to observers; the view and callbacks then update that state as cash is typed.
 * prepareReceipt stops sale returns from refunding more cash than the original, and doPay writes
 * the entered cash and computed change back into the receipt, through the online-order path when
 * one is linked, then saves it.
 */
package app.zalbera.payment

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.payment.ui.BaseEvriTorViewModel
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.util.AppSettings
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ZalbeRaPaymentViewModel(
    val receiptsRepository: ReceiptsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    val userContext: UserContext,
    prefs: AppPreferences,
    private val context: Context,
    state: SavedStateHandle,
) : BaseEvriTorViewModel(prefs, state) {


    /**
     * Shared with the fragment callbacks; its errorText holds the typed cash and totalText the
     * computed change, both read back by doPay.
     */
    val amountState = ChangeDisplayState(context)

    val receiptLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()

    private val messageEvents = MutableLiveData<Event<Any>>()
    /**
     * Exposes the same LiveData instance as messageEvents, not a read-only copy.
     */
    val messages = messageEvents

    val receiptTypeEvents = MutableLiveData<Event<ReceiptType>>()
    /**
     * Same instance as receiptTypeEvents under a second name.
     */
    val receiptType2 = receiptTypeEvents


    var loaded = false

    init {
        viewModelScope.launch {
            // The !! makes the coroutine fail with NullPointerException if no receipt exists for
            // receiptId, before any state is filled.
            receiptContainer = receiptsRepository.getReceiptContainer(receiptId)!!
            var sumAmount = BigDecimal.valueOf(0L)
            // Cash and card are left out, so amount is what other payment types already cover;
            // with no such payments it stays zero.
            receiptContainer.receipt.payments.filter {
                it.key != PaymentType.CARD && it.key != PaymentType.CASH
            }.values.forEach {
                sumAmount = sumAmount.add(it)
            }
            amountState.amount = sumAmount
            amountState.amountText = PriceFormat.format(computeTotal())
            // Not forced, so a shortfall at load shows no error styling.
            amountState.refreshState(false)
            receiptLiveData.postValue(Event(receiptContainer))

            // Data-binding property ids: 75 button text, 444 visibility, 221 enabled
            amountState.buttonText = ReceiptPrinter.getPayButtonLabel(receiptContainer, context, prefs)
            amountState.notifyPropertyChanged(75)
            // For a receipt isHorecaReceipt accepts that is already isFiscalizedForHoreca, the
            // stored cash payment is pre-filled as the typed amount and the pay button is shown
            // and enabled at once.
            if (ReceiptPrinter.isHorecaReceipt(prefs, receiptType) && receiptContainer.isFiscalizedForHoreca) {
                amountState.errorText = PriceFormat.formatPrice(receiptContainer.receipt.payments[PaymentType.CASH])
                amountState.visibility = View.VISIBLE
                amountState.notifyPropertyChanged(444)
                amountState.enabled = true
                amountState.notifyPropertyChanged(221)
            }
        }
    }

    fun computeTotal(): BigDecimal {
        val roundingTypeName = prefs.getString(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING)
        val receipt = receiptContainer.receipt
        // Reads as (correction type and total not zero) or no rounding setting; a null total also
        // counts as not zero, so it returns zero. Otherwise the discounted, rounded total is used,
        // e.g. for a correction receipt with total 0 and a rounding type set.
        return if (AppSettings.isCorrectionType(receiptType) && receipt.total?.signum() != 0 || roundingTypeName == null) {
            receipt.total ?: BigDecimal.ZERO
        } else {
            receipt.totalWithDiscountAndRound(roundingTypeName)
        }
    }

    override suspend fun doPay() {
        val cashPayedValue =
            MathUtils.parseOrZero(amountState.errorText)
        // Change comes from the text ChangeDisplayState last showed, so refreshState must have run
        // after the latest cash entry.
        receiptContainer.receipt.change =
            MathUtils.parseOrZero(amountState.totalText)

        // Without both an online order id and an action, cash is written straight into the
        // receipt; paymentAmountsInfo is updated only when it already exists, keyed by the cash
        // description.
        if (receiptContainer.onlineOrderId == null
            || receiptContainer.orderAction == null) {
            receiptContainer.receipt.payments[PaymentType.CASH] = cashPayedValue
            receiptContainer.receipt.paymentAmountsInfo =
                receiptContainer.receipt.paymentAmountsInfo?.let {
                    it.toMutableMap().apply {
                        put(PaymentType.CASH.description, cashPayedValue)
                    }
                }
        } else {
            // Linked orders go through the repository, which receives the cash value twice, zero,
            // and single-entry cash maps keyed by type and by description.
            val order: OnlineOrderContainer = onlineOrdersRepository.loadOrderById(receiptContainer.onlineOrderId!!)
            receiptsRepository.applyOnlineOrderActionToReceipt(
                receiptContainer,
                order,
                cashPayedValue,
                cashPayedValue,
                BigDecimal.ZERO,
                linkedMapOf(PaymentType.CASH to cashPayedValue),
                linkedMapOf(PaymentType.CASH.description to cashPayedValue))
        }
        // Stamped just before saving so the stored change time reflects this payment.
        receiptContainer.changed = System.currentTimeMillis()
        receiptsRepository.saveReceipt(receiptContainer)
    }

    /**
     * Only sale returns tied to a main receipt are checked: original cash minus change caps the
     * refundable cash, e.g. 1000 cash and 200 change allow up to 800, so entering 900 fails. Each
     * failure posts an error message, then throws IllegalStateException to stop the flow.
     */
    override fun prepareReceipt() {
        if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN
            && receiptContainer.mainReceiptId != null) {
            val returnCashValue =
                receiptContainer.receipt.payments[PaymentType.CASH]
            val cashPayedValue =
                MathUtils.parseOrZero(amountState.errorText)
            val mainPaymentValue =
                returnCashValue?.let { MathUtils.subtract(it, receiptContainer.receipt.change) }
                    ?: run {
                        // Without a cash entry there is nothing to compare against, so it is
                        // reported as absent from the original receipt.
                        errorMessage.postValue(Event(context.getString(R.string.payment_type)
                                + " \"${PaymentType.CASH.description}\" "
                                + context.getString(R.string.missing_from_the_original_receipt)))
                        throw IllegalStateException()
                    }
            if (mainPaymentValue < cashPayedValue) {
                errorMessage.postValue(
                    Event(context.getString(R.string.cash_payment_amount)))
                throw IllegalStateException()
            }
        }
    }
}
