/*
 * Adapts a Tap on Phone client, a TophClient passed in as the untyped terminal object, to the cash
 * desk's TerminalInterface. connect or requestParams stores the client and the caller's callbacks.
 * payment, revert and report then start client operations inside doCommand, which turns launch
 * exceptions into onFail calls. Results arrive asynchronously through the inner callback classes,
 * which read the shared refund flag and the stored onSuccess, onFail and requestContext. payment
 * and revert also arm a watchdog timer that reports a timeout unless a payment callback stops it
 * first.
 */
package com.melrinia.cashdesk.android.matop

import android.content.ActivityNotFoundException
import android.content.Context
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.obmeto.toph.kassa_api.entity.Contact
import com.obmeto.toph.kassa_api.entity.SharedEntities
import com.obmeto.toph.kassa_lib.TophCallback
import com.obmeto.toph.kassa_lib.TophClient
import java.math.BigDecimal
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Протокол для терминала Tap on Phone.
 */
class MaTopProtocol : TerminalInterface {

    /**
     * Null until connect or requestParams receives a TophClient; while it is null, each client
     * call below is skipped without any error by the safe call.
     */
    private var tophClient: TophClient? = null
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    /**
     * Shared by doCommand, the watchdog timer and all callbacks as the single failure channel;
     * connect replaces it.
     */
    var onFail: ((e: Throwable, user: String) -> Unit)? = null
    private var onSuccess: ((params: TransactionInfo, account: String?) -> Unit)? = null
    /**
     * Set by payment (false) and revert (true) before the client call, so PaymentCallback knows
     * which final status counts as success; it is also copied into the result.
     */
    private var refund: Boolean = false

    /**
     * Watchdog for the current payment or revert; at most one runs, since initTimer stops any
     * previous one first.
     */
    private var timer: Timer? = null

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.TAPONPHONE

    /**
     * Runs a client call and reports launch failures through onFail instead of throwing.
     * ActivityNotFoundException gets its own message, and any other Exception has its message
     * appended.
     */
    private fun doCommand(command: () -> Unit) {
        try {
            command.invoke()
        } catch (e: ActivityNotFoundException) {
            onFail?.invoke(RuntimeException(), "Приложение Tap On Phone не найдено")
        } catch (e: Exception) {
            onFail?.invoke(RuntimeException(), "Ошибка исполнения команды: " + e.message)
        }
    }

