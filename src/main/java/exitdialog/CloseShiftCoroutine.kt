/*
 * Closes the current cash shift and reports the outcome through ExitViewModel's observables. It
 * first closes the receipt session in the repository, then loads that session's receipts, the
 * current organization and a locally stored cashier name. When kkmService.isFp() or isEmulator()
 * is true, it posts a shift document for the report screen. Otherwise it closes the shift on the
 * register through kkmService.execute. Each branch ends by posting true or false to
 * closeResultEvent.
 */
package exitdialog

import android.content.Context
import app.base.ErrorData
import app.base.Event
import app.database.migrations.ProviderHelper
import app.main.MainViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService

class CloseShiftCoroutine(
    private val viewModel: ExitViewModel,
    private val kkmService: KkmService,
    private val mainViewModel: MainViewModel,
    private val context: Context,
) {
    suspend fun run() {
        viewModel.loading.set(true)
        // The lambda handles a failed close by turning loading off and posting the error message,
        // but run carries on, and session may then be null.
        val session = viewModel.receiptSessionsRepository.closeSession {
            viewModel.loading.set(false)
            ProviderHelper.postMessage(it, viewModel.errorMessage)
        }
        // If session is null, the safe call gives null and toString() turns it into the string
        // "null", which then becomes the lookup key. Both lookups throw if currentOrganization is
        // null.
        val receipts = viewModel.receiptsRepository.receiptDao
            .findLastSessionReceiptsByOrganization(
                session?.internalSession.toString(),
                viewModel.userContext.currentOrganization!!
            )
        val organization = viewModel.organizationRepository
            .fetchOrganization(viewModel.userContext.currentOrganization!!)
        // The first lambda handles errors and stops the spinner. The second only forwards
        // informational messages.
        val cashierName = viewModel.onlineOrdersRepository
            .getLocalCashierName(viewModel.prefs, viewModel.userContext, {
                viewModel.loading.set(false)
                ProviderHelper.postMessage(it, viewModel.errorMessage)
            }) { ProviderHelper.postMessage(it, viewModel.infoMessage) }

        if (kkmService.isFp() || kkmService.isEmulator()) {
            // On this path a missing session means there was no shift to close, so the caller
            // receives false.
            if (session == null) {
                viewModel.errorSnack.postValue(
                    Event(ErrorData(SnackType.KKM, context.getString(R.string.error_shift_closed)))
                )
                viewModel.loading.set(false)
                viewModel.closeResultEvent.postValue(Event(false))
            } else {
                // A cashier name stored on the device wins; the user configured for the cash desk
                // is the fallback.
                val foundCashierName = cashierName
                    ?: viewModel.userContext.userForCashdesk
                var factoryNumber: String? = null
                // The factory number is read only when both checks pass; otherwise it stays null
                // in the shift document.
                if (kkmService.isFp() && BuildUtils.isMspos()) {
                    factoryNumber = viewModel.prefs.getValue(StringPref.MSPOS_FACTORY_NUMBER)
                }
                viewModel.reportLiveData.postValue(
                    Event(
                    ReportsViewModel.ShiftDocument(
                        foundCashierName,
                        organization,
                        null,
                        session,
                        receipts,
                        false,
                        msposFactoryNumber = factoryNumber,
                    )
                ))
                mainViewModel.sessionAlarmTimer.purge()
                viewModel.infoMessage.postValue(Event(context.getString(R.string.operation_done)))
                viewModel.loading.set(false)
                viewModel.closeResultEvent.postValue(Event(true))
            }
        } else {
            // The first lambda runs with the register handle on success, and the second runs on
            // failure.
            kkmService.execute(
                { kkm, _ ->
                    val kkmState = kkm.collectKkmState()
                    // If the register reports no open shift, nothing is closed or recorded, yet
                    // the result is still posted as success.
                    if (kkmState.shiftOpen) {
                        val cashier = Cashier(
                            cashierName ?: viewModel.userContext.fio(),
                            viewModel.userContext.inn,
                        )
                        // The final flag is true only when the PRINT_SHIFT_REPORTS preference is
                        // exactly "1".
                        kkm.shift(
                            cashier,
                            false,
                            null,
                            null,
                            false,
                            "1" == viewModel.prefs.getValue(StringPref.PRINT_SHIFT_REPORTS),
                        )
                        // The SHIFT_CLOSING operation is recorded only after kkm.shift returns.
                        viewModel.registerKktOperation(
                            viewModel.kktOperationsRepository,
                            KktOperationType.SHIFT_CLOSING,
                        )
                    }
                    mainViewModel.sessionAlarmTimer.purge()
                    viewModel.loading.set(false)
                    viewModel.closeResultEvent.postValue(Event(true))
                },
                { error, dump ->
                    viewModel.loading.set(false)
                    viewModel.errorSnack.postValue(
                        Event(ErrorData(SnackType.KKM, context.getString(R.string.error_close_shift)))
                    )
                    viewModel.closeResultEvent.postValue(Event(false))
                },
            )
        }
    }
}
