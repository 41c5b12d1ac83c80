/*
 * Reverses the card payment of one stored receipt on its payment terminal, with receipt printing
 * turned off. The receipt is read by id, then the terminal setting linked to its transaction is
 * looked up, and both feed TerminalService.execute. Its task calls revert on the terminal. Either
 * callback logs a kkt operation, posts a message and reloads the view model's data with the
 * current operation types. When no receipt is found, only an error message is posted.
 */
package app.kkt.operations

import android.app.Activity
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.sdk.TerminalService
import java.math.BigDecimal

class RevertReceiptFlow(
    private val receiptId: Long?,
    private val viewModel: KktOperationsViewModel,
    private val activity: Activity
) {
    suspend fun run() {
        // A null receiptId or an unknown id leaves receipt null, which sends run to the error
        // branch at the end.
        val receipt = receiptId?.let { id ->
            viewModel.receiptsRepository.receiptDao.findById(id)
        }
        // The stored terminal id is converted with toLong. Without transaction info or a terminal
        // id the settings stay null, and DeviceSetting is then built with null id, info and
        // artifactId.
        val terminalSettings = receipt?.transactionInfo?.terminalId?.let { terminalId ->
            viewModel.devicesRepository.terminalSettingDao.getById(terminalId.toLong())
        }
        if (receipt != null) {
            // The success and failure callbacks both record the operation as ACCEPTING_PAYMENT and
            // differ only in the comment text and the message target.
            TerminalService.execute(
                config = DeviceSetting(
                    id = terminalSettings?.id,
                    info = terminalSettings?.info,
                    artifactId = terminalSettings?.artifactId,
                    settings = mapOf(Pair("PRINT_RECEIPT", "false"))
                ),
                context = viewModel.context,
                activity = activity,
                task = { terminalInterface ->
                    receipt.transactionInfo?.let { transactionInfo ->
                        val amount = receipt.receipt.shtrihCardAmount
                            ?: receipt.receipt.payments[PaymentType.CARD]
                            ?: BigDecimal.ZERO
                        // The amount prefers shtrihCardAmount, then the CARD entry in payments,
                        // then zero. For example, with no shtrih amount and a CARD payment of 150,
                        // the revert is for 150. When transactionInfo is null, nothing is called
                        // on the terminal.
                        terminalInterface.revert(
                            amount,
                            transactionInfo,
                            emptyMap()
                        )
                    }
                },
                onResult = { _, _ ->
                    viewModel.registerKktOperation(
                        viewModel.kktOperationsRepository,
                        KktOperationType.ACCEPTING_PAYMENT,
                        comment = "Возврат без чека, ID ${receipt.id}"
                    )
                    ProviderHelper.postMessage(
                        "Возврат прошёл успешно",
                        viewModel.infoMessage
                    )
                    // Перезагружаем данные с сохранением типов операций
                    viewModel.loadData(viewModel.operationTypes)
                },
                onFail = { _, _ ->
                    viewModel.registerKktOperation(
                        viewModel.kktOperationsRepository,
                        KktOperationType.ACCEPTING_PAYMENT,
                        comment = "Ошибка ${terminalSettings?.info?.vendor}. Не удалось произвести возврат без чека, ID ${receipt.id}"
                    )
                    ProviderHelper.postMessage(
                        "Не удалось произвести возврат",
                        viewModel.errorMessage
                    )
                    // Перезагружаем данные с сохранением типов операций
                    viewModel.loadData(viewModel.operationTypes)
                }
            )
        } else {
            // No terminal call and no operation record are made here, so only the error message
            // shows.
            ProviderHelper.postMessage(
                "Не удалось произвести возврат",
                viewModel.errorMessage
            )
        }
    }
}
