/*
 * Runs card payments, refunds and reconciliation reports on a Bluetooth card terminal through the
 * card reader library, behind the TerminalInterface. connect stores the settings and callbacks,
 * and startService activates a ManagerStateReader with this object as handler. The library then
 * calls onDeviceList, where the configured device is selected, and onConnected, which stores the
 * CardReader. payment and revert start work on a background thread once the reader is connected,
 * and the outcome arrives later in onTransactionWithHostCompleted. report instead blocks and polls
 * lastTransactionResult. currentTransaction is the shared state that decides how results and
 * failures are handled, and it is cleared after each completion.
 */
package com.melrinia.cashdesk.android.sberbank_bt

import android.content.Context
import android.content.Intent

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.MathUtils

import java.math.BigDecimal
import java.util.Objects
import java.util.Timer
import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.manager.CardReader
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderResponseExternalHandler
import ru.fenvavo.cardreaderlib.readers.host.TransactionCompletionData
import ru.fenvavo.cardreaderlib.readers.host.TransactionTypeHostReader
import ru.fenvavo.connectionreaders.activate.ManagerStateReader
import ru.fenvavo.connectionreaders.activate.enums.ReaderType
import ru.fenvavo.connectionreaders.activate.handler.ConnectionReader

class SberbankBTProtocol : TerminalInterface, ConnectionReader, CardReaderResponseExternalHandler {

    companion object {
        const val BT_DEVICE_NAME = "BT_DEVICE_NAME"
        const val READER_TYPE = "READER_TYPE"
        /**
         * Connection is polled once per CONNECTION_RETRY_TIME second, for at most
         * CONNECTION_RETRY_COUNT polls. So the wait is about 10 seconds. WAITING_TIME is an extra
         * pause after the link is up.
         */
        const val CONNECTION_RETRY_COUNT = 10
        const val CONNECTION_RETRY_TIME = 1
        const val WAITING_TIME = 5
        /**
         * report polls once per second, so it waits at most about 120 seconds. That window
         * includes the connection phase, because doTransaction returns at once.
         */
        const val OPERATION_RESULT_WAITING_TIME = 120
    }

    /**
     * Kept only so the success ticket in onTransactionWithHostCompleted can carry the requested
     * amount.
     */
    private var paymentAmount: BigDecimal? = null
    private var refund: Boolean = false
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    private var onSuccess: ((TransactionInfo?, String?) -> Unit)? = null
    private var onFail: ((Throwable, String?) -> Unit)? = null
    private var timer: Timer? = null
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    private var managerStateReader: ManagerStateReader? = null
    private var cardReader: CardReader? = null
    /**
     * Null means no operation is in progress. onTransactionFail then does nothing, and completion
     * results are not matched against an expected type.
     */
    private var currentTransaction: TransactionTypeHostReader? = null
    private var emergency: Boolean = false
    /**
     * Volatile because the library callback writes this field while doTransactionSync polls it
     * from the caller's thread.
     */
    @Volatile
    private var lastTransactionResult: TransactionCompletionData? = null

    /**
     * Invoked on the background thread from doTransaction, after the reader is connected and the
     * extra wait has passed.
     */
    interface OnConnectedListener {
        fun onConnected()
    }

