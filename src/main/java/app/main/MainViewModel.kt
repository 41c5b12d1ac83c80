/*
 * Holds the main screen's shared state and its order, receipt, printing and device flows. Building
 * it starts the scanner, scale and one background device service. Three timers then run work on
 * their own threads: a receipt and session sync every 30 seconds, an organization poll every 5
 * seconds and a heartbeat every 5 seconds. Device setting lists are loaded into fields by
 * coroutines in viewModelScope and later read by the print and scanner methods. The order and
 * receipt methods load data from repositories, choose the next screen, navigate through the
 * caller's NavController with bundle arguments and post any failure text to errorMessage.
 * onCleared undoes the start-up work.
 */
package app.main

import app.main.loadNotificationsCount as publishUnreadCount
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.base.BaseViewModel
import app.base.Event
import app.base.SingleEventLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.scanner.ScannerSettings
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.sdk.ScaleService
import com.melrinia.cashdesk.android.sdk.ScannerService
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import app.util.AppSettings
import app.base.postEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.common.log.FileLogger
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.repository.CrptRepository
import app.repository.DevicesRepository
import app.repository.RepositoryDependencies
import app.repository.sync
import app.repository.NotificationRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.EvneVexRepository
import app.repository.UtmRepository
import app.repository.WorkplaceRepository
import buyer.screen.ScreenContentRepository
import app.server.ServerController
import app.receipts.retail.ReceiptEvent
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Everything in init runs during construction, so userContext must already hold an organization.
 * The first timer tasks and loads read requiredOrgId, and reloadPrinters reads currentOrganization
 * with !!, which throws when it is null.
 */
