/*
 * Closes the current cash shift from the reports screen. closeShift starts closeShiftProceed in
 * viewModelScope. closeShiftProceed closes the receipt session, loads that session's receipts, the
 * organization and a cashier name, then takes one of two paths. When isFp or isEmulator is true,
 * it posts a ShiftDocument built from the closed session. Otherwise it closes the shift through a
 * KKM connection, but only if that connection reports an open shift. Each successful path clears
 * the receipt flag and loading, posts a done message, and reopens reports on the UI thread while
 * the output holder is still loading.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.common.log.TextSink.LogUtils
import app.main.MainViewModel
import app.database.migrations.ProviderHelper.postMessage
import app.reports.nav.ShowReportsRunnable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Closes the shift through closeShiftProceed (the dialog's CLOSE_SHIFT_KEY result). */
fun ReportsViewModel.closeShift(kkmService: KkmService, mainViewModel: MainViewModel, activity: Activity) {
    // The work runs on Dispatchers.IO inside viewModelScope, so it is cancelled with the view
    // model; results reach the UI only through postValue and runOnUiThread.
    viewModelScope.launch(Dispatchers.IO) { closeShiftProceed(this@closeShift, kkmService, mainViewModel, activity) }
}

suspend fun closeShiftProceed(
    viewModel: ReportsViewModel,
    kkmService: KkmService,
    mainViewModel: MainViewModel,
    activity: Activity
) {
    with(viewModel) {
        outputHolder.setQrCode(null)
        loading.set(true)
        // Session close errors go to errorMessage through the callback; a null session later
        // selects the error branch on the isFp/emulator path, while the connection path ignores
        // it.
        val session = receiptSessionsRepository.closeSession {
            postMessage(it, errorMessage)
        }
        var receipts: List<ReceiptContainerEntity>? = null
        // With a null session, sessionId is null and toString() yields the text "null", which is
        // what the receipt query then receives.
        val sessionId = session?.internalSession
        // A current organization is a precondition: the !! throws NullPointerException and ends
        // the coroutine if none is set.
        val organization = userContext.currentOrganization!!
        receipts = db.findLastSessionReceiptsByOrganization(sessionId.toString(), organization)
        val evneVex: EvneVexEntity? = null
        val organizationEntity = organizationRepository.fetchOrganization(userContext.currentOrganization!!)

        // Falls back to the cashdesk user where it is used
        val userForCashdesk = onlineOrdersRepository.getLocalCashierName(prefs, userContext, {
            postMessage(it, errorMessage)
        }, {
            postMessage(it, infoMessage)
        })
        if (kkmService.isFp() || kkmService.isEmulator()) {
            if (session != null) {
                // The MSPOS factory number is read only when isFp and BuildUtils.isMspos are both
                // true; an emulator always gets null.
                val msposInfo = if (kkmService.isFp() && BuildUtils.isMspos()) prefs.getString(StringPref.MSPOS_FACTORY_NUMBER) else null
                // The cashier name falls back to userContext.userForCashdesk when the repository
                // lookup returns null.
                val document = ReportsViewModel.ShiftDocument(userForCashdesk ?: userContext.userForCashdesk, organizationEntity, evneVex, session, receipts, false, msposFactoryNumber = msposInfo)
                shiftDocument.postValue(Event(document))
                mainViewModel.sessionAlarmTimer.purge()
                outputHolder.setHasReceipt(false)
                loading.set(false)
                infoMessage.postValue(Event(context.getString(R.string.operation_done)))
                // Reports are reopened only while outputHolder still reports loading; this path
                // passes 0 where the device path passes 1.
                if (outputHolder.isLoading) {
                    activity.runOnUiThread(ShowReportsRunnable(viewModel, activity, 0))
                }
            } else {
                loading.set(false)
                outputHolder.setHasReceipt(false)
                errorMessage.postValue(Event(context.getString(R.string.error_shift_closed)))
            }
        } else {
            // The first lambda runs with an open connection; the second receives the error and a
            // dump when the request fails.
            kkmService.execute({ connection, _ ->
                outputHolder.setQrCode(connection.logo())
                val shiftStatus = connection.collectKkmState()
                // If no shift is open, no close command is sent and no operation is recorded, but
                // the same completion steps still run.
                if (shiftStatus.shiftOpen) {
                    val cashier = Cashier(userForCashdesk ?: userContext.userForCashdesk, userContext.inn)
                    val effectiveEncashment = userContext.getBooleanProperty(BoolPref.AUTO_ENCASHMENT)
                    // The shift report prints only when the preference equals exactly "1"; with
                    // "1" on the left, a null preference simply gives false.
                    connection.shift(cashier, false, autoEncashment = effectiveEncashment, print = "1" == prefs.getString(StringPref.PRINT_SHIFT_REPORTS))
                    registerKktOperation(kktOperationsRepository, KktOperationType.SHIFT_CLOSING)
                }
                mainViewModel.sessionAlarmTimer.purge()
                outputHolder.setHasReceipt(false)
                loading.set(false)
                infoMessage.postValue(Event(context.getString(R.string.operation_done)))
                if (outputHolder.isLoading) {
                    activity.runOnUiThread(ShowReportsRunnable(viewModel, activity, 1))
                }
            }, { error, dump ->
                LogUtils.write(logger, "Ошибка при запросе закрытия смены: $dump", false, 6)
                LogUtils.write(logger, error.stackTraceToString(), false, 6)
                // The generic close_shift_error text is used when the exception carries no
                // message.
                val message = error.message ?: context.getString(R.string.close_shift_error)
                errorMessage.postValue(Event(message))
                loading.set(false)
            })
        }
    }
}