    /**
     * Returns immediately. The spawned thread either calls the listener or reports a connection
     * error. The result is cleared first, so a stale value from an earlier run cannot end the
     * polling in doTransactionSync.
     */
    private fun doTransaction(onConnectedListener: OnConnectedListener) {
        lastTransactionResult = null
        val thread = Thread {
            var iteration = 0
            while (!isConnected()) {
                requestContext?.onMessage?.invoke("Подключение к терминалу")
                try {
                    Thread.sleep(
                        TimeUnit.SECONDS.toMillis(
                            CONNECTION_RETRY_TIME.toLong()
                        )
                    )
                    iteration++
                } catch (e: InterruptedException) {
                    onConnectionError()
                    return@Thread
                }
                // The counter rises after each sleep and connection is checked before it. So the
                // last check happens before the tenth sleep, and a link that comes up during that
                // final second still counts as a failure.
                if (iteration == CONNECTION_RETRY_COUNT) {
                    onConnectionError()
                    return@Thread
                }
            }
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(WAITING_TIME.toLong()))
            } catch (e: InterruptedException) {
                onConnectionError()
                return@Thread
            }
            onConnectedListener.onConnected()
        }
        thread.start()
    }

    /**
     * Blocks the calling thread. It returns null when no result arrives within the window.
     * Interruption of the waiting thread surfaces as a RuntimeException.
     */
    private fun doTransactionSync(onConnectedListener: OnConnectedListener): TransactionCompletionData? {
        doTransaction(onConnectedListener)
        var iteration = OPERATION_RESULT_WAITING_TIME
        while (iteration > 0 && lastTransactionResult == null) {
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(1))
                iteration--
            } catch (e: InterruptedException) {
                throw RuntimeException("Прерываение работы потока", e)
            }
        }
        return lastTransactionResult
    }

    private fun isConnected(): Boolean {
        return cardReader != null && cardReader!!.isConnected
    }

    /**
     * Only reaches the caller through onTransactionFail. Outside an active operation, it just
     * posts a message.
     */
    private fun onConnectionError() {
        onTransactionFail()
        requestContext?.onMessage?.invoke("Ошибка при подключении к терминалу")
    }


    /**
     * Payment, refund and cancel failures are reported through onFail, and the reader is torn
     * down. Any other type, such as reconciliation, gets a synthetic result with code -1. That
     * makes the polling loop stop at once and makes report throw.
     */
    private fun onTransactionFail() {
        if (currentTransaction == null) return
        requestContext?.onMessage?.invoke("Ошибка при подключении к терминалу")
        when (currentTransaction) {
            TransactionTypeHostReader.PAYMENT,
            TransactionTypeHostReader.REFUND,
            TransactionTypeHostReader.CANCEL -> {
                onFail?.invoke(Throwable("Ошибка при выполнении транзакции"), null)
                cardReader?.disconnect()
                managerStateReader?.stopReader()
            }
            else -> {
                lastTransactionResult = TransactionCompletionData.Builder().resultCode(-1).build()
            }
        }
    }

    override fun unsupportedMethod() {
        requestContext?.onMessage?.invoke("Операция не поддерживается")
        onTransactionFail()
    }


    override val cardTerminalProvider: CardTerminalProvider
        get() = CardTerminalProvider.SBERBANK

    /**
     * startService reads the Android context from requestContext, not from the context argument.
     * So requestContext must be set before connect is called.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        savedParameters: Any?,
        onSuccess: ((TransactionInfo?, String?) -> Unit)?,
        onFail: ((Throwable, String?) -> Unit)?,
        onStatus: ((String?, Boolean?) -> Unit)?,
        onCardPayment: ((CardPayment?) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        startService()
        return this
    }


    /**
     * The reader type values are fed to ReaderType.valueOf in startService, so they have to match
     * its constant names. params must not be null.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> =
        ArrayList<ParamInfo>().also {
            it += ParamInfo(
                "Tип терминала",
                READER_TYPE,
                type = ParamType.LIST,
                required = true,
                possibleValues = arrayListOf("D200", "ICMP_UPOS")
            )
            it += ParamInfo(
                "Имя Bluetooth устройства",
                BT_DEVICE_NAME,
                type = ParamType.LIST,
                chooseList = ParamChooseType.BLUETOOTH,
                required = true,
                possibleValues = emptyList()
            )
            // A missing or non-"true" IS_RETAIL value parses as false, so the slip option is then
            // left out.
            if (params!!["IS_RETAIL"].toBoolean()) {
                it += ParamInfo(
                    "Печать слип-чеков",
                    "slipType",
                    type = ParamType.LIST,
                    required = true,
                    defaultValue = PrintSlipType.TWO.description,
                    possibleValues = PrintSlipType.values().map { type -> type.description }.toMutableList()
                )
            }
        }

    override fun collectInfo(): DeviceVendorInfo = DeviceVendorInfo(
        "Сбербанк Bluetooth",
        "Терминал",
        "-"
    )


    /**
     * Storing the reader is what makes isConnected true and ends the wait loop in doTransaction.
     */
    override fun onConnected(cardReader: CardReader?) {
        requestContext?.onMessage?.invoke("Терминал подключен")
        this.cardReader = cardReader
    }

    override fun onConnectedError(cardReader: CardReader?) {
        requestContext?.onMessage?.invoke("Ошибка подключения к терминалу")
    }

    /**
     * Only the first name equal to the BT_DEVICE_NAME setting is selected. If nothing matches,
     * only a message is posted, and a pending doTransaction later times out.
     */
    override fun onDeviceList(foundedReaders: List<String?>?) {
        for (reader in foundedReaders!!) {
            if (Objects.equals(reader, settings!![BT_DEVICE_NAME])) {
                managerStateReader!!.selectReaderFromList(reader)
                return
            }
        }
        requestContext?.onMessage?.invoke("Терминал не найден")
    }

    override fun onDisconnected(cardReader: CardReader?) {
        requestContext?.onMessage?.invoke("Терминал отключен")
    }

    /**
     * The result is stored before anything else, so a waiting report sees it even in the
     * reconciliation branch. The branches are checked in order. Reconciliation comes before the
     * data!! dereference, so a null result there does not throw.
     */
    override fun onTransactionWithHostCompleted(data: TransactionCompletionData?) {
        lastTransactionResult = data
        requestContext?.onMessage?.invoke("Операция завершена")
        when {
            currentTransaction == TransactionTypeHostReader.RECONCILIATION -> {
                // The reconciliation result is picked up by report()
            }
            // A result whose type differs from the operation in progress is treated as a failure,
            // even when its code is zero.
            currentTransaction != data!!.transactionTypeHostReader -> {
                requestContext?.onMessage?.invoke("Выполняемая операция не соответсвует действительности")
                onTransactionFail()
            }
            data.resultCode != 0 -> {
                onTransactionFail()
            }
            // The terminal's rrn becomes the transactionId. revert later sends it back as rrn to
            // link a refund to its payment.
            currentTransaction == TransactionTypeHostReader.PAYMENT || currentTransaction == TransactionTypeHostReader.REFUND -> {
                val terminalProvider = CardTerminalProvider.SBERBANK
                val ticket = TransactionInfo(OperationStatus.SUCCESS).apply {
                    amount = paymentAmount
                    provider = terminalProvider.name
                    cardTerminalProvider = terminalProvider
                    refund = this@SberbankBTProtocol.refund
                    transactionId = data.rrn
                    if (data.receipt != null) slips = listOf(data.receipt)
                }
                requestContext?.onMessage?.invoke("Операция завершена")
                onSuccess?.invoke(ticket, null)
            }
            // A cancel that completes with code zero is still reported through onFail.
            currentTransaction == TransactionTypeHostReader.CANCEL -> {
                onFail?.invoke(Throwable("Транзакция отклонена"), null)
            }
        }
        // Cleared after every completion, so a later connection error or unsupportedMethod call
        // does not fire a second callback.
        currentTransaction = null
    }


    /**
     * The amount goes to the library as an integer string of minor units, and currencyExponent 2
     * marks two decimal places. Each call gets a fresh random unique id.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String?>) {
        paymentAmount = amount
        refund = false
        currentTransaction = TransactionTypeHostReader.PAYMENT
        val transaction = TransactionComponents().apply {
            currency = "643"
            countryCode = "643"
            currencyExponent = "2"
            this.amount = MathUtils.toCents(amount).toString()
            transactionUnicalId = UUID.randomUUID().toString()
            transactionType = ru.fenvavo.cardreaderlib.enums.TransactionType.PAYMENT
        }
        // Returns before the card is read. The caller learns the outcome only through the
        // onSuccess or onFail callbacks given to connect.
        doTransaction(onConnectedListener = object : OnConnectedListener {
            override fun onConnected() {
                cardReader!!.readCard(transaction, this@SberbankBTProtocol)
            }
        })
    }


    override fun paymentResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        printDocument: (PrintDocument?) -> Unit
    ) {

    }


    /**
     * Blocks for up to about 120 seconds. If no result arrives, result!! throws. A nonzero code,
     * including the -1 set by onTransactionFail, throws as well. The finally block still closes
     * the connection in every case.
     */
    override fun report(printReconciliation: (PrintDocument?) -> Unit, reportType: ReportOperation) {
        this.printReconciliation = printReconciliation
        currentTransaction = TransactionTypeHostReader.RECONCILIATION
        val result = doTransactionSync(onConnectedListener = object : OnConnectedListener {
            override fun onConnected() {
                cardReader!!.reconciliation(this@SberbankBTProtocol)
            }
        })
        try {
            if (result!!.resultCode != 0) {
                throw RuntimeException("Ошибка при выполнении транзакции")
            }
            printReconciliation.invoke(PrintDocument(result.receipt))
        } finally {
            // The connection is always closed after a report, whether or not it succeeds.
            close()
        }
    }


    /**
     * Same flow as payment, but with the REFUND type and the original transaction id passed as
     * rrn.
     */
    override fun revert(amount: BigDecimal, slipDeclineObject: TransactionInfo, params: Map<String, String?>) {
        paymentAmount = amount
        refund = true
        currentTransaction = TransactionTypeHostReader.REFUND
        val transaction = TransactionComponents().apply {
            currency = "643"
            countryCode = "643"
            currencyExponent = "2"
            this.amount = MathUtils.toCents(amount).toString()
            transactionUnicalId = UUID.randomUUID().toString()
            transactionType = ru.fenvavo.cardreaderlib.enums.TransactionType.REFUND
            rrn = slipDeclineObject.transactionId
        }
        doTransaction(onConnectedListener = object : OnConnectedListener {
            override fun onConnected() {
                cardReader!!.readCard(transaction, this@SberbankBTProtocol)
            }
        })
    }

    override fun abortTransaction() {

    }

    /**
     * Clearing currentTransaction makes any later failure path a no-op for this operation.
     */
    override fun close() {
        paymentAmount = null
        currentTransaction = null
        cardReader?.disconnect()
        managerStateReader?.stopReader()
    }

    /**
     * Throws if requestContext, its context or the READER_TYPE setting is missing. valueOf also
     * throws when the setting names no ReaderType constant.
     */
    fun startService() {
        managerStateReader = ManagerStateReader(requestContext?.context!!, this).apply {
            activateReader(ReaderType.valueOf(settings!![READER_TYPE]!!))
        }
    }

    override fun checkConnection(): Boolean {
        return true
    }
}
