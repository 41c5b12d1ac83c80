/*
 * Runs a payment as a chain of numbered steps: prepare the receipt, settle the fiscalize flag,
 * settle the print flag, then pay. Steps 1 and 3 read a preference, and for the value "3" they may
 * post an event so the screen can ask the user. Before posting, they save pendingPrint and
 * onComplete, so the answer, fed back as step 2 or 4, resumes with the same arguments. Step 5 runs
 * doPay in viewModelScope and then clears that saved state.
 */
package app.payment.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.util.ReceiptPrinter

abstract class BaseEvriTorViewModel(
    val prefs: AppPreferences,
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read from the saved state key "id", with -1 when it is absent; receiptType below falls back
     * to SALE when none was saved.
     */
    val receiptId: Long = state["id"] ?: -1L
    val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE

    abstract fun prepareReceipt()
    abstract suspend fun doPay()

    /**
     * Steps 1 to 5 read it, so it must be set before step 1 runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    var terminalSetting: TerminalSettingEntity? = null
    /**
     * Holds the pending-print flag and callback across a dialog round trip; the fragment passes
     * both back when the user answers.
     */
    var pendingPrint = false
    var onComplete: (() -> Unit)? = null

    protected val fiscalizeEventMutable = MutableLiveData<Event<Unit>>()
    val fiscalizeEvents: LiveData<Event<Unit>> = fiscalizeEventMutable

    private val printEventMutable = MutableLiveData<Event<Unit>>()
    val printEvents: LiveData<Event<Unit>> = printEventMutable

    private val receiptIdEventMutable = MutableLiveData<Event<Long>>()
    val receiptIdEvents: LiveData<Event<Long>> = receiptIdEventMutable

    // Шаги: 0 — подготовка чека, 1/2 — фискализация, 3/4 — печать, 5 — оплата
    fun processStep(
        step: Int = 0,
        fiscalizeFlag: Boolean? = null,
        printFlag: Boolean? = null,
        pendingPrintFlag: Boolean = false,
        onPrintComplete: (() -> Unit)? = null
    ) {
        when (step) {
            0 -> {
                // Any exception from prepareReceipt ends the chain here and only switches loading
                // off.
                try {
                    prepareReceipt()
                    processStep(1, null, null, pendingPrintFlag, onPrintComplete)
                } catch (_: Exception) {
                    loading.set(false)
                }
            }
            1 -> {
                when (prefs.getString(StringPref.RECEIPTS_OBVIMEX)) {
                    "1" -> receiptContainer.receipt.fiscalizeFlag = true
                    "2" -> receiptContainer.receipt.fiscalizeFlag = false
                    "3" -> {
                        pendingPrint = pendingPrintFlag
                        // Overwrites the stored callback only when one is given, so a null
                        // argument keeps the earlier one.
                        onPrintComplete?.let { onComplete = it }
                        if(!receiptContainer.isFiscalizedForHoreca) {
                            fiscalizeEventMutable.postValue(Event(Unit))
                            return
                        }
                    }
                }
                // For "1", "2" or any other preference value, obvimex needs no dialog and
                // the chain goes straight to printing.
                processStep(3, null, null, pendingPrintFlag, onPrintComplete)
            }
            2 -> {
                // A null flag makes the step do nothing, so the chain stops until it is called
                // again.
                fiscalizeFlag?.let {
                    receiptContainer.receipt.fiscalizeFlag = it
                    processStep(3, null, null, pendingPrintFlag, onPrintComplete)
                }
            }
            3 -> {
                when (prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO)) {
                    "1" -> receiptContainer.receipt.printFlag = true
                    "2" -> receiptContainer.receipt.printFlag = false
                    "3" -> {
                        pendingPrint = pendingPrintFlag
                        onPrintComplete?.let { onComplete = it }
                        // Worked case: a horeca receipt of type SALE that is fiscalized for horeca
                        // gives skipPrint false and goes straight to payment. The same receipt as
                        // SALE_RETURN gives true and posts the print question.
                        val skipPrint = !(ReceiptPrinter.isHorecaReceipt(
                            prefs,
                            receiptType
                        ) && receiptContainer.isFiscalizedForHoreca
                                && receiptType != ReceiptType.SALE_RETURN)
                        if(skipPrint) {
                            printEventMutable.postValue(Event(Unit))
                            return
                        }
                    }
                }
                processStep(5, null, null, pendingPrintFlag, onPrintComplete)
            }
            4 -> {
                printFlag?.let {
                    receiptContainer.receipt.printFlag = it
                    processStep(5, null, null, pendingPrintFlag, onPrintComplete)
                }
            }
            5 -> {
                viewModelScope.launch {
                    doPay()
                    // Example: a horeca SALE without pending print runs the callback and posts no
                    // receipt id. Otherwise the terminal setting id is posted, or -1 when there is
                    // none.
                    val isHorecaRestrict = ReceiptPrinter.isHorecaReceipt(
                        prefs,
                        receiptType
                    ) && !pendingPrintFlag && receiptContainer.receipt.type == ReceiptType.SALE
                    if (isHorecaRestrict) {
                        onPrintComplete?.let { onPrintComplete() }
                        pendingPrint = false
                        onComplete = null
                    } else {
                        onComplete = null
                        pendingPrint = false
                        receiptIdEventMutable.postValue(Event(terminalSetting?.id ?: -1L))
                    }
                }
            }
        }
    }
}
