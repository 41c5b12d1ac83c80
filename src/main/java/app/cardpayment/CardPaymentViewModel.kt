/*
 * Runs one card or SBP payment, or its revert, for the payment screen, and turns terminal events
 * into screen state. proceedStartPayment loads the receipt's or online order's data and fills
 * slipsCache with settings for each terminal type. It then passes both to TerminalService.execute,
 * whose callbacks start the payment or revert and report success, errors, progress, QR codes and
 * card payments. On success, onTransactionSuccess records the operation and starts the save job
 * held in savingPayment. It then posts success, requests slip printing, or calls finishPayment,
 * which waits for that save before posting success. receiptContainer, viewState and slipsCache are
 * shared across these steps, so receiptContainer, or else the orderId argument, must be available
 * before a payment starts.
 */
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
import app.common.log.FileLogger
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.ImageUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import app.base.postEvent
import ru.fenvavo.external.core.AccountingSubject
import ru.fenvavo.external.core.Product
import ru.fenvavo.external.core.TaxRate
import java.util.EnumMap

/**
 * Holds the state of one payment screen. Its arguments are read once from the SavedStateHandle,
 * and its results reach the view through the LiveData fields and the data-bound viewState.
 */
class CardPaymentViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val devicesRepository: DevicesRepository,
    private val organizationRepository: OrganizationRepository,
    private val pluginsRepository: PluginsRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    private val tradeObjectRepository: EvneVexRepository,
    val kktOperationsRepository: RepositoryDependencies,
    private val terminalShiftsRepository: TerminalShiftRepository,
    private val pref: AppPreferences,
    val logger: FileLogger,
    state: SavedStateHandle
) :
    BaseViewModel() {
    /**
     * Bound screen state, starting with an empty message in gray. The terminal callbacks below
     * change its fields directly instead of posting to LiveData.
     */
    val viewState = PaymentScreenState().apply {
        message = ""
        textColor = ContextCompat.getColor(context, R.color.gray)
    }
    /**
     * The id argument is stored as a String and converted here: a missing id gives null, and a
     * non-numeric one throws NumberFormatException while the view model is created.
     */
    val recordId: Long? = state.get<String>("id")?.toLong()
    /**
     * Must be present in the saved state, because the !! throws when the argument is absent.
     */
    val revert: Boolean = state.get<Boolean>("revert")!!
    /**
     * Picks the online-order payment whose total is charged and, in a revert, whose transaction is
     * reverted.
     */
    internal val transactionId = state.get<String>("transactionId")
    private val orderId = state.get<String>("orderId")
    /**
     * Like revert, a required argument; the !! throws when it is missing.
     */
    val cancel = state.get<Boolean>("cancel")!!
    private val kkmNumber = state.get<String>("kkmNumber")
    /**
     * When set, a Sberbank SBP payment skips the payment-type dialog in startSbpPayment.
     */
    private val terminalId = state.get<Long>("terminalId")
    /**
     * Falls back to SALE when the argument is absent; only SALE enables the HORECA branches.
     */
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * When null, proceedStartPayment works from the online order loaded through orderId instead.
     */
    var receiptContainer: ReceiptContainerEntity? = null
    /**
     * The last successful transaction, stored by onTransactionSuccess after its terminal and shift
     * ids are filled in.
     */
    var transactionInfo: TransactionInfo? = null
    /**
     * The slip id or dump text that came with the last successful transaction.
     */
    var slipSourceId: String? = null
    var terminalSetting: TerminalSettingEntity? = null
    /**
     * Copied into the receipt's isSbp flag and used to choose the SBP progress text over the card
     * one.
     */
    var paymentPending = false

    /**
     * Tells the view whether the screen may be closed; it is set once, from init.
     */
    val canCloseLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Each event carries the slips and the terminal details needed to print them; printSlips posts
     * it.
     */
    val slipPrintRequests = MutableLiveData<Event<SlipData>>()
    val navigationLiveData = MutableLiveData<Event<Unit>>()
    val finishLiveData = MutableLiveData<Event<Unit>>()
    val successLiveData = MutableLiveData<Event<Any>>()
    val displayCommands = MutableLiveData<Event<DisplayCommand>>()
    val messageLiveData = MutableLiveData<Event<String>>()
    val statusTextLiveData = MutableLiveData<Event<String>>()
    val amountLiveData = MutableLiveData<Event<BigDecimal>>()
    /**
     * Private holder for error texts, exposed to the view as errorMessages.
     */
    private val cardErrorMessage = MutableLiveData<String>()
    val uiEvents = MutableLiveData<Any>()
    /**
     * Settings map handed to the terminal inside DeviceSetting. proceedStartPayment only adds or
     * overwrites keys, so entries from an earlier start stay unless the same key is written again.
     */
    val slipsCache: LinkedHashMap<String, String> = LinkedHashMap()
    val receiptTypeLiveData: MutableLiveData<Event<ReceiptType>> = MutableLiveData()

    val errorMessages = cardErrorMessage
    val receiptTypes = receiptTypeLiveData
    /**
     * Gets the QR payload when the QR_SBP_OUT preference is "2".
     */
    val qrCodeEvent = MutableLiveData<Event<String>>()
    /**
     * Gets the error text from the Sberbank QR plugin configuration loader.
     */
    val pluginErrorEvent = MutableLiveData<Event<String?>>()

    /**
     * The screen may be closed only for a revert or a cancel. For example, revert=false and
     * cancel=true posts true.
     */
    init {
        val canClose = revert || cancel
        canCloseLiveData.postValue(Event(canClose))
    }

    /**
     * Handles a successful terminal operation: it records it, starts saving it, and then decides
     * how the screen finishes.
     */
    internal fun onTransactionSuccess(
        terminalSettingEntity: TerminalSettingEntity?,
        info: TransactionInfo,
        slipId: String?,
        orderContainer: OnlineOrderContainer?,
        terminalShiftId: Long?
    ) {
        // The KKT operation is recorded first, with a summary built from the current receipt and
        // the provider.
        registerKktOperation(
            kktOperationsRepository,
            KktOperationType.ACCEPTING_PAYMENT,
            comment = ReceiptPrinter.buildReceiptSummary(receiptContainer, info.cardTerminalProvider),
            receiptId = receiptContainer?.id
        )
        // For PBF sales only, the open shift number is kept in the transaction. A later revert
        // compares it with the current shift to decide on a customer reversal.
        if (info.cardTerminalProvider == CardTerminalProvider.PBF && !info.refund) {
            info.terminalShiftId = terminalShiftId
        }
        // Null when the payment ran without a terminal setting.
        info.terminalId = terminalSettingEntity?.id
        transactionInfo = info
        slipSourceId = slipId
        // Copies the container into a local so that the save coroutine uses the receipt as it is
        // at this moment.
        val receipt = receiptContainer
        // finishPayment joins this job, so success is posted only after the paid transaction has
        // been saved.
        savingPayment = viewModelScope.launch { proceedPaymentCoroutine(receipt, this@CardPaymentViewModel, info, orderContainer) }
        // Shows the result on the customer display only when QR_SBP_OUT is "1"; see
        // showDisplayCommand.
        showDisplayCommand(Commands.SUCCESS)
        val usedForHoreca = pref.getBoolean(BoolPref.USED_FOR_HORECA)
        // A HORECA sale whose receipt is fiscalized for HORECA posts success at once. Every other
        // case sets isLoading, which the no-slip branch below then needs before it calls
        // finishPayment.
        if (usedForHoreca && receiptContainer?.isFiscalizedForHoreca == true && receiptType == ReceiptType.SALE) {
            viewState.operationActive = false
            viewState.cancelled = false
            successLiveData.postValue(Event(Any()))
        } else {
            viewState.isLoading = true
            viewState.operationActive = false
        }
        val slips = info.slips
        // On K9 builds, and when the provider returns no slips, no print request is posted: the
        // screen is marked not cancelled and the payment finishes as printed slips would finish it
        // (unless the HORECA branch above or the Raiffeisen one below finishes it).
        if (slips != null && !BuildUtils.isK9()) {
            // Only asks for printing: cancelled becomes true and a SlipData event is posted. This
            // method does not call finishPayment on this path.
            printSlips(
                slips,
                slipId,
                info.cardTerminalProtocol,
                info.cardTerminalProvider,
                terminalSettingEntity?.slipType
            )
        } else {
            viewState.cancelled = false
            // Raiffeisen SBP is left out here because it posts success itself below. In the HORECA
            // branch, isLoading keeps whatever value it had before.
            if (viewState.isLoading && !TerminalUtils.isRaiffeisenSbp(terminalSettingEntity?.artifactId)) finishPayment()
        }
        // Progress and busy flags are cleared on every path, whichever way the payment finishes.
        with(viewState) {
            progressVisible = false
            paymentWaiting = false
            busy = false
        }
        val artifactId = terminalSettingEntity?.artifactId
        // Raiffeisen SBP always posts success here, whether or not slips were printed.
        if (artifactId != null && TerminalUtils.isRaiffeisenSbp(artifactId)) {
            successLiveData.postValue(Event(Any()))
        }
    }

    /**
     * Maps a payment status to the status block of the screen. The busy flag is cleared for every
     * status.
     */
    internal fun onPaymentStatusChanged(payment: CardPayment) {
        with(viewState) {
            // A declined payment hides the QR code and shows a red error with a retry action.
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
                // IN_PROGRESS, and NO_INFO with a live QR code, show the gray waiting state with
                // paymentWaiting set.
                statusIcon = ContextCompat.getDrawable(context, R.drawable.ic_operation_waiting)
                statusTitle = ContextCompat.getString(context, R.string.operation_waiting)
                textColor = ContextCompat.getColor(context, R.color.gray)
                actionText = ContextCompat.getString(context, R.string.wait)
                errorVisible = false
                paymentWaiting = true
                progressVisible = false
                retryVisible = false
            }
            busy = false
        }
    }

    /**
     * Starts an SBP or terminal payment; repeat is passed on as proceedStartPayment's isRevert
     * argument.
     */
    fun startSbpPayment(terminalSettingEntity: TerminalSettingEntity, activity: Activity, repeat: Boolean) {
        if (TerminalUtils.isSberbankSbp(terminalSettingEntity.artifactId)) {
            // The payment-type choice is on only when the stored setting text equals the text of
            // the choose_when_paying string resource.
            val paymentTypeChoiceOn = terminalSettingEntity.settings?.get("payment_type_choice") == context.getString(R.string.choose_when_paying)
            // With no terminalId argument, the payment waits for the cashier's choice in a dialog
            // that cannot be dismissed (-1 means nothing is preselected). PaymentTypeClickListener
            // gets everything it needs to continue, and this call returns without starting the
            // payment.
            if (paymentTypeChoiceOn && terminalId == null) {
                val availablePaymentTypes = TerminalUtils.paymentTypesSberSbp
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

        terminalSetting = terminalSettingEntity
        // proceedStartPayment launches its own coroutine in viewModelScope, so this IO launch only
        // starts that work.
        viewModelScope.launch(Dispatchers.IO) { proceedStartPayment(terminalSettingEntity, activity, repeat, null) }
    }

    // A terminal failure: recorded as a KKT operation, then the screen shows the error.
    private fun handleTerminalError(terminalSetting: TerminalSettingEntity, error: Throwable, title: String) {
        // The comment stores the vendor name and the full stack trace of the error.
        registerKktOperation(
            kktOperationsRepository,
            KktOperationType.ACCEPTING_PAYMENT,
            comment = "Ошибка ${terminalSetting.info.originalVendor}. Не удалось обработать платёж.\n${error.stackTraceToString()}",
            receiptId = receiptContainer?.id
        )
        // Marks the state printable before the FAIL command and the error text are shown.
        viewState.printable = true
        showDisplayCommand(Commands.FAIL)
        showCardPaymentError(title)
    }

    /**
     * Sends a status command to the customer display, with empty text. This happens only in the
     * same QR_SBP_OUT "1" mode in which QR codes go to the display.
     */
    fun showDisplayCommand(command: Commands) {
        if (pref.getString(StringPref.QR_SBP_OUT) == "1") {
            displayCommands.postValue(Event(DisplayCommand("", command)))
        }
    }

    /**
     * Posts and logs the error, then picks the screen message in this order: the web server flavor
     * shows the raw text, cardPresent shows the generic card error, and printSlipError shows the
     * slip error. Otherwise the message is left unchanged.
     */
    fun showCardPaymentError(error: String) {
        cardErrorMessage.postValue(error)
        logger.log("Ошибка безналичной оплаты: $error")
        with(viewState) {
            cancelled = false
            when {
                AppSettings.isWebServerFlavor() -> message = error
                cardPresent -> message = context.getString(R.string.card_payment_error)
                printSlipError -> message = context.getString(R.string.print_slip_error)
            }
        }
    }

    /**
     * When no save job was started, savingPayment is null, the join is skipped and success is
     * posted at once.
     */
    fun finishPayment() {
        with(viewState) {
            cancelled = false
            isLoading = true
        }
        // The next step reads the receipt back, so the success waits for the paid transaction's save.
        viewModelScope.launch {
            savingPayment?.join()
            successLiveData.postValue(Event(Any()))
        }
    }

    /** The save of the paid transaction that onTransactionSuccess starts. */
    private var savingPayment: Job? = null

    /**
     * Sets cancelled to true while slips are printed. The web server flavor keeps its current
     * message instead of showing the printing progress text.
     */
    fun printSlips(
        slips: List<String>,
        slipId: String?,
        cardTerminalProtocol: CardTerminalProtocol?,
        cardTerminalProvider: CardTerminalProvider?,
        printSlipType: PrintSlipType?
    ) {
        with(viewState) {
            cancelled = true
            if (!AppSettings.isWebServerFlavor()) {
                message = context.getString(R.string.print_slip_progress)
            }
        }
        slipPrintRequests.postValue(
            Event(SlipData(slips, slipId, cardTerminalProtocol, cardTerminalProvider, printSlipType))
        )
    }



    /**
     * Prepares terminal-specific data and runs the terminal. Every step runs in one viewModelScope
     * coroutine, and each return@launch abandons the payment before the terminal is called.
     */
    fun proceedStartPayment(
        terminalSetting: TerminalSettingEntity,
        activity: Activity?,
        isRevert: Boolean,
        paymentTypeChoice: String?
    ) {
        viewModelScope.launch {
            // The logo is set and bound views are told that the property changed.
            viewState.loadedLogo = TerminalService.loadLogo(terminalSetting.artifactId)
            viewState.notifyPropertyChanged(285)

            val onlineOrderId = receiptContainer?.onlineOrderId
            var orderContainer: OnlineOrderContainer? = null
            var paymentsList: List<OnlineOrderPaymentTransactionEntity> = emptyList()
            // The organization is fetched up front; its id and name are needed by the Sberbank QR
            // and Solar branches.
            val organization = organizationRepository.fetchOrganization(userContext.requiredOrgId())

            // With no receipt container, the order is loaded from orderId, which must then be set.
            // A receipt not linked to an online order leaves orderContainer null; the trade object
            // is then the receipt's own.
            if (receiptContainer == null) {
                orderContainer = onlineOrdersRepository.loadOrderById(orderId!!.toLong())
            } else if (onlineOrderId != null) {
                orderContainer =
                    onlineOrdersRepository.loadOrderById(onlineOrderId)

                // Only NEW transactions of the order are loaded; a non-empty list makes a
                // Raiffeisen payment show its unfinished-payment state instead of paying.
                paymentsList = onlineOrdersRepository.transactionDao.getByOnlineOrderIdAndStatuses(
                    onlineOrderId,
                    arrayOf(OnlineOrderPaymentTransactionStatus.NEW)
                )
            }

            // With no receipt container the safe call skips this, so the flag reaches only an
            // existing receipt.
            receiptContainer?.receipt?.isSbp = paymentPending

            // The order's trade object takes precedence over the receipt's. With neither an order
            // nor a receipt, the !! throws.
            val evneVex = tradeObjectRepository.tradeObjectDao.findTradeObjectById(
                orderContainer?.onlineOrder?.evneVexId ?: receiptContainer!!.evneVexId
            )


            val terminalShift: Long?

            if (TerminalUtils.isPbf(terminalSetting.artifactId)) {
                // For PBF terminals the shift is opened if needed and its number kept; it is null
                // when ensureOpen returns null.
                terminalShift = terminalShiftsRepository.ensureOpen(
                    userContext.requiredOrgId(),
                    CardTerminalProvider.PBF
                )?.shiftNumber

            } else {
                terminalShift = null
            }

            // Terminal settings are copied first, so the keys written after them overwrite
            // settings of the same name. PRINT_RECEIPT becomes "null" when there is no receipt,
            // because toString on a null gives "null".
            slipsCache.putAll(terminalSetting.settings ?: emptyMap())
            slipsCache["PRINT_RECEIPT"] = receiptContainer?.receipt?.printFlag.toString()

            // Passed as the text "true" or "false".
            slipsCache["debug"] =
                context.resources.getBoolean(com.melrinia.cashdesk.android.activity.R.bool.isDebug)
                    .toString()

            if (TerminalUtils.isSberbankSbp(terminalSetting.artifactId)) {//СБП
                // parameters of the Sberbank QR plugin are passed to the terminal as JSON
                val sbpConfiguration = HashMap<String, String?>()
                // The loader's error text goes to pluginErrorEvent. When it returns null, the map
                // stays empty and the empty map is serialized.
                pluginsRepository.loadConfiguration(
                    "com.melrinia.cashdesk.desktop.plugin.terminal.sberbank_qr_2",
                    organization.id
                ) {
                    postEvent(it, pluginErrorEvent)
                }?.map { sbpConfiguration.put(it.key, it.value) }
                slipsCache["sbp_configuration"] = sbpConfiguration.toJson()!!
            } else if (TerminalUtils.isPayMePelnelin(terminalSetting.artifactId)) {
                // PAYMOB_LOGIN must come from the terminal settings copied above; the !! throws
                // when it is absent.
                val token = pluginsRepository.loadPayMePelnelinKey(
                    slipsCache["PAYMOB_LOGIN"]!!,
                    userContext.currentOrganization!!
                ) {
                    viewState.printable = true
                    showCardPaymentError(it.orEmpty())
                }
                // The key loader's failure callback marks the state printable and shows the error;
                // when cardPresent is set or no token was loaded at this point the payment is
                // abandoned before a token is stored in slipsCache and before the terminal is called.
                if (viewState.cardPresent || token?.token == null) return@launch
                slipsCache["PAYMOB_TOKEN"] = token?.token!!
            } else if (TerminalUtils.isNspkSbp(terminalSetting.artifactId)) {
                // The NSPK terminal gets the user's access token, which must be non-null here.
                slipsCache["ACCESS_TOKEN"] = userContext.accessToken!!

            } else if (TerminalUtils.isSolar(terminalSetting.artifactId)) {

                // The KKM setting's restricted config is preferred. The plugin parameters, with
                // their own error callback, are loaded only when that setting or its config is
                // null.
                val config = devicesRepository.getKkmSetting(
                    userContext.requiredOrgId(),
                    false
                )?.restrictedConfig ?: pluginsRepository.loadParams(
                    userContext.currentOrganization!!
                ) {
                    viewState.printable = true
                    showCardPaymentError(it)
                }

                // A set cardPresent flag abandons the payment before the configuration is checked.
                if (viewState.cardPresent) return@launch
                // The checks run in order and stop at the first failure. For example, a config
                // missing both password and server_key reports only the incomplete configuration.
                if (AppSettings.isEmptyValue(config?.get("url"))
                    || AppSettings.isEmptyValue(config?.get("terminalId"))
                    || AppSettings.isEmptyValue(config?.get("system"))
                    || AppSettings.isEmptyValue(config?.get("password"))
                ) {
                    showCardPaymentError("Неполная конфигурация. Обратитесь в банк.")
                    viewState.printable = true
                    return@launch
                } else if (AppSettings.isEmptyValue(config?.get("server_key"))) {
                    showCardPaymentError("В конфигурации отсутствует серверный ключ")
                    viewState.printable = true
                    return@launch
                } else if (AppSettings.isEmptyValue(config?.get("client_key"))) {
                    showCardPaymentError("В конфигурации отсутствует клиентский ключ")
                    viewState.printable = true
                    return@launch
                }

                slipsCache["organizationName"] = organization.name

                // The configuration reaches the terminal as JSON.
                slipsCache["SOLAR_CONFIG"] = config.toJson()!!

            } else if (TerminalUtils.isRaiffeisenSbp(terminalSetting.artifactId)) {
                // The Raiffeisen terminal gets the KKM number, or an empty string, and each
                // receipt-content preference as "true" or "false".
                slipsCache["KKM_NUMBER"] = kkmNumber ?: ""
                slipsCache["raif_trade_object_name"] =
                    pref.getBoolean(BoolPref.RAIF_TRADE_OBJECT_NAME).toString()
                slipsCache["raif_payment_method"] =
                    pref.getBoolean(BoolPref.RAIF_PAYMENT_METHOD).toString()
                slipsCache["raif_vendor"] = pref.getBoolean(BoolPref.RAIF_VENDOR).toString()
                slipsCache["raif_payment_date"] =
                    pref.getBoolean(BoolPref.RAIF_PAYMENT_DATE).toString()
                slipsCache["raif_order_name"] =
                    pref.getBoolean(BoolPref.RAIF_ORDER_NAME).toString()
                slipsCache["raif_kkt_factory_number"] =
                    pref.getBoolean(BoolPref.RAIF_KKT_FACTORY_NUMBER).toString()

            }

            // The lambdas after null are, judging by their bodies: the connection handler that
            // starts the operation, success, error, progress text, QR display and an error
            // message. Card payments arrive separately through onCardPayment.
            TerminalService.execute(
                DeviceSetting(
                    terminalSetting.id,
                    terminalSetting.info,
                    terminalSetting.artifactId,
                    slipsCache
                ),
                context,
                activity,
                null,
                { connection ->
                    if (!AppSettings.isWebServerFlavor()) {
                        // Raiffeisen shows no progress text; the others show the SBP or the card
                        // text, depending on paymentPending.
                        viewState.progressMessage =
                            if (TerminalUtils.isRaiffeisenSbp(terminalSetting.artifactId)) {
                                ""
                            } else if (paymentPending) {
                                context.getString(com.melrinia.cashdesk.android.activity.R.string.sbp_payment_progress)
                            } else {
                                context.getString(com.melrinia.cashdesk.android.activity.R.string.card_payment_progress)
                            }
                    }
                    val container = receiptContainer
                    val currentTransactionId = transactionId
                    // Without a receipt, the amount is the order payment whose transactionId
                    // matches, and every !! here requires that payment and its total to exist.
                    // With a receipt, only the card share is charged: payments of CARD 150.00 and
                    // CASH 50.00 give 150.00, and no CARD entry gives zero.
                    val total: BigDecimal = if (container == null) {
                        orderContainer!!.onlineOrderPayments!!
                            .firstOrNull { it.transactionId == currentTransactionId }!!
                            .total!!
                    } else {
                        container.receipt?.payments?.get(PaymentType.CARD) ?: BigDecimal.ZERO
                    }
                    viewState.amountText = PriceFormat.format(total)
                    viewState.notifyPropertyChanged(583)

                    // Per-operation parameters, which are separate from the slipsCache settings.
                    val params = LinkedHashMap<String, String>()
                    if (TerminalUtils.isSberbankSbp(terminalSetting.artifactId)) {
                        // A Sberbank revert sends no receipt items. client_phone becomes "null"
                        // when there is no order or phone.
                        if (!isRevert) {
                            params["receipt_items"] =
                                receiptContainer!!.receipt.items.toJson().toString()
                        }
                        params["client_phone"] = orderContainer?.client?.phone.toString()
                        if (paymentTypeChoice != null) {
                            params["payment_type_choice"] = paymentTypeChoice
                        }
                    } else if (TerminalUtils.isPayMePelnelin(terminalSetting.artifactId) && !isRevert) {
                        // Only PayMe sales send the receipt lines as products with the price in
                        // cents. A VAT rate outside the listed ones maps to WITHOUT_TAX, and a
                        // payment subject outside them maps to PRODUCT.
                        val products = receiptContainer!!.receipt.items.map { item ->
                            val taxRate = when (item.vat) {
                                Vat.VAT_20 -> TaxRate.TAX_20.name
                                Vat.VAT_10 -> TaxRate.TAX_10.name
                                Vat.VAT_120 -> TaxRate.TAX_18_118.name
                                Vat.VAT_110 -> TaxRate.TAX_10_110.name
                                Vat.VAT_0 -> TaxRate.TAX_0.name
                                Vat.WITHOUT_VAT -> TaxRate.WITHOUT_TAX.name
                                else -> TaxRate.WITHOUT_TAX.name
                            }
                            val accountingSubject = when (item.paymentSubject) {
                                PaymentSubject.PRODUCT -> AccountingSubject.PRODUCT.name
                                PaymentSubject.EXCISABLE_PRODUCT -> AccountingSubject.EXCISABLE.name
                                PaymentSubject.JOB -> AccountingSubject.WORK.name
                                PaymentSubject.SERVICE -> AccountingSubject.SERVICE.name
                                PaymentSubject.GAMBLING_RATE -> AccountingSubject.BET.name
                                PaymentSubject.GAMBLING_WIN -> AccountingSubject.WIN_BET.name
                                PaymentSubject.LOTTERY_TICKET -> AccountingSubject.LOTTERY.name
                                PaymentSubject.LOTTERY_WIN -> AccountingSubject.WIN_LOTTERY.name
                                PaymentSubject.PAYMENT -> AccountingSubject.PREPAYMENT.name
                                PaymentSubject.AGENCY -> AccountingSubject.REWARD.name
                                PaymentSubject.COMPOUND_SUBJECT -> AccountingSubject.COMPOUND.name
                                PaymentSubject.OTHER_SUBJECT -> AccountingSubject.OTHER.name
                                else -> AccountingSubject.PRODUCT.name
                            }
                            Product(
                                item.name,
                                MathUtils.toCents(item.price).toString(),
                                item.quantity.toString(),
                                "0",
                                taxRate,
                                accountingSubject
                            )
                        }
                        params["PAYMOB_PRODUCTS"] = products.toJson()!!
                    } else if (TerminalUtils.isNspkSbp(terminalSetting.artifactId)) {
                        // A RETURN order identifies itself by the id of its matching payment, and
                        // first throws when none matches. Any other order or receipt sends the
                        // receipt uid, which needs a receipt container.
                        if (orderContainer?.onlineOrder?.deliveryType == DeliveryType.RETURN) {
                            val payment = orderContainer!!.onlineOrderPayments
                                ?.first { it.transactionId == currentTransactionId }
                            params["RECEIPT_ID"] = payment!!.id.toString()
                        } else {
                            params["RECEIPT_ID"] = receiptContainer!!.receipt.uid
                        }
                    } else if (TerminalUtils.isRaiffeisenSbp(terminalSetting.artifactId) && !isRevert) {
                        // The status check of an existing online order runs in its own coroutine
                        // beside the new payment. Then the order must be loaded, because
                        // ORDER_NUMBER uses it with !!.
                        viewModelScope.launch { onlineOrderId?.let { checkPaymentStatusContinuation(it, connection) } }
                        params["TRADE_OBJECT"] = evneVex?.name ?: ""
                        params["ORDER_NUMBER"] = orderContainer!!.onlineOrder.externalId
                        params["KKM_NUMBER"] = kkmNumber ?: ""
                        // an unfinished payment has to be checked before a new one is started
                        if (paymentsList.isNotEmpty()) {
                            // Shows the unfinished-payment block with a check-status action and no
                            // QR code or amount. Deleting is allowed only with the
                            // DELETING_UNFINISHED_PAYMENTS permission, and return@execute leaves
                            // the connection handler without paying.
                            viewState.statusIcon = ContextCompat.getDrawable(
                                context,
                                com.melrinia.cashdesk.android.activity.R.drawable.ic_operation_waiting
                            )
                            viewState.notifyPropertyChanged(553)
                            viewState.statusText = ContextCompat.getString(
                                context,
                                com.melrinia.cashdesk.android.activity.R.string.operation_unfinished
                            )
                            viewState.notifyPropertyChanged(555)
                            viewState.statusColor = ContextCompat.getColor(
                                context,
                                com.melrinia.cashdesk.android.activity.R.color.gray
                            )
                            viewState.notifyPropertyChanged(556)
                            viewState.actionText = ContextCompat.getString(
                                context,
                                com.melrinia.cashdesk.android.activity.R.string.check_status
                            )
                            viewState.notifyPropertyChanged(552)
                            viewState.deleteAllowed =
                                userContext.hasPermission(Permission.DELETING_UNFINISHED_PAYMENTS)
                            viewState.infoVisible = true
                            viewState.notifyPropertyChanged(436)
                            viewState.completed = true
                            viewState.cancelEnabled = false
                            viewState.notifyPropertyChanged(315)
                            viewState.qrCode = null
                            viewState.amountText = null
                            viewState.notifyPropertyChanged(583)
                            viewState.progressVisible = false
                            return@execute
                        }
                    }
                    // The revert path runs whenever isRevert is true, whichever terminal type set
                    // the parameters above.
                    if (isRevert) {
                        // A customer reversal is requested only when the payment's stored shift
                        // equals the shift open now. For example, stored 12 and open 12 sets the
                        // flag, but stored 12 and open 13 does not.
                        if (connection.getCardTerminalProvider() == CardTerminalProvider.PBF) {
                            val terminalShiftId =
                                receiptContainer!!.transactionInfo?.terminalShiftId
                            if (terminalShiftId != null && terminalShiftId == terminalShift) {
                                params["PBF_USE_CUSTOMER_REVERSAL"] = "true"
                            }
                        }
                        // An online-order revert rebuilds the transaction from the matching
                        // payment, with time 0 when the payment time is missing. Otherwise the
                        // receipt's stored transaction info is required.
                        if (currentTransactionId != null) {
                            val payment = orderContainer!!.onlineOrderPayments!!
                                .firstOrNull { it.transactionId == currentTransactionId }!!
                            connection.revert(
                                total,
                                TransactionInfo(
                                    status = OperationStatus.SUCCESS,
                                    transactionId = payment.transactionId,
                                    amount = payment.total,
                                    time = payment.paymentTime ?: 0L
                                ),
                                params
                            )
                        } else {
                            connection.revert(
                                total,
                                receiptContainer!!.transactionInfo!!,
                                params
                            )
                        }
                    } else {
                        // In HORECA mode a single-payment sale fiscalized for HORECA, on a
                        // terminal that is not an external provider, sends a binding notification
                        // before the payment starts.
                        if (pref.getBoolean(BoolPref.USED_FOR_HORECA)) {
                            if (receiptContainer!!.isFiscalizedForHoreca
                                && !TerminalUtils.isExternalProvider(terminalSetting.artifactId)
                            ) {
                                if (receiptType == ReceiptType.SALE
                                    && receiptContainer?.receipt?.payments?.size == 1
                                ) {
                                    viewState.notifyPropertyChanged(221)
                                }
                            }
                        }
                        // A sale charges the total worked out above, with the parameters collected
                        // for its terminal type.
                        connection.payment(total, params)
                    }
                },
                { transactionInfo, dump ->
                    onTransactionSuccess(
                        terminalSetting,
                        transactionInfo,
                        dump,
                        orderContainer,
                        terminalShift
                    )
                },
                { error, dump ->
                    viewModelScope.launch(Dispatchers.IO) {
                        // The error is handled on the IO dispatcher, and the dump text becomes the
                        // shown error title.
                        handleTerminalError(terminalSetting, error, dump)
                    }
                },
                { message ->
                    if (!AppSettings.isWebServerFlavor()) {
                        // Terminal progress text replaces the screen text, except in the web
                        // server flavor.
                        viewState.progressMessage = message
                    }
                },
                { qr, withBackground ->
                    viewState.infoVisible = true
                    // Any QR code makes the info block visible first.
                    viewState.notifyPropertyChanged(436)
                    // Raiffeisen sales always draw the QR code on the screen, whatever the
                    // QR_SBP_OUT preference says.
                    if (TerminalUtils.isRaiffeisenSbp(terminalSetting.artifactId) && !isRevert) {
                        viewState.progressVisible = false
                        viewState.qrCode = AppSettings.generateQrCode(qr)
                    } else {
                        // The preference picks the output: "0" draws on the screen, "1" sends to
                        // the customer display and "2" posts qrCodeEvent. Any other value shows
                        // nothing.
                        when (pref.getString(StringPref.QR_SBP_OUT)) {
                            "0" -> {
                                // Only Sberbank SBP has a background image; for other terminals
                                // the plain QR image is drawn even when a background is asked for.
                                if (withBackground) {
                                    val background: Drawable? =
                                        if (TerminalUtils.isSberbankSbp(terminalSetting.artifactId)) {
                                            ContextCompat.getDrawable(
                                                context,
                                                com.melrinia.cashdesk.android.activity.R.drawable.ic_sbp_sberbank_background
                                            )!!
                                        } else {
                                            null
                                        }
                                    if (background != null) {
                                        // QR code drawn over the bank's background image
                                        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
                                        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                                        hints[EncodeHintType.MARGIN] = 4
                                        // The code is encoded at 1024 by 1024 with a margin of 4
                                        // modules. The background is scaled to the matrix size,
                                        // and only the dark modules are painted black, so the
                                        // background shows through the light ones.
                                        val matrix = QRCodeWriter().encode(
                                            qr,
                                            BarcodeFormat.QR_CODE,
                                            1024,
                                            1024,
                                            hints
                                        )
                                        val width = matrix.width
                                        val height = matrix.height
                                        val bitmap =
                                            ImageUtils.convertToBitmap(background, width, height)
                                        for (x in 0 until width) {
                                            for (y in 0 until height) {
                                                if (matrix.get(x, y)) {
                                                    bitmap.setPixel(x, y, Color.BLACK)
                                                }
                                            }
                                        }
                                        viewState.qrCode = bitmap
                                    } else {
                                        viewState.qrCode = AppSettings.generateQrCode(qr)
                                    }
                                } else {
                                    viewState.qrCode = AppSettings.generateQrCode(qr)
                                }
                            }
                            "1" -> displayCommands.postValue(
                                Event(DisplayCommand(qr, Commands.QR))
                            )
                            "2" -> postEvent(qr, qrCodeEvent)
                        }
                        // Same HORECA notification as before the payment, but without the
                        // external-provider check.
                        if (pref.getBoolean(BoolPref.USED_FOR_HORECA)) {
                            if (receiptContainer!!.isFiscalizedForHoreca) {
                                if (receiptType == ReceiptType.SALE
                                    && receiptContainer?.receipt?.payments?.size == 1
                                ) {
                                    viewState.notifyPropertyChanged(221)
                                }
                            }
                        }
                    }
                },
                { errorMessage.postValue(Event(it)) },
                onCardPayment = { cardPayment ->
                    viewModelScope.launch(Dispatchers.IO) {
                        // Each card payment reported by the terminal is saved on the IO
                        // dispatcher, together with the revert flag and the online order id.
                        savePaymentEntityCoroutine(isRevert, onlineOrderId, this@CardPaymentViewModel, cardPayment)
                    }
                },
                isCanCancel = false
            )
        }
    }

}