    /**
     * Only stores state and returns this; nothing is contacted here, and a terminal that is not a
     * TophClient leaves any earlier client in place.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        terminal: Any?,
        onSuccess: ((operationResult: TransactionInfo, errorText: String?) -> Unit)?,
        onFail: ((e: Throwable, user: String) -> Unit)?,
        onProcessing: ((message: String, success: Boolean) -> Unit)?,
        onCardPayment: ((params: CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        (terminal as? TophClient)?.let { this.tophClient = it }
        return this
    }

    override fun checkConnection(): Boolean = true

    override fun abortTransaction() {
    }

    override fun requestParams(
        context: Context,
        config: Map<String, String>,
        terminal: Any?,
        additionalValues: Map<String, String>,
        onSuccess: (result: Map<String, String>) -> Unit,
        onFail: (e: Throwable, user: String) -> Unit
    ) {
        // Keeps an existing client; a TophClient argument is used only when none is stored yet.
        if (tophClient == null)
            (terminal as? TophClient)?.let {
                tophClient = it
            }
        // A stored activation token is logged out first, and LogoutCallBack ignores the outcome of
        // that logout.
        if (config.get(ACT_TOKEN).isNullOrEmpty().not()) {
            doCommand {
                tophClient?.logout(config.get(ACT_TOKEN), LogoutCallBack(), false)
            }
        }
        doCommand {
            // Starts authorization for the phone number taken from additionalValues. On success
            // the caller gets config with ACT_TOKEN set, so {"a":"1"} becomes
            // {"a":"1","actToken":token}; a null token returns config unchanged.
            tophClient?.newAuth(
                Contact(null, additionalValues.get("phone"), null),
                AuthCallBack(
                    { token ->
                        token?.let {
                            onSuccess.invoke(config + (ACT_TOKEN to token))
                        } ?: onSuccess.invoke(config)
                    },
                    {
                        onFail.invoke(RuntimeException(), "Ошибка авторизации ${it}")
                    }
                )
            )
        }
    }

    /**
     * Declares a single executable string parameter whose default value repeats its display text.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): MutableList<ParamInfo> = mutableListOf(
        ParamInfo(
            "АВТОРИЗОВАТЬСЯ",
            "TAP_ON_PHONE_AUTHORIZATION",
            type = ParamType.STRING,
            executable = true,
            defaultValue = "АВТОРИЗОВАТЬСЯ"
        )
    )

    override fun collectInfo(): DeviceVendorInfo = DeviceVendorInfo(
    "Tap on Phone",
    "Терминал",
        "-"
    )

    /**
     * Arms the timeout, marks the operation as a sale and requests the payment; the outcome
     * arrives in PaymentCallback.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        initTimer()
        refund = false
        doCommand {
            tophClient?.newPayment(
                amount, 643,
                PaymentCallback()
            )
        }
    }

    /**
     * Requests cancellation of an earlier transaction by its transactionId and time, with
     * contactless entry. A null transactionId throws inside doCommand and is reported as a command
     * error.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        initTimer()
        refund = true

        doCommand {
            tophClient?.cancelPayment(
                amount, transactionInfo.transactionId!!, ENTRY_MODE,
                PaymentCallback(), Contact(), transactionInfo.time, null
            )
        }
    }

    /**
     * Requests a cut-off; CutOffCallback handles the outcome.
     */
    override fun report(printReconciliation: (reconcilEcrDocument: PrintDocument) -> Unit,
                        reportType: ReportOperation) {

        doCommand {
            tophClient?.cutOff(
                CutOffCallback(), null
            )
        }
    }

    /**
     * Stops the watchdog and forgets the client, so later operations do nothing until connect or
     * requestParams supplies a new client.
     */
    override fun close() {
        stopTimer()
        if (tophClient != null) {
            tophClient = null
        }
    }

