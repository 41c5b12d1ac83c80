/*
 * Drives a card-terminal payment screen. It reads navigation arguments from SavedStateHandle, then
 * either starts paymentFlow on the IO dispatcher or, for some terminals, first shows a dialog so
 * the cashier can choose a payment type. Progress reaches the UI through the shared PaymentState
 * and one-shot LiveData events. startPayment is the entry point; slip printing is handed to
 * observers of printSlipRequest, and finishPayment or showError end the flow. The companion posts
 * QR commands to a display only when a user preference enables it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.display.Commands
import com.melrinia.cashdesk.android.core.display.DisplayCommand
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import app.base.BaseViewModel
import app.base.Event
import repository.CardRepository
import app.repository.DevicesRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.common.log.FileLogger
import payment.PaymentState
import payment.PrintSlipRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CardPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val devicesRepository: DevicesRepository,
    val organizationRepository: OrganizationRepository,
    val cardRepository: CardRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val tradeObjectRepository: EvneVexRepository,
    val pref: AppPreferences,
    val logger: FileLogger,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Bindable state shared with the screen; startSlipPrint, showError and finishPayment switch
     * its card-payment mode and show messages through it.
     */
    val paymentState = PaymentState()

    val printSlipRequest = MutableLiveData<Event<PrintSlipRequest>>()
    val finishedState = MutableLiveData<Event<Boolean>>()

    val displayCommandState = MutableLiveData<Event<DisplayCommand>>()
    val messageState = MutableLiveData<Event<String>>()
    val pendingMessages = LinkedHashMap<Any, Any>()

    /**
     * The id argument is stored as a String and converted with toLong, which throws
     * NumberFormatException on non-numeric text; an absent id gives null.
     */
    val entityId: Long? = state.get<String>("id")?.toLong()
    /**
     * revert and cancel must be present in the saved state, otherwise the !! throws while the view
     * model is being created.
     */
    val revert = state.get<Boolean>("revert")!!
    val transactionId = state.get<String>("transactionId")
    val orderId = state.get<String>("orderId")
    val cancel = state.get<Boolean>("cancel")!!
    val kkmNumber = state.get<String>("kkmNumber")

    val loadingState = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<String>>()
    val errorTextState = MutableLiveData<String>()
    /**
     * errorText is the same LiveData object as errorTextState, so a value posted through either
     * one reaches observers of both.
     */
    val errorText = errorTextState

    /**
     * The loading indicator starts on only for revert or cancel flows; for example, revert=false
     * and cancel=true posts true.
     */
    init {
        loadingState.postValue(Event(revert || cancel))
    }

    var receiptNumber : String? = null
    var transactionInfo: TransactionInfo? = null
    var terminalSettings: TerminalSettingEntity? = null

    var cardPaymentStarted = false
    fun startPayment(
        entity: TerminalSettingEntity,
        activity: Activity,
        printSlip: Boolean
    ) {
        // The dialog appears only for Sberbank SBP terminals whose payment_type_choice setting
        // equals the choose-when-paying string; settings must be non-null here or !! throws.
        if (TerminalUtils.isSberbankSbp(entity.artifactId)) {
            if (entity.settings!!["payment_type_choice"] == context.getString(R.string.choose_when_paying)) {

                var choiceItems = TerminalUtils.paymentTypesSberSbp;
                // Nothing is preselected (-1) and the dialog cannot be cancelled, so it closes
                // only through the listener built from these same arguments and choice items.
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.chose_payment_type_sbp)
                    .setSingleChoiceItems(
                        choiceItems.toTypedArray(), -1, paymentTypeListener(
                            this, entity, activity,
                            printSlip, choiceItems
                        )
                    )
                    .setCancelable(false)
                    .create()
                dialog.show()
                // Returning here skips the direct paymentFlow launch below for this path.
                return
            }
        }
        // Other terminals go straight to paymentFlow with a null last argument; viewModelScope
        // cancels the job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            paymentFlow(entity, activity, printSlip, null)
        }
    }

    /**
     * Извещение об ошибке оплаты
     * */
    fun showError(error: String) {
        // postValue lets showError be called from background threads, such as the IO coroutine
        // started by startPayment.
        errorText.postValue(error)
        paymentState.cardPaymentMode = false
        if (paymentState.cardPaymentMode) {
            paymentState.showMessage(context.getString(R.string.card_payment_error))
        } else {
            // With card-payment mode already cleared, the slip-print error message appears only
            // when printSlipMode is set.
            if (paymentState.printSlipMode) {
                paymentState.showMessage(context.getString(R.string.print_slip_error))
            }
        }
    }

    /**
     * Marks the payment finished, notifies the bound property by its numeric id, and posts a
     * one-shot Event so the screen can react and close.
     */
    fun finishPayment() {
        paymentState.cardPaymentMode = false
        paymentState.finished = true
        paymentState.notifyPropertyChanged(450)
        finishedState.postValue(Event(true))
    }

    fun startSlipPrint(
        slipLines: List<String>,
        receiptNumber: String,
        protocol: CardTerminalProtocol,
        provider: CardTerminalProvider,
        slipType: PrintSlipType
    ) {
        // Card-payment mode stays on while the slip prints; the printing itself is done by whoever
        // observes printSlipRequest.
        paymentState.cardPaymentMode = true
        paymentState.showMessage(context.getString(R.string.print_slip_progress))
        printSlipRequest.postValue(
            Event(
                PrintSlipRequest(
                    slipLines,
                    receiptNumber,
                    protocol,
                    provider,
                    slipType
                )
            )
        )
    }


    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on the class.
         */
        @JvmStatic
        fun postQrSbpCommand(viewModel: CardPaymentViewModel, sbpCommands: Commands) {
            // Only the exact preference value "1" enables QR output; any other value posts
            // nothing.
            if (viewModel.userContext.getStringProperty(StringPref.QR_SBP_OUT) == "1") {
                viewModel.displayCommandState.postValue(
                    Event(DisplayCommand("", sbpCommands))
                )
            }
        }
    }

}
