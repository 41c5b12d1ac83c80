/*
 * Opens a cashier shift on the fiscal device from the reports screen. openShift starts
 * OpenShiftCoroutine on the IO dispatcher. That coroutine clears the QR code, raises the loading
 * flag and refuses to go on if an FP or emulator device already has a local session. Otherwise it
 * resolves the cashier name and runs kkmService.execute. On success it reads the device state,
 * opens the shift only on real devices, then starts OpenShiftProceedCoroutine with that state held
 * in a shared Ref; both callbacks clear the loading flag and post a message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.common.log.TextSink.LogUtils
import app.main.MainViewModel
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens the shift through OpenShiftCoroutine (the dialog's OPEN_SHIFT_KEY result). */
fun ReportsViewModel.openShift(kkmService: KkmService, mainViewModel: MainViewModel) {
    // Runs on Dispatchers.IO so the device and repository calls stay off the main thread.
    viewModelScope.launch(Dispatchers.IO) { OpenShiftCoroutine(kkmService, mainViewModel) }
}

suspend fun ReportsViewModel.OpenShiftCoroutine(
    kkmService: KkmService,
    mainViewModel: MainViewModel
) {
    outputHolder.setQrCode(null)
    loading.set(true)

    // если есть локальная сессия - запрещаем ее поверх открывать
    if ((kkmService.isFp() || kkmService.isEmulator()) && receiptSessionsRepository.sessionIsOpen()) {
        val message = context.getString(R.string.error_shift_opened)
        infoMessage.postValue(Event(message))
        // The refusal path also marks a receipt as present and must clear loading itself, because
        // it returns before execute.
        outputHolder.setHasReceipt(true)
        loading.set(false)
        return
    }
    // Filled inside the success callback and read later by the proceed coroutine for the shift
    // number; its element stays null until collectKkmState runs.
    val shiftStateRef: Ref.ObjectRef<KkmCurrentState?> = Ref.ObjectRef()

    // May return null, in which case userContext.userForCashdesk is used as the cashier name both
    // here and in the proceed coroutine.
    val userName: String? = onlineOrdersRepository.getLocalCashierName(prefs, userContext, { message ->
        ProviderHelper.postMessage(message, errorMessage)
    }) { message ->
        ProviderHelper.postMessage(message, infoMessage)
    }

    kkmService.execute(onSuccess@{ ki: KkmInterface, _: DeviceSetting ->
        outputHolder.setQrCode(ki.logo())
        // The !! on the next check requires collectKkmState to return a state.
        shiftStateRef.element = ki.collectKkmState()

        //если смена не открыта
        if (!shiftStateRef.element!!.shiftOpen) {
            // если не эмулятор и не фп
            if (!kkmService.isEmulator() && !kkmService.isFp()) {
                // открытие смены и всё остальное
                ki.shift(
                    Cashier(userName ?: userContext.userForCashdesk, userContext.inn),
                    true,
                    null,
                    null,
                    userContext.getBooleanProperty(BoolPref.AUTO_ENCASHMENT),
                    "1" == prefs.getString(StringPref.PRINT_SHIFT_REPORTS)
                )
                // Recorded only when the shift was actually opened on a real device, not when it
                // was already open.
                registerKktOperation(kktOperationsRepository, KktOperationType.SHIFT_OPENING)
                if (userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
                    mainViewModel.scheduleSessionAlarm(
                        (ki.collectKkmState().lastOpenShift?.toLong()
                            ?: System.currentTimeMillis()))
                }
            }
        }

        // Cancels any earlier proceed job so repeated requests do not post two shift documents.
        openShiftProceedJob?.cancel(null)
        openShiftProceedJob = viewModelScope.launch {
            OpenShiftProceedCoroutine(kkmService, userName, shiftStateRef)
        }
        // Reached whether the shift was already open or was just opened, so "operation done" is
        // posted in both cases.
        outputHolder.setHasReceipt(true)
        loading.set(false)
        infoMessage.postValue(Event(context.getString(R.string.operation_done)))
        return@onSuccess
    }, onError@{ throwable: Throwable, dump: String ->
        LogUtils.log(logger, "Ошибка при запросе открытия смены: $dump")
        LogUtils.log(logger, throwable.stackTraceToString())
        // Falls back to the generic open-shift text when the throwable has no message.
        errorMessage.postValue(Event(throwable.message ?: context.getString(R.string.open_shift_error)))
        loading.set(false)
    })
}