    /**
     * The task first runs after 2 seconds and then every 2 seconds, checking a deadline of 2_000 *
     * 60 = 120,000 ms from now. The first tick past it, about 122 seconds in, calls onFail and
     * cancels the timer. The check runs on the timer's own thread, so onFail can be invoked off
     * the main thread.
     */
    private fun initTimer() {
        stopTimer()
        timer = Timer()
        val stopTime = System.currentTimeMillis() + 2_000 * 60
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    if (System.currentTimeMillis() > stopTime) {
                        onFail?.invoke(RuntimeException(), "Таймаут ожидания ответа от банковского приложения")
                        stopTimer()
                    }
                }
            },
            2_000, 2_000
        )
    }

    /**
     * Works with no timer set; cancel stops further ticks and purge removes cancelled tasks from
     * the queue.
     */
    internal fun stopTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    companion object {
        const val ENTRY_MODE = "CONTACTLESS"
        const val ACT_TOKEN = "actToken"
    }


    /**
     * A result of any code is reported only as a completion message, while onError goes to onFail.
     */
    inner class CutOffCallback: TophCallback<SharedEntities.ResultCode> {
        override fun onResult(
            code: SharedEntities.ResultCode?,
            text: String?
        ) {
            requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
        }

        override fun onError(code: SharedEntities.ResultCode?) {
            onFail?.invoke(RuntimeException(), "Транзакция завершена с ошибкой (${code}): ${code?.name}")
        }

    }

    inner class LogoutCallBack: TophCallback<SharedEntities.ResultCode> {
        override fun onResult(code: SharedEntities.ResultCode?, text: String?) {
            // DO NOTHING
        }

        override fun onError(code: SharedEntities.ResultCode?) {
            // DO NOTHING
        }
    }

    /**
     * Adapts the client's activation callback to two lambdas: the token, possibly null, on result,
     * and the error code name on failure.
     */
    inner class AuthCallBack(private val onTokenReceived: (token: String?) -> Unit, private val onError: (text: String?) -> Unit): TophCallback<SharedEntities.Activation> {
        override fun onResult(activation: SharedEntities.Activation?, text: String?) {
            onTokenReceived.invoke(activation?.token)
        }

        override fun onError(code: SharedEntities.ResultCode?) {
            onError.invoke(code?.name)
        }

    }

    /**
     * Resolves a sale or a refund: a refund succeeds only on status CANCELED, a sale only on
     * APPROVED. Any other status, including a null transaction, goes to onFail. Every path through
     * both methods stops the watchdog.
     */
    inner class PaymentCallback : TophCallback<SharedEntities.Transaction> {
        override fun onResult(transaction: SharedEntities.Transaction?, text: String?) {
            if (refund) {
                when (transaction?.status) {
                    SharedEntities.TransactionStatus.CANCELED -> {
                        requestContext?.onMessage?.invoke("Транзакция завершена успешно")
                        val result = TransactionInfo(
                            OperationStatus.SUCCESS
                        )
                        result.provider = CardTerminalProvider.TAPONPHONE.name
                        result.cardTerminalProvider = CardTerminalProvider.TAPONPHONE
                        result.refund = this@MaTopProtocol.refund
                        // transaction is non-null here because its status matched.
                        result.transactionId = transaction.uuid
                        result.amount = BigDecimal.valueOf(transaction.amount)
                        requestContext?.onMessage?.invoke("Операция завершена")
                        onSuccess?.invoke(result, null)
                        stopTimer()
                        return
                    }
                    else -> {
                        onFail?.invoke(RuntimeException(), "Транзакция завершена с ошибкой: ${transaction?.message}")
                    }
                }
            } else {
                when (transaction?.status) {
                    SharedEntities.TransactionStatus.APPROVED -> {
                        requestContext?.onMessage?.invoke("Транзакция завершена успешно")
                        val result = TransactionInfo(
                            OperationStatus.SUCCESS
                        )
                        result.provider = CardTerminalProvider.TAPONPHONE.name
                        result.cardTerminalProvider = CardTerminalProvider.TAPONPHONE
                        result.refund = this@MaTopProtocol.refund
                        result.transactionId = transaction.uuid
                        result.amount = BigDecimal.valueOf(transaction.amount)
                        // Only the sale result records a time, taken from the device clock when
                        // the callback runs; revert later passes a TransactionInfo's time back to
                        // the client.
                        result.time = Calendar.getInstance().timeInMillis
                        requestContext?.onMessage?.invoke("Операция завершена")
                        onSuccess?.invoke(result, null)
                        stopTimer()
                        return
                    }
                    else -> {
                        onFail?.invoke(RuntimeException(), "Транзакция завершена с ошибкой: ${transaction?.message}")
                    }
                }
            }
            stopTimer()
        }

        /**
         * ACTIVATION_REQUIRED and CANCELED get specific messages; any other code, including null,
         * is reported with the code itself.
         */
        override fun onError(code: SharedEntities.ResultCode?) {
            when (code) {
                SharedEntities.ResultCode.ACTIVATION_REQUIRED -> {
                    onFail?.invoke(RuntimeException(), "Транзакция завершена с ошибкой: Устройство не активировано")
                }
                SharedEntities.ResultCode.CANCELED -> {
                    onFail?.invoke(RuntimeException(), "Операция отменена")
                }
                else -> {
                    onFail?.invoke(RuntimeException(), "Транзакция завершена с ошибкой (${code}): ${code?.name}")
                }
            }
            stopTimer()
        }
    }
}
