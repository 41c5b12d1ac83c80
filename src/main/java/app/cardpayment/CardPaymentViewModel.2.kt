package app.cardpayment

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.common.log.Logger2
import app.repository.DevicesRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.repository.ReceiptsRepository
import app.repository.RepositoryDependencies
import app.repository.TerminalShiftRepository
import app.repository.EvneVexRepository
import app.util.AppSettings
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.beans.PaymentStatus
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.display.Commands
import com.melrinia.cashdesk.android.core.display.DisplayCommand
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal

class CardPaymentViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val devicesRepository: DevicesRepository,
    private val organizationRepository: OrganizationRepository,
    private val pluginsRepository: PluginsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val evneVexRepository: EvneVexRepository,
    private val kktOperationsRepository: RepositoryDependencies,
    private val terminalShiftsRepository: TerminalShiftRepository,
    private val pref: AppPreferences,
    private val logger: Logger2,
    state: SavedStateHandle
) :
    BaseViewModel() {
    val viewState = PaymentScreenState().apply {
        message = ""
        textColor = ContextCompat.getColor(context, R.color.gray)
    }
    /**
     * The route argument "id" arrives as a String and is parsed here; a non-numeric value throws
     * NumberFormatException when the view model is created, and an absent one leaves recordId
     * null.
     */
    private val recordId: Long? = state.get<String>("id")?.toLong()
    /**
     * The "revert" and "cancel" arguments are required: if either is missing from the saved state,
     * the !! throws and the view model cannot be built.
     */
    private val revert: Boolean = state.get<Boolean>("revert")!!
    private val transactionId = state.get<String>("transactionId")
    private val orderId = state.get<String>("orderId")
    private val cancel = state.get<Boolean>("cancel")!!
    private val kkmNumber = state.get<String>("kkmNumber")
    private val terminalId = state.get<Long>("terminalId")
    /**
     * With no "receiptType" argument the screen behaves as a sale, which is what the HORECA
     * shortcut in onTransactionSuccess checks for.
     */
    private val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    private var receiptContainer: ReceiptContainerEntity? = null
    private var transactionInfo: TransactionInfo? = null
    private var slipSourceId: String? = null
    private var terminalSetting: TerminalSettingEntity? = null
    private var paymentPending = false

    val canCloseLiveData = MutableLiveData<Event<Boolean>>()
    val slipPrintRequests = MutableLiveData<Event<SlipData>>()
    val navigationLiveData = MutableLiveData<Event<Unit>>()
    val finishLiveData = MutableLiveData<Event<Unit>>()
    val successLiveData = MutableLiveData<Event<Any>>()
    val displayCommands = MutableLiveData<Event<DisplayCommand>>()
    val messageLiveData = MutableLiveData<Event<String>>()
    val statusTextLiveData = MutableLiveData<Event<String>>()
    val amountLiveData = MutableLiveData<Event<BigDecimal>>()
    private val errorMessage = MutableLiveData<String>()
    val uiEvents = MutableLiveData<Any>()
    val slipsCache: LinkedHashMap<Any, Any> = LinkedHashMap()
    private val receiptTypeLiveData: MutableLiveData<Event<ReceiptType>> = MutableLiveData()

    val errorMessages = errorMessage
    val receiptTypes = receiptTypeLiveData

    init {
        // The screen may only be closed freely for a revert or a cancel; an ordinary payment
        // starts with closing disallowed.
        val canClose = revert || cancel
        canCloseLiveData.postValue(Event(canClose))
    }

    internal fun onTransactionSuccess(
        terminalSettingEntity: TerminalSettingEntity?,
        info: TransactionInfo,
        slipId: String?,
        orderContainer: OnlineOrderContainer?,
        terminalShiftId: Long?
    ) {
        // The operation is recorded before any state changes, so it is saved even if slip printing
        // or the transaction save later fails.
        saveKktOperation(
            kktOperationsRepository,
            KktOperationType.ACCEPTING_PAYMENT,
            details = ReceiptPrinter.operationDescription(receiptContainer, info.cardTerminalProvider),
            receiptId = receiptContainer?.id
        )
        // Only a PBF sale is tied to the terminal shift; a PBF refund keeps whatever shift id the
        // provider already set.
        if (info.cardTerminalProvider == CardTerminalProvider.PBF && !info.refund) {
            info.terminalShiftId = terminalShiftId
        }
        info.terminalId = terminalSettingEntity?.id
        transactionInfo = info
        slipSourceId = slipId
        val receipt = receiptContainer
        // The receipt is captured into a local first, so the save coroutine works on the container
        // as it was at success time even if the field is reassigned later.
        viewModelScope.launch(block = SaveTransactionCoroutine(receipt, this, info, orderContainer))
        showDisplayCommand(Commands.SUCCESS)
        val usedForHoreca = pref.getBoolean(BoolPref.USED_FOR_HORECA)
        // A sale already fiscalized for HORECA finishes right away through successLiveData; every
        // other case stays in the loading state until slips and saving complete.
        if (usedForHoreca && receiptContainer?.isFiscalizedForHoreca == true && receiptType == ReceiptType.SALE) {
            viewState.operationActive = false
            viewState.cancelled = false
            successLiveData.postValue(Event(Any()))
        } else {
            viewState.loading = true
            viewState.operationActive = false
        }
        val slips = info.slips
        // On K9 builds, and when the provider returns no slips, no print request is posted and the
        // screen is marked not cancelled instead.
        if (slips != null && !BuildUtils.isK9()) {
            printSlips(
                slips,
                slipId,
                info.cardTerminalProtocol,
                info.cardTerminalProvider,
                terminalSettingEntity?.slipType
            )
        } else {
            viewState.cancelled = false
        }
        with(viewState) {
            progressVisible = false
            paymentWaiting = false
            busy = false
        }
        val artifactId = terminalSettingEntity?.artifactId
        // Raiffeisen SBP terminals report success here as well, so successLiveData can fire twice
        // when the HORECA branch above also posted.
        if (artifactId != null && TerminalUtils.isRaiffeisenSbp(artifactId)) {
            successLiveData.postValue(Event(Any()))
        }
    }

    internal fun onPaymentStatusChanged(payment: CardPayment) {
        with(viewState) {
            // DECLINED and an expired QR both show the error layout with a retry action and clear
            // the QR; they differ only in the title text.
            if (payment.status == PaymentStatus.DECLINED) {
                statusIcon = ContextCompat.getDrawable(context, R.drawable.ic_operation_error)
                statusTitle = ContextCompat.getString(context, R.string.operation_declined)
                textColor = ContextCompat.getColor(context, R.color.redText)
                actionText = ContextCompat.getString(context, R.string.retry_operation)
                message = ""
                qrImage = null
                qrLink = null
                qrVisible = false
                progressVisible = false
                retryVisible = true
                errorVisible = true
                progressVisible = false
                paymentWaiting = false
            } else if (payment.status == PaymentStatus.NO_INFO && payment.qrExpired) {
                statusIcon = ContextCompat.getDrawable(context, R.drawable.ic_operation_error)
                statusTitle = ContextCompat.getString(context, R.string.operation_expired)
                textColor = ContextCompat.getColor(context, R.color.redText)
                actionText = ContextCompat.getString(context, R.string.retry_operation)
                message = ""
                qrImage = null
                qrLink = null
                qrVisible = false
                progressVisible = false
                retryVisible = true
                errorVisible = false
                errorVisible = true
                progressVisible = false
                paymentWaiting = false
            } else if (payment.status != PaymentStatus.IN_PROGRESS && payment.status != PaymentStatus.NO_INFO) {
                if (payment.status == PaymentStatus.SUCCESS) {
                    statusIcon = null
                    statusTitle = null
                    actionText = null
                    errorVisible = false
                    progressVisible = false
                    retryVisible = false
                }
            } else {
                statusIcon = ContextCompat.getDrawable(context, R.drawable.ic_operation_waiting)
                statusTitle = ContextCompat.getString(context, R.string.operation_waiting)
                textColor = ContextCompat.getColor(context, R.color.gray)
                actionText = ContextCompat.getString(context, R.string.wait)
                errorVisible = false
                paymentWaiting = true
                progressVisible = false
                retryVisible = false
            }
            // busy is cleared for every status, so the screen never stays locked after any status
            // update.
            busy = false
        }
    }

    fun startSbpPayment(terminalSettingEntity: TerminalSettingEntity, activity: Activity, repeat: Boolean) {
        if (TerminalUtils.isSberbankSbp(terminalSettingEntity.artifactId)) {
            // Runs only for Sberbank SBP; choice mode is on when the terminal setting text matches
            // the localized "choose when paying" string.
            val paymentTypeChoiceOn = terminalSettingEntity.settings?.get("payment_type_choice") == context.getString(R.string.choose_when_paying)
            // The dialog appears only when no terminalId was passed in; the chosen type then
            // continues the payment through PaymentTypeClickListener, so this call returns without
            // starting anything.
            if (paymentTypeChoiceOn && terminalId == null) {
                val availablePaymentTypes = TerminalUtils.paymentTypesSberSbp
                // The dialog cannot be dismissed and starts with no item selected (-1), so the
                // user has to pick a type.
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.chose_payment_type_sbp)
                    .setSingleChoiceItems(availablePaymentTypes.toTypedArray(), -1,
                        PaymentTypeClickListener(this, terminalSettingEntity, activity, repeat, availablePaymentTypes))
                    .setCancelable(false)
                    .create()
                dialog.show()
                return
            }
        }

        // The setting is stored before the start coroutine runs on the IO dispatcher, so later
        // callbacks can read it.
        terminalSetting = terminalSettingEntity
        val coroutineBody = StartPaymentCoroutine(this, terminalSettingEntity, activity, repeat, null)
        viewModelScope.launch(Dispatchers.IO, block = coroutineBody)
    }

    fun showDisplayCommand(command: Commands) {
        // Customer-display commands are sent only when the QR_SBP_OUT preference equals "1".
        if (pref.getString(StringPref.QR_SBP_OUT) == "1") {
            displayCommands.postValue(Event(DisplayCommand("", command)))
        }
    }

    fun showCardPaymentError(error: String) {
        errorMessage.postValue(error)
        logger.log("Ошибка безналичной оплаты: $error")
        with(viewState) {
            cancelled = false
            // With the web server on, the raw error text is shown; otherwise a generic card or
            // slip message is chosen, and if neither flag is set the message stays unchanged.
            when {
                AppSettings.isWebServerFlavor() -> message = error
                cardPresent -> message = context.getString(R.string.card_payment_error)
                printSlipError -> message = context.getString(R.string.print_slip_error)
            }
        }
    }

    fun finishPayment() {
        with(viewState) {
            cancelled = false
            loading = true
        }
        successLiveData.postValue(Event(Any()))
    }

    private fun printSlips(
        slips: List<String>,
        slipId: String?,
        cardTerminalProtocol: CardTerminalProtocol,
        cardTerminalProvider: CardTerminalProvider,
        printSlipType: PrintSlipType?
    ) {
        with(viewState) {
            // cancelled stays true while the print request is pending; the progress text is shown
            // only when the web server is off.
            cancelled = true
            if (!AppSettings.isWebServerFlavor()) {
                message = context.getString(R.string.print_slip_progress)
            }
        }
        slipPrintRequests.postValue(
            Event(SlipData(slips, slipId, cardTerminalProtocol, cardTerminalProvider, printSlipType))
        )
    }


}
