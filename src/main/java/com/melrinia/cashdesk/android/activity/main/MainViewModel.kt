/*
 * Runs the main cash desk screen. On creation it starts the scanner service, starts three
 * repeating timers (refresh, poll and keep-alive) and launches loads of printer, display, scanner
 * and scale settings. The UI watches the LiveData fields, which the timers and coroutines fill
 * from background threads with postValue. The resume* methods check an online order's marks,
 * payments, terminals and fiscal state, then send the NavController to one next screen. Print
 * calls read printers, which is lateinit and set only when reloadPrinters' coroutine finishes, so
 * printing before that throws. onCleared cancels every timer and stops both device services.
 */
package com.melrinia.cashdesk.android.activity.main

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.sdk.ScannerService
import app.base.BaseViewModel
import app.base.Event
import common.SingleMessageQueue
import kotlinx.coroutines.launch
import app.base.postEvent
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import repository.WorkplaceRepository2
import app.receipts.retail.ReceiptEvent
import tasks.LoadDisplaySettingsCoroutine
import tasks.LoadScaleSettingsCoroutine
import tasks.LoadScannerSettingsCoroutine
import tasks.StartKkmConnectionCoroutine
import tasks.StartOrderFlowCoroutine
import tasks.StartOrderProcessCoroutine
import utils.DimensionUtils
import java.math.BigDecimal
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * tradeObjectRepository has no val, so it is only a constructor parameter and is not kept as a
 * property; every other dependency is a public property.
 */
