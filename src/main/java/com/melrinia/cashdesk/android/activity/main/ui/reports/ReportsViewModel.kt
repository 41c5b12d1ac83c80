/*
 * Backs the reports screen: it turns button clicks into LiveData events or navigation, checks for
 * outstanding online orders before opening the close-shift dialog, and runs card-terminal
 * reconciliation. Construction starts loadReportsData on the IO dispatcher. Reconciliation flows
 * from startReconciliation, which picks the terminals, to proceedReconciliation, which handles
 * each terminal on IO and hands it to TerminalService.execute. The inherited loading flag is
 * shared across these paths: it is set when work starts and cleared by the terminal task, a
 * failure or a key error. terminals must be assigned before the positive button of
 * showGaltatraDialog is tapped.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.common.log.FileLogger
import app.database.migrations.ProviderHelper
import app.db.dao.ReceiptDao
import app.reports.nav.ReportsToChooseTerminalDirections
import app.reports.nav.ReportsToIntroductionPaymentDirections
import app.reports.nav.ReportsViewState
import app.reports.nav.loadReportsData
import app.repository.DevicesRepository
import app.repository.OnlineOrdersRepository
import app.repository.OrganizationRepository
import app.repository.PluginsRepository
import app.repository.ValvotraRepository
import app.repository.ReceiptSessionsRepository
import app.repository.RepositoryDependencies
import app.repository.TareOpeningRepository
import app.repository.TerminalShiftRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.TerminalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * Only the constructor parameters marked val are kept as properties. kktOperationsRepository is
 * the one passed to registerKktOperation after each reconciliation result or failure.
 */