class MainViewModel(
    val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository,
    val receiptsRepository: ReceiptsRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val organizationRepository: OrganizationRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    tradeObjectRepository: EvneVexRepository,
    workplaceRepository: WorkplaceRepository,
    val crptRepository: CrptRepository,
    val notificationRepository: NotificationRepository,
    utmRepository: UtmRepository,
    val prefs: AppPreferences,
    val logger: FileLogger,
    val serverController: ServerController,
    screenContentRepository: ScreenContentRepository,
    val kktOperationsRepository: RepositoryDependencies,
) : BaseViewModel() {

    /**
     * Each java.util.Timer runs its tasks on its own background thread. For that reason the tasks
     * update LiveData with postValue and never with setValue. A cancelled Timer cannot schedule
     * again, which is why cancelling is left to onCleared.
     */
    private val syncTimer = Timer()
    private val pollTimer = Timer()
    private val heartbeatTimer = Timer()
    /**
     * Used only by scheduleSessionAlarm, which keeps at most one pending task in it through
     * sessionAlarmTask.
     */
    val sessionAlarmTimer = Timer()
    private var sessionAlarmTask: TimerTask? = null

    /** The bound scale service; MainActivity sets it when the binding connects. */
    lateinit var scaleService: ScaleService

    /**
     * triggerRefresh posts a new Event wrapping a fresh Any on each call, so observers treat every
     * refresh as a separate event.
     */
    val refreshEvents = MutableLiveData<Event<Any>>()
    val onlineStatus = MutableLiveData<Event<Boolean>>()
    /**
     * Posted as true on every heartbeat tick, whatever the state of devices or network.
     */
    val heartbeatState = MutableLiveData<Event<Boolean>>()

    /**
     * Receives the session close alarm text, which is also posted to errorMessage.
     */
    val sessionMessages = MutableLiveData<Event<String>>()
    /**
     * Posted only after resumeReturnPaymentProcess finishes a direct return and pops back to the
     * orders list.
     */
    val ordersNavigation = MutableLiveData<Event<Any>>()
    val errorCodes = MutableLiveData<Event<Int>>()
    /**
     * Fed by crptMessages, which forwards each message emitted by crptRepository.messages.
     */
    val crptMessage = MutableLiveData<Event<String>>()
    val receiptContainers = MutableLiveData<List<ReceiptContainerEntity>>()
    val sessionStatus = MutableLiveData<ReceiptEvent>()
    val receiptTypeState = MutableLiveData<Event<ReceiptType>>()
    val kkmSettingState = MutableLiveData<Event<KkmSettingEntity>>()
    /**
     * Carries each scan from the default scanner. A scan that arrives while nothing observes it is
     * dropped, not queued.
     */
    val scannerResult = SingleEventLiveData<String>()
    val printerResult = SingleEventLiveData<String>()

    /**
     * Assigned asynchronously by reloadPrinters. Calling a print method before that coroutine
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var printers: List<PrinterSettingEntity>
    /**
     * Set by loadDisplays when loadInitialData or reloadDisplay runs. Reading it earlier throws
     * like printers.
     */
    lateinit var displays: List<DisplaySettingEntity>
    /**
     * Stays null until loadScanners completes. It is replaced on every reload, not merged.
     */
    var scannerSettings: List<ScannerSettingEntity>? = null
    var scaleSettings: List<ScaleSettingEntity>? = null

    /**
     * The sync and poll tasks synchronize on this object only while they call launch. The suspend
     * work itself runs afterwards in viewModelScope, outside the lock.
     */
    private val lock = Any()

    /**
     * Receipts for the current organization sync first, then sessions. An exception from
     * syncReceipts propagates and the session sync is skipped for that tick.
     */
    private suspend fun initialSync() {
        receiptsRepository.syncReceipts(userContext.requiredOrgId())
        receiptSessionsRepository.syncSessions()
    }

    private suspend fun loadOrganization() {
        // Called from the 5-second poll, so it runs up to twelve times a minute while the view
        // model lives.
        organizationRepository.ensureSynced(userContext)
    }

    /** Loads the notifications and publishes their unread count (LoadNotificationsCountJob) for the drawer. */
    private suspend fun loadNotifications() {
        // publishUnreadCount is the top-level app.main.loadNotificationsCount imported under
        // another name. Inside the class, a plain loadNotificationsCount() call would resolve to
        // the member method of that name.
        publishUnreadCount()
    }

    private suspend fun crptMessages() {
        // collect suspends for as long as the flow emits. That is why init launches it in its own
        // coroutine, where it runs until viewModelScope is cancelled.
        crptRepository.messages.collect {
            it.postEvent(crptMessage)
        }
    }

    fun syncKktOperations(kkmService: KkmService) {
        viewModelScope.launch {
            // sync is an extension function on RepositoryDependencies imported from
            // app.repository. Any exception it throws is not caught here.
            kktOperationsRepository.sync(kkmService)
        }
    }

    /**
     * Connects the first scanner setting stored for the organization. With no stored scanner the
     * coroutine returns and nothing is connected.
     */
    fun connectDefaultScanner(scanner: ScannerService) {
        viewModelScope.launch {
            val scannerSetting =
                devicesRepository.scanners(userContext.requiredOrgId())
                    .firstOrNull()
                    ?: return@launch

            val setting = ScannerSettings(scannerSetting.device, scannerSetting.artifactId)
            // The callback passed here is invoked with each scanned string and forwards it to
            // scannerResult.
            scanner.createConnection(setting, context) {
                if (scannerResult.hasActiveObservers()) {
                    scannerResult.postValue(it)
                }
            }
        }
    }

    /**
     * Schedules one alarm that posts the session close message once the configured number of hours
     * has passed since the session start. A null start or a blank property only clears the
     * previous alarm. A property that is not a number makes toLong throw NumberFormatException.
     */
    fun scheduleSessionAlarm(sessionStartTime: Long?) {
        val timer = sessionAlarmTimer
        // An alarm scheduled by an earlier call is cancelled first, and purge then removes it
        // from the queue.
        sessionAlarmTask?.cancel()
        sessionAlarmTask = null
        timer.purge()
        val prop = userContext.getStringProperty(StringPref.SESSION_CLOSE_TIME_ALARM)
        if (sessionStartTime != null && !prop.isBlank()) {
            val time: Long = sessionStartTime
            // The delay is the start time plus the hours in milliseconds, minus now. Example:
            // start at 08:00, property "12", now 10:00 gives 8 h + 12 h − 10 h = 10 h, which is
            // 36,000,000 ms.
            val requiredInterval =
                time + prop.toLong() * 60 * 60 * 1000 - Calendar.getInstance().timeInMillis
            val task = object : TimerTask() {
                override fun run() {
                    val message = context.getString(R.string.dialog_session_close)
                    message.postEvent(errorMessage)
                    message.postEvent(sessionMessages)
                }
            }
            sessionAlarmTask = task
            // Timer.schedule throws IllegalArgumentException on a negative delay. An alarm time
            // already in the past is therefore clamped to 0 and fires at once.
            timer.schedule(task, if(requiredInterval > 0) requiredInterval else 0)
        }
    }

    /**
     * The printer, display, scanner and scale loads run as four independent coroutines, so their
     * finishing order is not fixed.
     */
    fun loadInitialData() {
        reloadPrinters()
        viewModelScope.launch { loadDisplays() }
        viewModelScope.launch { loadScanners() }
        viewModelScope.launch { loadScales() }
    }

    private suspend fun loadDisplays() {
        displays = devicesRepository.displays(userContext.requiredOrgId())
    }

    private suspend fun loadScanners() {
        scannerSettings = devicesRepository.scanners(userContext.requiredOrgId())
    }

    private suspend fun loadScales() {
        scaleSettings = devicesRepository.scales(userContext.requiredOrgId())
    }

    /**
     * Sends the document to every configured printer in turn. Each printer runs through its own
     * PrinterService.execute call, and a failure on one printer is reported through errorCallback
     * with its error and dump without stopping the others. With a null callback, errors are
     * dropped.
     */
    fun printDocument(document: PrintDocument, context: Context, errorCallback: ((Throwable, String) -> Unit)?) {
        printers.forEach { printer ->
            PrinterService.execute(
                DeviceSetting(
                    printer.id,
                    printer.info,
                    printer.artifactId,
                    printer.settings ?: emptyMap(),
                ),
                context,
                {
                    it.print(document)
                },
                { error, dump ->
                    errorCallback?.invoke(error, dump)
                },
            )
        }
    }

    /**
     * Works like printDocument, except that it picks the template path by printer artifact id.
     */
    fun printDocumentWithTemplate(document: PrintDocument, context: Context, errorCallback: ((Throwable, String) -> Unit)?) {
        printers.forEach { printer ->
            PrinterService.execute(
                DeviceSetting(
                    printer.id,
                    printer.info,
                    printer.artifactId,
                    printer.settings ?: emptyMap(),
                ),
                context,
                {
                    // Only these three artifact ids print through printWithTemplate. Every other
                    // printer falls back to plain print.
                    if(printer.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.mspos"
                        || printer.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.salut"
                        || printer.artifactId == "com.melrinia.cashdesk.desktop.plugin.printer.shtrich"){
                        it.printWithTemplate(document)
                    } else {
                        it.print(document)
                    }
                },
                { error, dump ->
                    errorCallback?.invoke(error, dump)
                },
            )
        }
    }

    /**
     * Cancelling the timers stops all future ticks; a task that is already running finishes.
     * KkmService is stopped here together with the three services that init starts. Cancelling
     * serverController.scope ends the coroutines running in that scope.
     */
    override fun onCleared() {
        super.onCleared()
        syncTimer.cancel()
        pollTimer.cancel()
        heartbeatTimer.cancel()
        sessionAlarmTimer.cancel()

        KkmService.stopService(context)
        ScannerService.stopService(context)
        context.stopService(Intent(context, ShtrihBackgroundService::class.java))
        serverController.scope.cancel()
        ScaleService.stopService(context)
    }

    fun reloadPrinters() {
        viewModelScope.launch {
            // currentOrganization is read with !!, so a null organization throws inside this
            // coroutine and printers stays unassigned.
            printers = devicesRepository.getPrinters(userContext.currentOrganization!!)
        }
    }

    /**
     * The order matters. Services start first, then the timers are scheduled with zero delay, so
     * the first sync, poll and heartbeat fire right away on the timer threads. After that come the
     * device setting loads and the two long-running notification and message coroutines.
     */
    init {
        ScannerService.startService(context)
        ScaleService.startService(context)
        context.startService(Intent(context, ShtrihBackgroundService::class.java))

        syncTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch {
                        initialSync()
                    }

                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(30))

        //Самый простой вариант polling
        pollTimer.schedule(object : TimerTask() {
            override fun run() {
                synchronized(lock) {
                    viewModelScope.launch {
                        loadOrganization()
                    }

                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(5))

        // The heartbeat posts its value every 5,000 ms starting immediately. It does no check of
        // its own.
        heartbeatTimer.schedule(object : TimerTask() {
            override fun run() {
                heartbeatState.postValue(Event(true))
            }
        }, 0, TimeUnit.SECONDS.toMillis(5))

        loadInitialData()

        viewModelScope.launch {
            loadNotifications()
        }

        viewModelScope.launch {
            crptMessages()
        }
    }

    /**
     * When any order item needs a marking code scan, this opens the scan screen with the order id
     * and action and stops. Otherwise it builds a receipt from the order and opens the obvimex
     * screen for it. Any exception, including a failed load, is printed and its message, or
     * toString when the message is null, is posted to errorMessage.
     */
    fun resumeOrderPaymentProcess(
        orderId: Long,
        contr: NavController,
        kkmService: KkmService,
        cancel: Boolean,
        operationType: OrderAction? = null,
        isRetry: Boolean = false,
    ) {
        viewModelScope.launch {
            try {
                // loadOrderById is awaited before any navigation. A failed load therefore leaves
                // the current screen unchanged.
                val order = onlineOrdersRepository.loadOrderById(orderId)
                if (order.onlineOrderItems.any { it.needMarcCodeScan() }) {
                    contr.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        bundleOf(
                            "orderId" to orderId,
                            "orderAction" to operationType,
                        ),
                    )
                    return@launch
                }

                val receipt = receiptsRepository.createReceiptFromOrder(orderId, userContext, null, prefs)
                // The false argument keeps onlineOrderFragment on the back stack, so returning
                // from obvimex lands on the order.
                contr.popBackStack(R.id.onlineOrderFragment, false)
                // The order id is passed as a string here, while the mark scan route above
                // receives it as a Long.
                contr.navigate(
                    R.id.action_global_to_obvimexFragment, bundleOf(
                        "id" to receipt.id,
                        "orderId" to orderId.toString(),
                        "receiptType" to receipt.receipt.type,
                        "cancel" to cancel,
                        "isRetry" to isRetry,
                    ),
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            }
        }
    }

    /**
     * Goes on with the sale of a receipt after one of its steps (marks check, payment screen):
     * resumeEvriTorProcess from the receipt's stored state. afterCheck skips the marks check and
     * the correction step that came before; a return receipt resumes as a RETURN action.
     */
    fun openSaleNavigation(
        receiptId: Long?,
        orderId: Long?,
        navController: NavController,
        kkmService: KkmService,
        revert: Boolean = false,
        isReturn: Boolean = false,
        afterCheck: Boolean = false,
        terminalId: Long? = -1L,
    ) {
        // afterCheck fills both skip flags of resumeEvriTorProcess. A null terminalId becomes -1,
        // the same as the default.
        viewModelScope.launch {
            resumeEvriTorProcess(
                orderId, if (isReturn) OrderAction.RETURN else OrderAction.FULL_PAYMENT, receiptId, revert,
                navController, kkmService, afterCheck, afterCheck, false, terminalId ?: -1L
            )
        }
    }

    /**
     * Opens the marks check screen for a receipt. When receiptId is null, the receipt is first
     * created from the order. If both ids are null, orderId!! throws and the message is posted to
     * errorMessage.
     */
    fun resumeMarksCheckProcess(
        receiptId: Long? = null,
        orderId: Long? = null,
        contr: NavController,
        kkmService: KkmService,
        isCheckInOnlineMode: Boolean = true,
        operationType: OrderAction? = null,
        revert: Boolean = false,
        cancel: Boolean = false,
        paymentId: Long = -1L,
        isRetailProcess: Boolean = false,
    ) {
        viewModelScope.launch {
            try {
                val id = receiptId
                    ?: receiptsRepository.createReceiptFromOrder(orderId!!, userContext, null, prefs).id
                // The token comes from the stored settings for the organization. Its presence
                // decides the two flags passed to the screen.
                val token = crptRepository.getSettings(userContext.requiredOrgId())["token"]
                contr.navigate(
                    R.id.action_global_to_evdaVikFragment, bundleOf(
                        "id" to id,
                        "orderId" to orderId?.toString(),
                        "revert" to revert,
                        "cancel" to cancel,
                        "isCheckInOnlineMode" to isCheckInOnlineMode,
                        "isRetailProcess" to isRetailProcess,
                        "oism_disabled" to (kkmService.isFp() && !token.isNullOrEmpty()),
                        "cz_disabled" to token.isNullOrEmpty(),
                        "orderAction" to operationType?.name,
                        "orderPaymentId" to paymentId,
                    ),
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            }
        }
    }

    /**
     * Issues an order without fiscal printing. It first diverts to the mark scan or the marks
     * check screen when needed, then stores a closed receipt, syncs it, marks the order as given
     * and leaves the order screen.
     */
    fun resumeGiveOrderProcess(orderId: Long,
                                     contr: NavController,
                                     kkmService: KkmService) {
        viewModelScope.launch {
            try {
                val order = onlineOrdersRepository.loadOrderById(orderId)
                var isMarkRequired = false
                // return@forEach leaves only the current lambda, so the loop goes on over the
                // remaining items. The flag stays true once it is set, so the result matches an
                // any check.
                order.onlineOrderItems.forEach { item ->
                    if (item.needMarcCodeScan()) {
                        isMarkRequired = true
                        return@forEach
                    }
                }

                if (isMarkRequired) {
                    contr.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        bundleOf(
                            "orderId" to orderId,
                            "orderAction" to OrderAction.GIVE_ORDER,
                        ),
                    )
                    return@launch
                }

                val receipt = receiptsRepository.createReceiptFromOrder(
                    orderId,
                    userContext,
                    null,
                    prefs,
                )
                val settings = crptRepository.getSettings(userContext.requiredOrgId())
                val token = settings["token"]

                // Mark validation happens only when a token exists and the receipt requires it. An
                // empty filterMarkedItems result continues to closing the receipt directly.
                if (!token.isNullOrEmpty()
                    && receipt.receipt.showMarksValidation(kkmService.isFp(), true)
                ) {
                    val vResponse = AppSettings.filterMarkedItems(receipt)
                    if (vResponse.isNotEmpty()) {
                        contr.popBackStack(R.id.onlineOrderFragment, false)
                        contr.navigate(
                            R.id.action_global_to_evdaVikFragment, bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "revert" to false,
                                "cancel" to false,
                                "isCheckInOnlineMode" to true,
                                "isRetailProcess" to false,
                                "oism_disabled" to true,
                                "cz_disabled" to false,
                                "orderAction" to OrderAction.GIVE_ORDER.name
                            )
                        )
                        return@launch
                    }

                }

                // One timestamp serves both the fiscal info and the changed field, so those two
                // values match. The history entry takes its own clock reading.
                val now = System.currentTimeMillis()
                // The receipt receives a SUCCESS result with shift 0, its own id as the receipt
                // number, "0" for the fiscal fields and "-" for the vendor fields. Its amount is
                // the receipt total.
                receipt.obvimexInfo = ObvimexInfo(
                    status = OperationStatus.SUCCESS,
                    shiftNumber = 0L,
                    receiptNumber = receipt.id,
                    fiscalInfo = FiscalInfo(
                        type = ReceiptType.SALE,
                        fd = "0",
                        fp = "0",
                        fn = "0",
                        ts = now,
                        amount = receipt.receipt.total,
                    ),
                    deviceVendorInfo = DeviceVendorInfo(
                        vendor = "-",
                        model = "-",
                        sn = "-",
                    ),
                )
                //Установка статуса
                receipt.status = ReceiptStatus.CLOSED
                //Установка ПЧ
                receipt.changed = now
                //Установка истории
                receipt.receiptHistory = receipt.receiptHistory + ReceiptHistory(
                    actionType = ReceiptActionType.CREATE,
                    actionTime = System.currentTimeMillis(),
                    deviceToken = userContext.deviceToken,
                    actionDescription = "Выдача чека",
                    cashierFio = userContext.fio(),
                )
                //Статус синхронизации
                receipt.syncStatus = SyncStatus.READY
                //Запись чека
                receiptsRepository.saveReceipt(receipt)

                // The receipt is saved before it is synced, so the stored copy already holds the
                // CLOSED status. If syncing throws, give is not called and the error is posted.
                receiptsRepository.syncReceipt(receipt, null, null)
                onlineOrdersRepository.give(orderId)

                // Passing true pops onlineOrderFragment itself as well, so the user returns to the
                // screen below the order.
                contr.popBackStack(R.id.onlineOrderFragment, true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            }
        }
    }

    /**
     * Walks a return through fixed checks in this order: mark scan, cash payments, an unfinished
     * card or SBP payment, any other unfinished payments, the marks check for FFD 1.2, and finally
     * obvimex or a direct return. The first check that applies navigates and ends the coroutine.
     */
    fun resumeReturnPaymentProcess(
        orderId: Long,
        contr: NavController,
        kkmService: KkmService,
        payment: Long?,
        operationType: OrderAction?
    ) {
        viewModelScope.launch {
            try {
                val order = onlineOrdersRepository.loadOrderById(orderId)
                val payments = order.onlineOrderPayments
                // This is null when the order has no payments or when no payment id matches,
                // including a null payment argument.
                val selectedPayment = payments?.firstOrNull { it.id == payment }

                var isMarkRequired = false
                order.onlineOrderItems.forEach { item ->
                    if (item.needMarcCodeScan()) {
                        isMarkRequired = true
                        return@forEach
                    }
                }

                if (isMarkRequired) {
                    contr.navigate(
                        R.id.action_global_to_markCodeScanFragment,
                        bundleOf(
                            "orderId" to orderId,
                            "orderAction" to operationType,
                            "orderPaymentId" to payment?.toString(),
                        ),
                    )
                    return@launch
                }

                // Choosing a cash payment marks every cash payment of the order as completed, not
                // only the chosen one. Example: cash payment 5 and card payment 6 with payment = 5
                // completes payment 5 and leaves payment 6 open, so the open payments check below
                // then opens the choose payment dialog.
                var isCashPaid = false
                val cashSelectedPayment = order.onlineOrderPayments?.firstOrNull {
                    it.id == payment && it.paymentMethod == OnlineOrderPaymentMethod.CASH
                }
                val cashPayments = order.onlineOrderPayments
                if (cashSelectedPayment != null
                    && cashPayments != null && cashPayments.isNotEmpty()
                ) {
                    cashPayments.forEach { p: OnlineOrderPayment ->
                        if (p.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                            isCashPaid = true
                            p.paymentCompleted = true
                        }
                    }
                }
                // The order is saved only when a cash payment was marked, with hasPayment set to
                // true.
                if (isCashPaid) {
                    order.hasPayment = true
                    onlineOrdersRepository.saveOrder(order, true)
                }

                if (selectedPayment?.paymentMethod == OnlineOrderPaymentMethod.CARD
                    || selectedPayment?.paymentMethod == OnlineOrderPaymentMethod.SBP
                ) {
                    // selectedPayment is non-null here because the method check above matched it.
                    // A completed card or SBP payment skips the card step and goes on to the
                    // checks below.
                    if (!selectedPayment!!.paymentCompleted) {
                        val terminals = devicesRepository.getTerminals(userContext.currentOrganization!!)
                        // The card revert needs at least one terminal. A null or empty list posts
                        // the no-terminal message and stops.
                        if (terminals == null || terminals.isEmpty()) {
                            errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                            return@launch
                        }
                        contr.popBackStack(R.id.onlineOrderFragment, false)
                        contr.navigate(
                            R.id.action_global_to_cardPaymentFragment,
                            bundleOf(
                                "orderId" to orderId.toString(),
                                "revert" to true,
                                "cancel" to false,
                                "transactionId" to selectedPayment.transactionId,
                                "receiptType" to ReceiptType.SALE_RETURN,
                            ),
                        )
                        return@launch
                    }
                }


                // Any payment that is still not completed, after the cash marking above, sends the
                // user to pick one. An order without payments passes this check.
                val resultList = order.onlineOrderPayments?.filter { !it.paymentCompleted }
                if (!resultList.isNullOrEmpty()) {
                    contr.navigate(
                        R.id.action_global_to_chooseOnlineOrderPaymentDialog,
                        bundleOf("id" to orderId),
                    )
                    return@launch
                }

                val receipt = receiptsRepository.createReceiptFromOrder(
                    orderId, userContext,
                    null, prefs,
                )

                // A null kkmInfo gives false here, so the marks check below is skipped.
                val isFfdV12 = kkmService.kkmInfo?.ffdVersion == FFDVersion.V_1_2
                val token = crptRepository.getSettings(userContext.requiredOrgId())["token"]
                // needOism is true when the organization has no token stored.
                val needOism = token.isNullOrEmpty()
                // Mark checking on return applies only to FFD 1.2 devices and receipts with at
                // least one full-payment item. Otherwise the flow falls through to obvimex
                // or a direct return.
                if (isFfdV12 && receipt.receipt.items.any { it.calculationMethod == CalculationMethod.FULL_PAY }) {
                    if (receipt.receipt.showMarksValidation(kkmService.isFp(), refund = true)) {
                        // With the OISM check enabled, the marks check runs online. With it
                        // disabled, only a device for which isSalut is true gets the offline
                        // check. Other devices fall through to the obvimex step.
                        if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                            contr.popBackStack(R.id.onlineOrderFragment, false)
                            contr.navigate(
                                R.id.action_global_to_evdaVikFragment, bundleOf(
                                    "id" to receipt.id,
                                    "orderId" to orderId.toString(),
                                    "revert" to true,
                                    "cancel" to false,
                                    "isCheckInOnlineMode" to true,
                                    "isRetailProcess" to false,
                                    "oism_disabled" to (kkmService.isFp() && !needOism),
                                    "cz_disabled" to true,
                                ),
                            )
                            return@launch
                        } else if (kkmService.isSalut()) {
                            contr.popBackStack(R.id.onlineOrderFragment, false)
                            contr.navigate(
                                R.id.action_global_to_evdaVikFragment, bundleOf(
                                    "id" to receipt.id,
                                    "orderId" to orderId.toString(),
                                    "revert" to true,
                                    "cancel" to false,
                                    "isCheckInOnlineMode" to false,
                                    "isRetailProcess" to false,
                                    "oism_disabled" to (kkmService.isFp() && !needOism),
                                    "cz_disabled" to needOism,
                                ),
                            )
                            return@launch
                        }
                    }
                }

                // A direct return without obvimex happens only when the order has no
                // payments and the return action preference equals "1".
                if (!order.onlineOrderPayments.isNullOrEmpty()
                    || userContext.getStringProperty(StringPref.RETURN_ONLINE_ORDER_ACTION) != "1"
                ) {
                    // If the receipt already carries obvimex info, nothing is navigated and
                    // the flow just ends.
                    if (receipt.obvimexInfo == null) {
                        contr.popBackStack(R.id.onlineOrderFragment, false)
                        contr.navigate(
                            R.id.action_global_to_obvimexFragment, bundleOf(
                                "id" to receipt.id,
                                "orderId" to orderId.toString(),
                                "receiptType" to receipt.receipt.type,
                            ),
                        )
                    }
                    return@launch
                }

                // processReturn runs only after every earlier check has fallen through. Then the
                // view pops back to the orders list, keeping it, and ordersNavigation tells
                // observers the return is done.
                receiptsRepository.processReturn(receipt)

                contr.popBackStack(R.id.onlineOrdersFragment, false)
                ordersNavigation.postValue(Event(Any()))
            } catch (ex: Exception) {
                ex.printStackTrace()
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            }
        }
    }

    /**
     * Goes on with the sale of a receipt of the retail screen through resumeEvriTorProcess; after
     * a proceed step (afterProceed) the marks check and the correction step are not repeated, and
     * a forced run skips the correction step. From the receipts screen (fromReceipts) it ends on the
     * payment screens even when the receipt carries payments (a return holds its sale's).
     */
    fun processReceipt(
        receiptId: Long,
        navController: NavController,
        kkmService: KkmService,
        fromReceipts: Boolean,
        orderAction: OrderAction?,
        isPrepayment: Boolean = false,
        force: Boolean = false,
        afterProceed: Boolean = false,
    ) {
        // afterProceed sets both skip flags. force adds only the second one, which matches the
        // correction step skip described above.
        viewModelScope.launch {
            resumeEvriTorProcess(
                null, orderAction ?: OrderAction.FULL_PAYMENT, receiptId, false,
                navController, kkmService, afterProceed, afterProceed || force, fromReceipts, -1L
            )
        }
    }

    /**
     * The retail variant of revertOrCancelPaymentProcess (retailRevertOrCancelPaymentProcess): a receipt paid by card
     * goes to the card payment screen to revert or cancel the transaction; a cash receipt that was not fiscalised is
     * marked rejected with its cash returned, a sale return being reverted is fiscalised again.
     */
    fun finishProceed(receiptId: Long, navController: NavController, revert: Boolean) {
        viewModelScope.launch {
            // The three-argument call resolves to a separate function. It only receives the
            // receipt id, the controller and the revert flag.
            retailRevertOrCancelPaymentProcess(receiptId, navController, revert)
        }
    }

    fun triggerRefresh() {
        // A fresh Any per call keeps two refreshes in a row from looking alike to observers.
        refreshEvents.postValue(Event(Any()))
    }

    /**
     * Runs the online order screen's action (payment, credit, issue or, with revert, the return of
     * a prepared refund receipt) through the order's payment steps; an order without a payment
     * starts with the amounts.
     */
    fun executeOrder(
        orderId: Long,
        orderAction: OrderAction?,
        revert: Boolean,
        navController: NavController,
        kkmService: KkmService,
        skipPaymentCheck: Boolean,
    ) {
        viewModelScope.launch {
            // The step object receives this view model, so it can reach the repositories and
            // LiveData defined here. A null action becomes FULL_PAYMENT.
            ResumeOnlineOrderPaymentProcess(
                this@MainViewModel, orderId, orderAction ?: OrderAction.FULL_PAYMENT, revert,
                navController, kkmService, skipPaymentCheck
            ).run()
        }
    }

    /**
     * Goes on with the online order's payment steps after one of them (amounts, marks check, a
     * proceed dialog).
     */
    fun openOrderNavigation(
        orderId: Long,
        navController: NavController,
        kkmService: KkmService,
        orderAction: OrderAction? = null,
        isRetry: Boolean = false,
    ) {
        // Runs the order flow with revert and skipPaymentCheck both false. A null action becomes
        // FULL_PAYMENT inside executeOrder.
        executeOrder(orderId, orderAction, false, navController, kkmService, false)
    }

    /** Reverts (or cancels) the payment of the online order's receipt. */
    fun revertOrCancelPaymentProcess(
        orderId: Long,
        navController: NavController,
        receipt: ReceiptContainerEntity?,
        kkmService: KkmService,
        isNeedRevert: Boolean,
    ) {
        viewModelScope.launch {
            // This call has three arguments, so it resolves to another function of the same name
            // and not back to this five-parameter member. Only the order id, the controller and
            // isNeedRevert are passed on.
            revertOrCancelPaymentProcess(orderId, navController, isNeedRevert)
        }
    }

    /** The courier's location sent last (calcDistance). */
    private var courierLocation: LatLng? = null

    /**
     * A location fix of the courier (LocationUpdateHandler): sent to the backend (sendLocationCourier) unless its
     * distance from the location sent last is zero. A failed send is logged.
     */
    fun calcDistance(location: LatLng) {
        // Location.distanceBetween writes the distance in metres into the first element of this
        // array.
        val distance = FloatArray(1)
        val last = courierLocation
        // The first fix, when no location has been sent yet, is always sent. After that, only a
        // fix whose distance from the last one is exactly 0 is skipped.
        if (last != null) {
            Location.distanceBetween(last.latitude, last.longitude, location.latitude, location.longitude, distance)
            if (distance[0] == 0f) return
        }
        // The location is stored before the send completes. A failed send still counts as the last
        // location, and the next fix is measured from it.
        courierLocation = location
        viewModelScope.launch {
            try {
                sendLocationCourier(location)
            } catch (e: Exception) {
                logger.log(e.stackTraceToString())
            }
        }
    }

    /**
     * Public entry point that runs loadNotifications in viewModelScope, so callers need no
     * coroutine of their own.
     */
    fun loadNotificationsCount() {
        viewModelScope.launch {
            loadNotifications()
        }
    }

    /**
     * Suspends in the caller's coroutine until scannerSettings holds the newly loaded list.
     */
    suspend fun reloadScannerSettings() {
        loadScanners()
    }

    fun reloadDisplay() {
        // Reloads the display list in the background. displays is replaced once the repository
        // answers.
        viewModelScope.launch { loadDisplays() }
    }
}