class MainViewModel
    constructor(val context: Context,
                val userContext: UserContext,
                val devicesRepository: DevicesRepository,
                val receiptsRepository: ReceiptsRepository,
                val receiptSessionsRepository: ReceiptSessionsRepository,
                val organizationRepository: OrganizationRepository,
                val onlineOrdersRepository: OnlineOrdersRepository,
                tradeObjectRepository: EvneVexRepository,
                val workplaceRepository: WorkplaceRepository2,
                val crptRepository: CrptRepository,
                val prefs: AppPreferences,
                val logger: FileLogger) : BaseViewModel() {

    // Each java.util.Timer runs its tasks on its own background thread, apart from the ViewModel's
    // coroutine scope, so onCleared must cancel each one.
    val refreshTimer = Timer()
    val pollTimer = Timer()
    val keepAliveTimer = Timer()

    // Assigned only inside reloadPrinters' coroutine; reading it before that coroutine has run
    // throws UninitializedPropertyAccessException.
    lateinit var printers: List<PrinterSettingEntity>
    lateinit var displaySettings: List<DisplaySettingEntity>
    // Nullable with an explicit initial null, unlike the lateinit lists around it, so code that
    // reads it must handle the not-yet-loaded case.
    var scannerSettings: List<ScannerSettingEntity>? = null
    lateinit var scaleSettings: List<ScaleSettingEntity>
    // A separate timer for the session-close alarm; sessionCloseTask holds the one alarm that may
    // be pending, so a new schedule can cancel the old one.
    val sessionCloseTimer = Timer()
    private var sessionCloseTask: TimerTask? = null

    // These are Event-wrapped one-shot signals; timer threads write them, so the code uses
    // postValue, not setValue.
    val refreshEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val dialogEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val successEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val keepAliveEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val messageEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val navigateBackEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val deviceSettingEvent: MutableLiveData<Event<DeviceSetting>> = MutableLiveData()
    // Unlike the Event fields, these hold current state that a new observer receives again.
    val receiptContainers: MutableLiveData<List<ReceiptContainerEntity>> = MutableLiveData()
    val sessionState: MutableLiveData<ReceiptEvent> = MutableLiveData()
    val singleMessageQueue = SingleMessageQueue<String>()
    // Timer tasks synchronize on this object while launching their coroutines, so a refresh launch
    // and a poll launch never overlap on their two threads.
    val lock = Any()

    init {
        val belroRexLiveData = MutableLiveData<Event<Any>>()

        // Started at construction and stopped in onCleared, so the scanner service lives exactly
        // as long as this ViewModel.
        ScannerService.startService(context)

        // A zero initial delay makes every timer fire once right away, before the settings loads
        // at the end of init have finished.
        val delay = 0L
        val period = TimeUnit.SECONDS.toMillis(30)

        // Launches the refresh coroutine every 30 s (TimeUnit gives 30,000 ms); the launch only
        // queues work in viewModelScope, so the timer thread does not block.
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch(block = RefreshTimerCoroutine(this@MainViewModel, null))
                }
            }
        }, delay, period)

        // The poll coroutine runs every 5,000 ms, six times as often as refresh, and takes the
        // same lock.
        pollTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch(block = PollTimerCoroutine(this@MainViewModel, null))
                }
            }
        }, delay, TimeUnit.SECONDS.toMillis(5))

        // Keep-alive does no work of its own: it posts a true Event every 5 s for the UI to react
        // to, and it takes no lock.
        keepAliveTimer.schedule(object : TimerTask() {
            override fun run() {
                keepAliveEvent.postValue(Event(true))
            }
        }, delay, TimeUnit.SECONDS.toMillis(5))

        // Runs after the timers are scheduled; all four loads are asynchronous, so the init block
        // returns before any settings list is filled.
        loadInitialData()
    }

    // Picks the built-in KKM plugin of the device build when the repository reports it as not yet set up
    suspend fun detectKkmPlugin(): DeviceSetting? {
        // The when takes the first branch that matches, so the branch order decides which plugin a
        // build gets; on any build without a match the result is null.
        return when {
            BuildUtils.isMspos() && !devicesRepository.isMsposAvailable() -> DeviceSetting(
                settings = emptyMap(),
                artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.mspos"
            )

            // This branch and the next return the same srra artifact; this one adds a "model"
            // entry, and the rest of the connection values match.
            BuildUtils.isAzurPos() && !devicesRepository.isAzurPosAvailable() -> {
                val settings = mapOf(
                    "model" to "AzurPOS",
                    "CONNECTION_TYPE" to "TCP/IP",
                    "ADMIN_PASSWORD" to "30",
                    "PROTOCOL_VERSION" to "v1",
                    "TIMEOUT" to "50000",
                    "IPADDRESS" to "127.0.0.1",
                    "IPPORT" to "12345"
                )
                DeviceSetting(
                    settings = settings,
                    artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.srra"
                )
            }

            BuildUtils.isShtrich() && !devicesRepository.isShtrichAvailable() -> {
                // linkedMapOf keeps the keys in insertion order, unlike the mapOf maps in the
                // other branches.
                val settings = linkedMapOf(
                    "CONNECTION_TYPE" to "TCP/IP",
                    "ADMIN_PASSWORD" to "30",
                    "PROTOCOL_VERSION" to "v1",
                    "TIMEOUT" to "50000",
                    "IPADDRESS" to "127.0.0.1",
                    "IPPORT" to "12345"
                )
                DeviceSetting(
                    settings = settings,
                    artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.srra",
                )
            }

            // The || binds looser than the parenthesised &&, so a build where isPaymob is true
            // always gets this plugin, whatever the repository reports; only the isArmax case
            // checks availability.
            BuildUtils.isPaymob() ||
                    (BuildUtils.isArmax() && !devicesRepository.isArmaxAvailable()) -> {
                val settings = mapOf(
                    "host" to "localhost",
                    "port" to "8088",
                    "login" to "su",
                    "password" to "99",
                    "isPrint" to "true"
                )
                DeviceSetting(
                    settings = settings,
                    artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera_V2"
                )
            }

            // Only when both the main and the fallback check return false does this build get a
            // plugin, so either one being available gives null here.
            BuildUtils.isSalut() && !devicesRepository.isSalutAvailable() && !devicesRepository.isSalutFallbackAvailable() -> {
                val settings = mapOf("url" to "http://127.0.0.1:8080")
                DeviceSetting(
                    settings = settings,
                    artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.salut"
                )
            }

            // The artifact returned here is a printer plugin id, not a kkm one.
            BuildUtils.isMercSmartPos() && !devicesRepository.isMercSmartPosAvailable() -> {
                DeviceSetting(
                    settings = emptyMap(),
                    artifactId = "com.melrinia.cashdesk.desktop.plugin.printer.incotex"
                )
            }

            else -> null
        }
    }

    // Start kkm ---
    fun startKkmConnection(kkmService: KkmService) {
        // Delegates all work to StartKkmConnectionCoroutine in viewModelScope; this method returns
        // at once.
        viewModelScope.launch(block = StartKkmConnectionCoroutine(this, null, kkmService, null))
    }

    fun startOrderProcess(orderId: Long, navigationController: NavController, revert: Boolean, kkmService: KkmService) {
        // Passes the order id, navigation controller and revert flag to
        // StartOrderProcessCoroutine; the kkmService argument is not passed on.
        viewModelScope.launch(block = StartOrderProcessCoroutine(this, orderId, navigationController, revert, null))
    }

    fun startOrderFlow(orderId: Long,
                       navigationController: NavController,
                       kkmService: KkmService,
                       action: OrderAction? = null,
                       revert: Boolean = false, cancel: Boolean = false) {
        // Both flags default to false and action defaults to null, so a caller with only id,
        // controller and service starts a plain forward flow.
        viewModelScope.launch(block = StartOrderFlowCoroutine(this, orderId, action, revert, navigationController, kkmService, cancel, false, null))
    }

    // Resumes a refund of an online order step by step; each check that sends the user to a screen
    // ends the coroutine, so the order of checks sets which screen wins.
    fun resumeReturnPaymentProcess(orderId: Long,
                                   navigationController: NavController,
                                   kkmService: KkmService,
                                   orderPaymentId: Long?,
                                   action: OrderAction?) {

        viewModelScope.launch {
            try {
                var container = onlineOrdersRepository.loadOrderById(orderId)
                val orderPayment = container.onlineOrderPayments?.find { it.id == orderPaymentId }

                // Mark code scanning comes before every payment check; orderPaymentId goes into
                // the bundle as a String, or null when none was given.
                if (container.onlineOrderItems.any { it.needMarcCodeScan() }) {
                    navigationController.navigate(R.id.action_global_to_markCodeScanFragment, bundleOf("orderId" to orderId, "orderAction" to action, "orderPaymentId" to orderPaymentId?.toString()))
                    return@launch
                }

                // Only when the chosen payment is CASH are all CASH payments marked complete.
                // Example: payments [cash id 5, card id 6] with orderPaymentId 5 mark id 5
                // complete and leave card id 6; with orderPaymentId 6 nothing changes and paid is
                // false.
                val paid = container.onlineOrderPayments?.firstOrNull { it.id == orderPaymentId && it.paymentMethod == OnlineOrderPaymentMethod.CASH }?.let {
                    container.onlineOrderPayments?.forEach {  if (it.paymentMethod == OnlineOrderPaymentMethod.CASH) it.paymentCompleted = true }
                    true
                } ?: false

                if (paid) {
                    // hasPayment is set before saving, so the stored order records the cash
                    // payment.
                    container.hasPayment = true
                    onlineOrdersRepository.updatePayments(container, true)
                }

                val paymentMethod = orderPayment?.paymentMethod
                // A CARD or SBP payment that is not complete needs a terminal refund; with no
                // terminal for the organization only an error is posted and navigation stays put.
                if (orderPayment != null &&
                    (paymentMethod == OnlineOrderPaymentMethod.CARD || paymentMethod == OnlineOrderPaymentMethod.SBP) &&
                    !orderPayment.paymentCompleted) {
                    val terminals = devicesRepository.getTerminals(userContext.currentOrganization!!)
                    if (terminals.isNullOrEmpty()) {
                        errorEvent.postValue(Event(context.getString(R.string.error_no_terminal)))
                        return@launch
                    }
                    // popBackStack with inclusive false leaves onlineOrderFragment on top, so the
                    // next screen opens above the order screen.
                    navigationController.popBackStack(R.id.onlineOrderFragment, false)
                    val arguments = bundleOf("orderId" to orderId.toString(), "revert" to true, "cancel" to false, "transactionId" to orderPayment.transactionId)
                    navigationController.navigate(R.id.action_global_to_cardPaymentFragment, arguments)
                    return@launch
                }

                // When onlineOrderPayments is null the filter result is null too; isNullOrEmpty
                // treats that the same as none unpaid.
                val hasUnpaid = container.onlineOrderPayments?.filter { !it.paymentCompleted }
                if (!hasUnpaid.isNullOrEmpty()) {
                    navigationController.navigate(R.id.action_global_to_chooseOnlineOrderPaymentDialog, bundleOf("id" to orderId))
                    return@launch
                }
                if (!hasUnpaid.isNullOrEmpty()) return@launch

                var receiptContainer = receiptsRepository.loadReceiptContainer(orderId, userContext, prefs)

                // getKkmInfo may return null; then ffdVersion is null and the FFD 1.2 test fails.
                val ffdVersion = kkmService.getKkmInfo()?.ffdVersion
                val isValidFfdVersion = ffdVersion == FFDVersion.V_1_2

                // The token comes from the organization's crpt settings; requiredOrgId is used
                // here, while the terminal lookup above uses currentOrganization.
                val token = crptRepository.getSettings(userContext.requiredOrgId())["token"]
                // Marks validation runs only when three things hold: the device is FFD 1.2 or an
                // FP with a token, at least one item is FULL_PAY, and the receipt asks for
                // validation.
                if ((isValidFfdVersion || (kkmService.isFp() && !token.isNullOrEmpty())) &&
                    receiptContainer.receipt.items.any { it.calculationMethod == CalculationMethod.FULL_PAY } &&
                    receiptContainer.receipt.showMarksValidation(kkmService.isFp())) {
                    // With the OISM check enabled, validation opens in online mode; with it
                    // disabled, only a salut device still opens it, in offline mode, and any other
                    // device goes on to the steps below.
                    if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                        navigationController.popBackStack(R.id.onlineOrderFragment, false)
                        // oism_disabled is true only for an FP with a token; cz_disabled is true
                        // when the token is null or empty.
                        val arguments = bundleOf("id" to receiptContainer.id, "orderId" to orderId.toString(), "revert" to true, "cancel" to false, "isCheckInOnlineMode" to true, "isRetailProcess" to false, "oism_disabled" to (kkmService.isFp() && !token.isNullOrEmpty()), "cz_disabled" to token.isNullOrEmpty())
                        navigationController.navigate(R.id.action_global_to_evdaVikFragment, arguments)
                        return@launch
                    } else if (kkmService.isSalut()) {
                        navigationController.popBackStack(R.id.onlineOrderFragment, false)
                        val arguments = bundleOf("id" to receiptContainer.id, "orderId" to orderId.toString(), "revert" to true, "cancel" to false, "isCheckInOnlineMode" to false, "isRetailProcess" to false, "oism_disabled" to (kkmService.isFp() && !token.isNullOrEmpty()), "cz_disabled" to token.isNullOrEmpty())
                        navigationController.navigate(R.id.action_global_to_evdaVikFragment, arguments)
                        return@launch
                    }
                }

                // When the order has no payments at all and the return action preference is "1",
                // the receipt is cancelled and the user goes back to the order list instead of
                // fiscalizing.
                if (container.onlineOrderPayments.isNullOrEmpty()) {
                    if (userContext.getStringProperty(StringPref.RETURN_ONLINE_ORDER_ACTION) == "1") {
                        receiptsRepository.cancelReceipt(receiptContainer)
                        navigationController.popBackStack(R.id.onlineOrdersFragment, false)

                        // The event is posted after popBackStack so observers can close their own
                        // screens too.
                        navigateBackEvent.postValue(Event(Any()))

                        return@launch
                    }
                }

                // Obvimex is only started once; a receipt that already has obvimexInfo
                // leaves navigation unchanged.
                if (receiptContainer.obvimexInfo == null) {
                    navigationController.popBackStack(R.id.onlineOrderFragment, false)
                    val args = bundleOf("id" to receiptContainer.id, "orderId" to orderId.toString())
                    navigationController.navigate(R.id.action_global_to_obvimexFragment, args)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // message can be null for some exceptions; the exception text is reported then.
                errorEvent.postValue(Event(ex.message ?: ex.toString()))
            }
        }
    }

    // Resumes payment of an online order; as in the refund flow, each redirect returns, so at most
    // one navigation happens per call.
    fun resumeOnlineOrderPaymentProcess(orderId: Long,
                                        navigationController: NavController,
                                        kkmService: KkmService,
                                        proceedWithPayment: Boolean = false,
                                        orderAction: OrderAction? = null,
                                        revert: Boolean = false) {

        viewModelScope.launch {
            try {
                var container = onlineOrdersRepository.loadOrderById(orderId)
                // Only these three actions need hand scanning of marks; other actions and a null
                // action skip it.
                val requireHandScan = orderAction == OrderAction.FULL_PAYMENT ||
                        orderAction == OrderAction.CREDIT ||
                        orderAction == OrderAction.ISSUE

                // Refunds skip the scan screen even for the three actions above.
                if (requireHandScan && !revert &&
                    container.onlineOrderItems.any { it.needMarcCodeScan() }) {
                    navigationController.navigate(R.id.action_global_to_markCodeScanFragment,
                        bundleOf("orderId" to orderId, "orderAction" to orderAction))
                    return@launch
                }

                // Unlike the refund flow, this loader takes orderAction, so the receipt it builds
                // depends on the action.
                var receiptContainer = receiptsRepository.loadOnlinePaymentContainer(orderId, userContext, orderAction, prefs)
                var validation = false

                val kkmInfo = kkmService.getKkmInfo()
                val ffdVersion = kkmInfo?.ffdVersion
                val isValidFfdVersion = ffdVersion == FFDVersion.V_1_2

                val token = crptRepository.getSettings(userContext.requiredOrgId())["token"]
                if (isValidFfdVersion || (kkmService.isFp() && !token.isNullOrEmpty())) {

                    // && binds tighter than ||, so this reads requireHandScan || (revert && any
                    // matching item); a forward payment without hand scan never validates here.
                    if (requireHandScan ||
                        revert && receiptContainer.receipt.items.any {
                            it.calculationMethod == CalculationMethod.FULL_PAY ||
                                it.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT ||
                                it.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT
                        }) {
                        validation = receiptContainer.receipt.showMarksValidation(kkmService.isFp())

                        // Validation opens only when the receipt wants it and DimensionUtils finds
                        // codes still required; with no required codes the flow goes on to
                        // payment.
                        if (validation && DimensionUtils.requiredCodes(receiptContainer).isNotEmpty()) {
                            if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                                navigationController.popBackStack(R.id.onlineOrderFragment, false)
                                // revert is passed through as given, where the refund flow always
                                // passes true.
                                val arguments = bundleOf("id" to receiptContainer.id,
                                    "orderId" to orderId.toString(),
                                    "revert" to revert,
                                    "cancel" to false,
                                    "isCheckInOnlineMode" to true,
                                    "isRetailProcess" to false,
                                    "oism_disabled" to (kkmService.isFp() && !token.isNullOrEmpty()),
                                    "cz_disabled" to token.isNullOrEmpty())
                                navigationController.navigate(R.id.action_global_to_evdaVikFragment, arguments)
                                return@launch
                            } else if (kkmService.isSalut())  {
                                navigationController.popBackStack(R.id.onlineOrderFragment, false)
                                val arguments = bundleOf("id" to receiptContainer.id, "orderId" to orderId.toString(), "revert" to revert, "cancel" to false, "isCheckInOnlineMode" to false, "isRetailProcess" to false, "oism_disabled" to  (kkmService.isFp() && !token.isNullOrEmpty()), "cz_disabled" to token.isNullOrEmpty())
                                navigationController.navigate(R.id.action_global_to_evdaVikFragment, arguments)
                                return@launch
                            }
                        }
                    }
                }

                // compareTo is used, not equals, because BigDecimal.equals compares scale: 0.00
                // equals 0 under compareTo but not under equals.
                val hasZeroSum = receiptContainer.receipt.total.compareTo(BigDecimal.ZERO) == 0
                // A zero-sum receipt counts as paid, so a total of 0 with no payments skips the
                // payment amounts screen.
                val hasAnyPayments = receiptContainer.receipt.payments.isNotEmpty() || hasZeroSum

                // proceedWithPayment forces the amounts screen even when payments already exist.
                if (proceedWithPayment || !hasAnyPayments) {
                    navigationController.popBackStack(R.id.onlineOrderFragment, false)
                    val args = bundleOf("id" to receiptContainer.id, "orderId" to orderId)
                    navigationController.navigate(R.id.action_global_to_paymentAmountsFragment, args)
                    return@launch
                }

                // A card operation is still required when the card payment has no transaction yet or a refund has one
                val processOperation = if (!receiptContainer.receipt.payments.containsKey(
                            PaymentType.CARD) || receiptContainer.transactionInfo != null) {
                    // Traced cases: no CARD payment and no transactionInfo gives revert && false =
                    // false; a CARD payment with no transactionInfo takes the else branch, true;
                    // with transactionInfo, only a revert whose transactionId is non-null is true.
                    revert && receiptContainer.transactionInfo?.transactionId != null
                } else true

                if (processOperation) {
                    // Same terminal check as the refund flow: with no terminals the error is
                    // posted and navigation stops.
                    val terminals = devicesRepository.getTerminals(userContext.currentOrganization!!)
                    if (terminals.isNullOrEmpty()) {
                        errorEvent.postValue(Event(context.getString(R.string.error_no_terminal)))
                        return@launch
                    }
                    navigationController.popBackStack(R.id.onlineOrderFragment, false)
                    // Here the id goes in as a String, and kkmNumber comes from a fresh getKkmInfo
                    // call, so it is null when the device gives no info.
                    val arguments = bundleOf("id" to receiptContainer.id.toString(), "orderId" to orderId.toString(), "revert" to revert, "cancel" to false, "kkmNumber" to kkmService.getKkmInfo()?.kkmNumber)
                    navigationController.navigate(R.id.action_global_to_cardPaymentFragment, arguments)
                    return@launch
                }

                // A revert always goes to obvimex, even when the receipt is already
                // fiscalized.
                if (receiptContainer.obvimexInfo == null || revert) {
                    navigationController.popBackStack(R.id.onlineOrderFragment, false)
                    val args = bundleOf("id" to receiptContainer.id, "orderId" to orderId.toString())
                    navigationController.navigate(R.id.action_global_to_obvimexFragment, args)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorEvent.postValue(Event(ex.message!!))
            }
        }
    }

    // Hands over an order without payment: after any needed mark checks it closes the receipt
    // locally and leaves the order screen.
    fun resumeGiveOrderProcess(orderId: Long, navigationController: NavController, kkmService: KkmService) {
        viewModelScope.launch {
            try {
                var container = onlineOrdersRepository.loadOrderById(orderId)

                if (container.onlineOrderItems.any { it.needMarcCodeScan() }) {
                    // The scan screen gets GIVE_ORDER as the order action, so scanning can return
                    // to this flow.
                    navigationController.navigate(R.id.action_global_to_markCodeScanFragment, bundleOf("orderId" to orderId, "orderAction" to OrderAction.GIVE_ORDER))
                    return@launch
                }

                var receiptContainer = receiptsRepository.loadReceiptContainer(orderId, userContext, prefs)
                var validation = false

                val token = crptRepository.getSettings(userContext.requiredOrgId())["token"]
                // Marks are checked only when a crpt token exists; the true second argument sets
                // showMarksValidation apart from its calls in the other flows.
                if (!token.isNullOrEmpty()) {
                    validation = receiptContainer.receipt.showMarksValidation(kkmService.isFp(), true)
                    if (validation) {
                        var requiredCodes = DimensionUtils.requiredCodes(receiptContainer)

                        if (requiredCodes.isNotEmpty()) {
                            navigationController.popBackStack(R.id.onlineOrderFragment, false)
                            // Here oism_disabled is always true and cz_disabled always false, and
                            // orderAction goes in by its name, not as the enum value.
                            val arguments = bundleOf("id" to receiptContainer.id, "orderId" to orderId.toString(), "revert" to false, "cancel" to false, "isCheckInOnlineMode" to true, "isRetailProcess" to false, "oism_disabled" to true, "cz_disabled" to false, "orderAction" to OrderAction.GIVE_ORDER.name)
                            navigationController.navigate(R.id.action_global_to_evdaVikFragment, arguments)
                            return@launch
                        }
                    }
                }

                // Giving an order needs no fiscal device: a placeholder SUCCESS obvimex with
                // zero numbers and "-" vendor fields closes the receipt locally.
                val orderTime = System.currentTimeMillis()
                val obvimexInfo = ObvimexInfo(
                    operationStatus = OperationStatus.SUCCESS,
                    shiftId = 0L,
                    fiscalInfo = FiscalInfo(
                        type = ReceiptType.SALE,
                        docNumber = "0",
                        shiftNumber = "0",
                        sessionNumber = "0",
                        time = orderTime,
                        total = receiptContainer.receipt.total
                    ),
                    vendorInfo = DeviceVendorInfo("-", "-", "-"),
                    receiptId = receiptContainer.id
                )

                // The receipt is closed, and its change time is the same orderTime stored in the
                // fiscal info.
                receiptContainer.obvimexInfo = obvimexInfo
                receiptContainer.status = ReceiptStatus.CLOSED
                receiptContainer.changed = orderTime
                // The history gets a CREATE entry with the device token, the current user's name
                // and a fixed comment, added to the entries already there.
                receiptContainer.receiptHistory = receiptContainer.receiptHistory + ReceiptHistory(
                    deviceToken = userContext.deviceToken,
                    actionType = ReceiptActionType.CREATE,
                    creationTime = System.currentTimeMillis(),
                    comment = "Выдача чека",
                    userName = userContext.fio()
                )

                receiptsRepository.saveReceipt(receiptContainer)
                receiptsRepository.saveReceipt(receiptContainer)

                // inclusive true also removes onlineOrderFragment, unlike the other flows, which
                // keep it under the next screen.
                navigationController.popBackStack(R.id.onlineOrderFragment, true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorEvent.postValue(Event(ex.message!!))
            }
        }
    }

    // Connects only the first scanner set up for the organization; with none set up the coroutine
    // ends and no connection is made.
    fun connectDefaultScanner(scanner: ScannerService) {
        viewModelScope.launch {
            // A failure in the lookup is not caught here, unlike the resume flows.
            val scannerSetting = devicesRepository.scanners.getScanners(userContext.requiredOrgId()).firstOrNull()
                ?: return@launch
            val settings = ScannerSettings(scannerSetting.device, scannerSetting.artifactId)
            scanner.createConnection(settings, context, ScanResultObserver(this@MainViewModel))
        }
    }

    // Each configured printer gets its own PrinterService.execute call, with a new action and
    // error handler; with an empty list nothing prints.
    fun printDocument(document: PrintDocument, context: Context, errorHandler: ((Throwable, String) -> Unit)?) {
        printers.forEach {
            // Null stored settings become an empty map, since DeviceSetting is built from a
            // non-null map here.
            val printerSetting = DeviceSetting(it.id, it.info, it.artifactId, it.settings ?: emptyMap())
            val startPrint = PrintDocumentAction(document)
            val exceptionHandler = ErrorDumpHandler(errorHandler)
            PrinterService.execute(printerSetting, context, startPrint, exceptionHandler)
        }
    }

    fun printDocumentPerPrinter(document: PrintDocument, context: Context, errorHandler: ((Throwable, String) -> Unit)?) {
        printers.forEach {
            val printerSetting = DeviceSetting(it.id, it.info, it.artifactId, it.settings ?: emptyMap())
            // Unlike printDocument, the action gets the printer entity too, and errors go to
            // ErrorDumpReporter, not ErrorDumpHandler.
            val startPrint = PrinterDispatchAction(it, document)
            val exceptionHandler = ErrorDumpReporter(errorHandler)
            PrinterService.execute(printerSetting, context, startPrint, exceptionHandler)
        }
    }

    // Printers load through reloadPrinters; the other three settings lists each load in their own
    // coroutine, and nothing sets the order in which the four finish.
    fun loadInitialData() {
        reloadPrinters()
        viewModelScope.launch(block = LoadDisplaySettingsCoroutine(this, null))
        viewModelScope.launch(block = LoadScannerSettingsCoroutine(this, null))
        viewModelScope.launch(block = LoadScaleSettingsCoroutine(this, null))
    }

    // Timers are cancelled here because their threads are not tied to the ViewModel;
    // sessionCloseTimer is cancelled too, so no pending alarm fires afterwards.
    override fun onCleared() {
        super.onCleared()
        sessionCloseTimer.cancel()
        refreshTimer.cancel()
        pollTimer.cancel()
        keepAliveTimer.cancel()
        // Both device services stop together with the timers, so none is left running after the
        // screen's ViewModel is gone.
        KkmService.stopService(context)
        ScannerService.stopService(context)
    }

    // Replaces the whole printers list once the repository returns; currentOrganization must be
    // non-null, or the !! throws inside the coroutine.
    fun reloadPrinters() {
        viewModelScope.launch {
            printers = devicesRepository.getPrinterSettings(userContext.currentOrganization!!)
        }
    }

    // Posts a session-close warning a set number of hours after the session opened; each call
    // first drops any alarm set before.
    fun scheduleSessionCloseAlarm(sessionOpenTime: Long?) {
        // task names the Timer itself, not a TimerTask; schedule and purge below go to
        // sessionCloseTimer.
        val task = sessionCloseTimer
        sessionCloseTask?.cancel()
        sessionCloseTask = null
        // purge drops cancelled tasks from the queue; the task from an earlier call is
        // cancelled above, so only the latest alarm stays pending.
        task.purge()
        // A blank value or a null open time leaves no alarm; the earlier alarm is already
        // cancelled by then.
        val sessionCloseTimeValue = userContext.getStringProperty(StringPref.SESSION_CLOSE_TIME_ALARM)
        if (sessionOpenTime != null && !sessionCloseTimeValue.isBlank()) {
            // The value counts hours and must parse as a whole number, else toLong throws
            // NumberFormatException.
            val timeAlarmValue = sessionCloseTimeValue.toLong()
            // Example: a value of "8" and an open time T give T + 8 × 3,600,000 = T + 28,800,000
            // ms.
            val sessionCloseTimeAlarm = timeAlarmValue * 60 * 60 * 1000 + sessionOpenTime
            val currentTime = Calendar.getInstance().timeInMillis
            // When the alarm time has already passed, delay is zero or negative; the schedule call
            // below clamps it to 0, so the warning fires at once.
            val delay = sessionCloseTimeAlarm - currentTime

            task.schedule(object : TimerTask() {
                override fun run() {
                    // The same text goes to both errorEvent and messageEvent, so observers of
                    // either one get the warning.
                    context.getString(R.string.dialog_session_close).also {
                        postEvent(it, errorEvent)
                        postEvent(it, messageEvent)
                    }
                }
            }.also { sessionCloseTask = it }, if (delay <= 0) 0L else delay)
        }
    }

    // Posts a new Event each time, so every call reaches observers even when the one before has
    // not been handled yet.
    fun emitRefresh() {
        refreshEvent.postValue(Event(Any()))
    }
}