class ReportsViewModel(
    val context: Context,
    val userContext: UserContext,
    val devicesRepository: DevicesRepository,
    val pluginsRepository: PluginsRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val db: ReceiptDao,
    tradeObjectRepository: EvneVexRepository,
    val organizationRepository: OrganizationRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    tareOpeningRepository: TareOpeningRepository,
    val terminalShiftsRepository: TerminalShiftRepository,
    val valvotraRepository: ValvotraRepository,
    val kktOperationsRepository: RepositoryDependencies,
    val prefs: AppPreferences,
    val logger: FileLogger
) : BaseViewModel() {

    val navigateEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Posted by onCloseClick. The payload is an empty Any, so observers react only to the fact
     * that an event arrived.
     */
    val closeShiftEvent = MutableLiveData<Event<Any>>()
    /**
     * Keyed by ReportType titles. onOfdStatusClick and onXReportClick read it with !!, so the
     * matching key must be present before those buttons are pressed, or a NullPointerException is
     * thrown.
     */
    val reportValues = HashMap<String, String>()
    val reportText = MutableLiveData<Event<String>>()
    /**
     * Unlike the other events, this one already holds a value at construction, so an observer that
     * attaches later still receives it.
     */
    val startEvent = MutableLiveData(Event(Any()))
    val openSessionEvent = MutableLiveData<Event<Any>>()
    val printDocument = MutableLiveData<Event<PrintDocument>>()
    /**
     * Posted by the goods-report and introduction-payment clicks, and carries which of the two was
     * chosen.
     */
    val reportType = MutableLiveData<Event<ReportType>>()
    val shiftDocument = MutableLiveData<Event<ShiftDocument>>()

    private var currentJob: Job? = null
    var openShiftProceedJob: Job? = null
    /**
     * Must be assigned before showGaltatraDialog runs. Reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var terminals: List<TerminalSettingEntity>

    /**
     * proceedReconciliation clears this state's QR code before a run and then fills it with the
     * current terminal's logo.
     */
    val outputHolder = ReportsViewState()

    /**
     * Report data starts loading as soon as the ViewModel is created, off the main thread.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadReportsData()
        }
    }

    fun onCloseClick(view: View) {
        closeShiftEvent.postValue(Event(Any()))
    }

    /**
     * A user holding CLOSE_SESSION_WITHOUT_CHECK_ONLINE_ORDERS goes straight to the dialog on the
     * calling thread. Any other user first has the organization's online orders fetched on IO, and
     * if any are left the dialog opens with checkOnlineOrders=true.
     */
    fun closeShift(view: View) {
        if (!userContext.hasPermission(
                Permission.CLOSE_SESSION_WITHOUT_CHECK_ONLINE_ORDERS
            )
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                loading.set(true)
                val onlineOrders = onlineOrdersRepository
                    .loadOnlineOrders(
                        userContext.requiredOrgId(),
                        null,
                        null,
                        { ProviderHelper.postMessage(it, errorMessage) },
                        { ProviderHelper.postMessage(it, infoMessage) },
                        userContext.login
                    ).items
                    .let { orders ->
                        if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
                            // only orders due later or today
                            orders.filter { onlineOrderContainer ->
                                val deliveryTime = onlineOrderContainer.onlineOrder.deliveryTime
                                // An order with a null delivery time is dropped. An order due
                                // earlier today is kept through isSameDayAsCurrent, one due
                                // yesterday is dropped, and one due tomorrow is kept because its
                                // time is later than now.
                                deliveryTime != null && (deliveryTime > System.currentTimeMillis() || DateUtils.isSameDayAsCurrent(deliveryTime))
                            }
                        } else {
                            orders
                        }
                    }
                loading.set(false)
                // Navigation must happen on the main thread, so the result is handed back there
                // after the IO fetch.
                withContext(Dispatchers.Main) {
                    if (onlineOrders.isNotEmpty())
                        view.findNavController().navigate(
                            R.id.action_reportsFragment_to_closeShiftDialog,
                            bundleOf("checkOnlineOrders" to true)
                        )
                    else
                        view.findNavController().navigate(R.id.action_reportsFragment_to_closeShiftDialog)
                }
            }
        } else
            view.findNavController().navigate(R.id.action_reportsFragment_to_closeShiftDialog)
    }

    fun onGoodsReportClick(view: View) {
        reportType.postValue(Event(ReportType.GOODS_REPORT))
    }

    fun onIntroductionPaymentClick(view: View) {
        reportType.postValue(Event(ReportType.INTRODUCTION_PAYMENT))
    }

    /**
     * Posts a dialog with only a positive action; the negative action does nothing. terminals is
     * read only when the positive button is tapped, which is why the lateinit property must be set
     * by then.
     */
    fun showGaltatraDialog(
        view: View,
        reportOperation: ReportOperation
    ) {
        val message = context.getString(R.string.reports_galtatra_dialog)
        val ok = context.getString(R.string.ok)
        dialogData.postValue(
            Event(
                DialogData(message = message, positiveText = ok,
                    onPositive = {
                        view.findNavController().navigate(
                            ReportsToChooseTerminalDirections(
                                terminals.toJson()!!
                            ).apply {
                                // The chosen operation travels in the directions' arguments under
                                // "reportType", added after the JSON-serialized terminals list.
                                arguments.put("reportType", reportOperation)
                            }
                        )
                    }, onNegative = {

                    }
                )
            )
        )
    }

    // RECONCILIATION
    fun startReconciliation(activity: Activity, single: Boolean) {
        // viewModelScope runs on the main dispatcher, which the AlertDialog built below requires.
        viewModelScope.launch {
            val organization = userContext.currentOrganization!!
            val terminalSettings = devicesRepository.getTerminals(
                organization
            ).filter { !TerminalUtils.isSbpAndExternal(it.artifactId) }
            // With no eligible terminal, an error is posted and nothing is reconciled.
            if (terminalSettings.isEmpty()) {
                errorMessage.postValue(Event(activity.getString(R.string.card_pay_system_error)))
            } else if (single) {
                // In single mode every eligible terminal is passed along, and each is reconciled
                // in turn inside one run.
                proceedReconciliation(
                    settings = terminalSettings,
                    activity = activity,
                    reportOperation = ReportOperation.Z_REPORT
                )
            } else {
                // A lone terminal is used directly. Two or more open a chooser, and the selection
                // is reconciled as soon as it is tapped.
                if (terminalSettings.size == 1) {
                    proceedReconciliation(
                        settings = listOf(terminalSettings.first()),
                        activity = activity,
                        reportOperation = ReportOperation.Z_REPORT
                    )
                } else {
                    // Builds the chooser with vendor names as its items. Passing -1 means no item
                    // is preselected.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.chose_payment_terminal)
                        .setSingleChoiceItems(
                            terminalSettings.map { it.info.vendor }.toTypedArray(),
                            -1,
                        ) { di, i ->
                            // Only the tapped terminal is reconciled.
                            proceedReconciliation(listOf(terminalSettings[i]), activity, ReportOperation.Z_REPORT)
                            // The dialog closes right after the tapped terminal's reconciliation
                            // has been launched.
                            di.dismiss()
                        }
                        .create()
                        .show()
                }
            }
        }
    }

    fun proceedReconciliation(
        settings: List<TerminalSettingEntity>,
        activity: Activity,
        reportOperation: ReportOperation
    ) {

        // Runs on IO. The previous QR code is cleared and loading is raised before the first
        // terminal is handled.
        viewModelScope.launch(Dispatchers.IO) {
            outputHolder.setQrCode(null)
            loading.set(true)
            for (tSetting in settings) {
                if (TerminalUtils.isPayMePelnelin(tSetting.artifactId)) {
                    // A PayMePelnelin terminal's settings must be non-null and hold PAYMOB_LOGIN,
                    // otherwise the !! throws.
                    val login = tSetting.settings!!["PAYMOB_LOGIN"]!!
                    var keyFailed = false
                    val keyResponse = pluginsRepository.loadPayMePelnelinKey(
                        login,
                        userContext.currentOrganization!!,
                    ) { message ->
                        ProviderHelper.postMessage(message.orEmpty(), errorMessage)
                        keyFailed = true
                        loading.set(false)
                    }
                    // The error callback above marks the key request as failed; the whole run
                    // stops and the remaining terminals in the list are not reconciled.
                    if (keyFailed)
                        return@launch
                    (tSetting.settings as MutableMap<String, String>)["PAYMOB_TOKEN"] = keyResponse?.token!!
                }

                // For a PBF terminal, a terminal shift is ensured open before the report is
                // requested.
                if ("PBF" == tSetting.info?.vendor) {
                    terminalShiftsRepository.ensureOpen(
                        userContext.requiredOrgId(),
                        CardTerminalProvider.PBF
                    )
                }

                // Copies the entity into a DeviceSetting, turning null settings into an empty map.
                val deviceSetting = with(tSetting) {
                    DeviceSetting(
                        id,
                        info,
                        artifactId,
                        this.settings ?: emptyMap()
                    )
                }
                // The task shows the terminal logo as the QR code and requests the report through
                // a ReconciliationReportListener. It then blocks until ReconciliationCoroutine(it)
                // returns before clearing loading. onResult records a reconciliation operation;
                // onFail posts the dump, records the operation with an error text and clears
                // loading. Messages go to infoMessage, and info goes to the file log.
                TerminalService.execute(
                    deviceSetting,
                    context,
                    activity,
                    null,
                    task = {
                        outputHolder.setQrCode(it.logo())
                        it.report(ReconciliationReportListener(this@ReportsViewModel), reportOperation)
                        runBlocking { ReconciliationCoroutine(it) }
                        loading.set(false)
                    },
                    onResult = { _, _ ->
                        registerKktOperation(
                            kktOperationsRepository,
                            KktOperationType.RESULTS_RECONCILIATION
                        )
                    },
                    onFail = { error, dump: String ->
                        ProviderHelper.postMessage(dump, errorMessage)
                        registerKktOperation(
                            kktOperationsRepository,
                            KktOperationType.RESULTS_RECONCILIATION,
                            "Ошибка. Не удалось выполнить сверку итогов"
                        )
                        loading.set(false)
                    },
                    onMessage = {
                        ProviderHelper.postMessage(it, infoMessage)
                    },
                    onInfo = {
                        logger.write(it)
                    }
                )
            }
        }
    }


    /**
     * Payload of shiftDocument. It defaults to an open shift that is not printed.
     * receiptSessionEntity is a var, so it can be set after construction.
     */
    data class ShiftDocument(
        val userForCashdesk: String,
        val organization: OrganizationEntity,
        val evneVex: EvneVexEntity? = null,
        var receiptSessionEntity: ReceiptSessionEntity? = null,
        val receipts: List<ReceiptContainerEntity>? = null,
        val open: Boolean = true,
        val print: Boolean = false,
        val msposFactoryNumber: String? = null
    )

    fun onNotRealizedClick(view: View) {
        /**
         * Posts a fixed info message and does nothing else.
         */
        ProviderHelper.postMessage("Не реализовано", infoMessage)
    }

    fun onOpenSessionClick(view: View) {
        openSessionEvent.postValue(Event(Any()))
    }

    fun onOfdStatusClick(view: View) {
        reportText.postValue(Event(reportValues[ReportType.OFD_EXCHANGE_STATUS.title]!!))
    }

    fun onXReportClick(view: View) {
        reportText.postValue(Event(reportValues[ReportType.X.title]!!))
    }

    /**
     * These helpers navigate from the given view alone and need no ViewModel instance.
     */
    companion object {
        /**
         * Despite its name, it navigates to the introduction-payment destination.
         */
        fun openReports(view: View) {
            view.findNavController().navigate(
                ReportsToIntroductionPaymentDirections()
            )
        }

        /**
         * Uses an action-only direction, so the user profile screen gets no arguments.
         */
        fun openUserProfile(view: View) {
            view.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_reportsFragment_to_userProfileFragment)
            )
        }
    }

}
