package app.cardpayment

import android.app.Activity
import app.util.DeviceInfoHeaderBuilder
import app.base.Event
import app.util.AppSettings
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import kotlinx.coroutines.launch

/**
 * Returns early without starting a payment when a saved Valvotra order can be reloaded or the user
 * must choose a terminal.
 */
suspend fun startPaymentCoroutine(viewModel: CardPaymentViewModel, direct: Boolean, activity: Activity) {
        // Получим все настройки терминалов
        viewModel.viewState.isLoading = true
        var terminalSettings = viewModel.devicesRepository.getTerminals(viewModel.userContext.currentOrganization!!)

        // A saved Valvotra order id with any Valvotra terminal configured hands off to the total
        // loader instead of starting a new payment.
        if (viewModel.recordId != null) {
            val container = viewModel.receiptsRepository.getReceiptContainer(viewModel.recordId!!)!!

            // Если хотя бы один терминал - Valvotra
            if (terminalSettings.firstOrNull { TerminalUtils.isValvotra(it.artifactId) } != null) {

                // Есть сохранённый ранее идентификатор заказа Valvotra
                if (container.valvotraOrderId != null) {
                    viewModel.viewModelScope.launch { ValvotraTotalLoader(viewModel)() }
                    return
                }
            }
        }
        // The receipt container is reloaded here because the Valvotra check above uses its own local
        // copy.
        viewModel.recordId?.let {
            viewModel.receiptContainer = viewModel.receiptsRepository.getReceiptContainer(it)
        }
        val container = viewModel.receiptContainer

        viewModel.viewState.returnText = container?.let { AppSettings.isReturnReceipt(it) } ?: false

        // Vendor labels are applied before the list is sent to the picker or used to start a
        // payment.
        terminalSettings = DeviceInfoHeaderBuilder.applyVendorLabels(terminalSettings)

        // Терминал, на котором могла стартовать сохранённая транзакция
        val vendor = terminalSettings.firstOrNull { container?.transactionInfo?.terminalId == it.id }

        val terminals =  mutableListOf<TerminalSettingEntity>()

        // Если терминалов более одного и ни один не выбран, пользователь в диалоге выбирает один из них
        if (terminalSettings.size > 1 && viewModel.terminalSetting == null) {
            viewModel.statusTextLiveData.postValue(Event(terminalSettings.toJson()!!))
            return
        }
        if (terminals.size > 1) {
            viewModel.statusTextLiveData.postValue(Event(terminalSettings.toJson()!!))
            return
        }

        // Если был выбран терминал из диалога или указанный сразу
        viewModel.terminalSetting?.let { selectedVendor ->
            viewModel.paymentPending = TerminalUtils.isSbpAndExternal(selectedVendor.artifactId)
            viewModel.startSbpPayment(selectedVendor, activity, direct)
            return
        } ?: run {
            // With no chosen terminal the first one is used; with none configured no payment starts.
            val firstVendor = terminalSettings.firstOrNull() ?: run {
                viewModel.viewState.isLoading = false
                return
            }
            viewModel.paymentPending = TerminalUtils.isSbpAndExternal(firstVendor.artifactId)
            viewModel.startSbpPayment(firstVendor, activity, direct)
            return
        }
}
