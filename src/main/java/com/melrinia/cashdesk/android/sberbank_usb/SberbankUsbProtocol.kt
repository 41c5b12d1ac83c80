/*
 * Drives a USB-attached Sberbank card terminal through the TerminalInterface contract. connect
 * stores the result callbacks, asks for USB permission on each attached device and opens a
 * SberbankDeviceSerialConnection; that connection's deviceDriver becomes the protocol used by
 * payment, revert and report. Those three call the protocol synchronously and turn non-zero result
 * codes into cashier messages through the ERRORS table. A watchdog timer is armed before each
 * payment or refund and cancelled when the protocol call returns. connect has to succeed with a
 * non-empty address before any operation, otherwise protocol stays null and its !! fails.
 */
package com.melrinia.cashdesk.android.sberbank_usb

import android.content.Context
import android.hardware.usb.UsbManager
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
import com.melrinia.cashdesk.android.core.utils.UsbUtils
import com.melrinia.cashdesk.android.sberbank_usb.beans.SberbankMsbProtocol
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class SberbankUsbProtocol : TerminalInterface {

    override var settings: Map<String, String>? = null

    override var requestContext: RequestContext? = null
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    /**
     * Set by connect and invoked both from the operation methods and from the watchdog timer
     * thread.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    private var amount: BigDecimal? = null
    /**
     * Set per operation and copied into the TransactionInfo that is handed to onSuccess.
     */
    private var refund: Boolean = false
    private var connection: SberbankDeviceSerialConnection? = null
    private var protocol: SberbankMsbProtocol? = null
    /**
     * Holds at most one pending watchdog, because initTimer always clears the old one first.
     */
    private var timer: Timer? = null


    companion object {
        /**
         * Maps terminal result codes to the Russian text shown to the cashier. Codes missing here
         * are handled by getError's generic fallback.
         */
        private val ERRORS: Map<Int, String> = mapOf(
            Pair(2000, "Операция отменена клиентом или кассиром"),
            Pair(2002, "Превышено время ожидания"),
            Pair(2004, "Превышено время ожидания ответа от пинпада"),
            Pair(4100, "Нет связи с банком"),
            Pair(4106, "ПИН неверен (Сообщите клиенту об ошибке и повторите операцию)"),
            Pair(
                4107,
                "ПИН блокирован (Предложите клиенту воспользоваться другой картой и посоветуйте ему обратиться в банк выпустивший карту)"
            ),
            Pair(4134, "Сначала выполните сверку итогов"),
            Pair(
                4142,
                "Ошибка выполнения автоотмены (Дальнейшее проведение операций невозможно. Выполните сверку итогов. При несовпадении итогов передайте отчет в банк.)"
            ),
            Pair(4157, "Превышена максимальная сумма операции"),
            Pair(4198, "Требуется перезагрузка"),
            Pair(4332, "От управляющего ПО переданы некорректные параметры"),
            Pair(4363, "Превышена сумма оригинальной операции"),
            Pair(1, "Задача поставлена в очередь"),
            Pair(3, "Задача в процессе выполнения"),
            Pair(34, "Ошибка чтения магнитной полосы карты"),
            Pair(35, "Ошибка чтения магнитной полосы карты"),
            Pair(98, "Для выполнения операции требуется перезапуск кассы"),
            Pair(99, "Пинпад не подключен"),
            Pair(230, "Ошибка чтения карты")
        )
    }

    /**
     * For example, 4100 returns its table entry, while an unknown code such as 1234 yields the
     * generic text ending in "Код: 1234". An empty table entry would also fall through to the
     * generic text.
     */
    private fun getError(errorCode: Int) =
        ERRORS[errorCode]?.takeIf { it.isNotEmpty() } ?: "Ошибка при совершении операции\nКод: $errorCode"

    /**
     * The delay is 5*60*1000 + 30*1000 = 330000 ms, five and a half minutes. The task runs on the
     * Timer's own background thread, so onFail may be invoked off the caller's thread.
     */
    private fun initTimer() {
        // Cancels any previous watchdog so it cannot fire during the new operation.
        stopTimer()
        timer = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        // The exception carries no message; the second argument is the text meant
                        // for the user.
                        onFail?.invoke(RuntimeException(), "Таймаут ожидания ответа от банковского приложения")
                    }
                },
                5 * 60 * 1000 + 30 * 1000L
            )
        }
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            "Сбербанк USB",
            "Терминал",
            "-"
        )
    }

    override fun connect(
        context: Context,
        settings: Map<String, String>,
        binder: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        reconciliation: ((String, Boolean) -> Unit)?,
        logging: ((CardPayment) -> Unit)?
    ): TerminalInterface {

        // Callbacks are stored even when no address is configured, in which case no USB setup
        // happens and protocol remains null.
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail

        if (!settings["address"].isNullOrEmpty()) {

            val permissionIntent = UsbUtils.createPendingIntent(context)

            // Uses the activity from requestContext rather than the context argument. That
            // activity must be present, because a null result cannot be cast to the non-null
            // UsbManager.
            val manager =
                requestContext?.activity?.getSystemService(Context.USB_SERVICE) as UsbManager

            val deviceList = manager.deviceList
            // Permission is requested for every attached device, not only the configured one.
            // requestPermission does not wait for the user, so initUsb runs before any grant
            // arrives.
            for (device in deviceList.values) {
                if (!manager.hasPermission(device)) {
                    manager.requestPermission(device, permissionIntent)
                }
            }

            // The address holds the vendor and product ids in hex, separated by ':'
            initUsb(
                settings["address"]!!.split(":")[0].toInt(16),
                settings["address"]!!.split(":")[1].toInt(16)
            )
        }

        return this
    }

    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {

        // Builds the settings form: a required "type" list whose only entry is USB, with the
        // address chooser attached as its sub-parameters.
        val res = mutableListOf<ParamInfo>()
        val types: MutableList<String> = arrayListOf()
        types.add("USB")

        val details: HashMap<String, List<ParamInfo>> = HashMap()
        details["USB"] = typeConnectionParams(ParamChooseType.USB)


        res.add(
            ParamInfo(
                name = "Tип подключения",
                key = "type",
                type = ParamType.LIST,
                entries = types,
                subParams = details,
                required = true
            )
        )

        // params must not be null. The slip option appears only when IS_RETAIL equals "true",
        // ignoring case; a missing key counts as false.
        if (params!!["IS_RETAIL"].toBoolean()) {
            res.add(
                ParamInfo(
                    name = "Печать слип-чеков",
                    key = "slipType",
                    entries = PrintSlipType.values().map { it.description }.toMutableList(),
                    defaultValue = PrintSlipType.TWO.description,
                    type = ParamType.LIST,
                    required = true
                )
            )
        }

        return res
    }


    /**
     * The address list starts empty and is filled by the chooser of the given type. The
     * placeholder default parses to vid 255 and pid 255, since initUsb reads only the first two
     * fields.
     */
    private fun typeConnectionParams(typeChooseType: ParamChooseType): List<ParamInfo> {
        return listOf(
            ParamInfo(
                name = "Имя устройства",
                key = "address",
                type = ParamType.LIST,
                required = true,
                chooseType = typeChooseType,
                defaultValue = "FF:FF:FF:FF:FF:FF",
                entries = emptyList()
            )
        )
    }

    override fun getCardTerminalProvider() = CardTerminalProvider.SBERBANK

    /**
     * Dropping protocol makes later operations fail at their !! checks until connect runs again.
     * The connection field itself is kept.
     */
    override fun close() {
        connection?.close()
        protocol = null
    }

    override fun checkConnection(): Boolean {
        return true
    }

    override fun abortTransaction() {

    }

    /**
     * Z_REPORT runs a reconciliation, and the short and long reports map to xReport(false) and
     * xReport(true). Only result 0 prints the slip. Any other code shows getError's text and
     * prints nothing.
     */
    override fun report(
        printReconciliation: (PrintDocument) -> Unit,
        reportType: ReportOperation
    ) {

        this.printReconciliation = printReconciliation

        try {
            val report = when (reportType) {
                ReportOperation.Z_REPORT -> {
                    protocol!!.reconciliation()
                }
                ReportOperation.SHORT_REPORT -> {
                    protocol!!.xReport(false)
                }
                ReportOperation.LONG_REPORT -> {
                    protocol!!.xReport(true)
                }
            }
            if (report.result == 0) {
                printReconciliation.invoke(PrintDocument(text = report.slip))
                requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
            } else {
                requestContext?.onMessage?.invoke(
                    getError(
                        report.result
                    )
                )
            }

        } catch (e: RuntimeException) {
            requestContext?.onMessage?.invoke(e.message ?: "Ошибка при проведении операции сверка итогов")
            // Unlike payment and revert, report shows the message and then rethrows, wrapped, to
            // the caller.
            throw RuntimeException(e)
        }
    }

    /**
     * Blocks until the terminal answers. The amount is sent in cents via MathUtils.toCents, and
     * the watchdog covers only this blocking call.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {

        requestContext?.onMessage?.invoke("Операция начата")

        initTimer()

        this.amount = amount
        this.refund = false

        try {
            val response = protocol!!.payment(MathUtils.toCents(amount))
            // Stopped right after the call returns, so a slow but successful answer does not also
            // trigger the timeout callback.
            stopTimer()
            if (response.result == 0) {
                val transactionInfo =
                    TransactionInfo(OperationStatus.SUCCESS).apply {
                        cardTerminalProvider = CardTerminalProvider.SBERBANK
                        this.amount = amount
                        refund = this@SberbankUsbProtocol.refund
                        // The terminal's RRN becomes the transactionId that revert later sends
                        // back as the reference of the original operation.
                        transactionId = response.rrn
                        // A null slip throws here. That exception is caught below and reported as
                        // a payment error, even though the terminal returned 0.
                        slips = listOf(response.slip!!)
                    }

                requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                onSuccess?.invoke(transactionInfo, null)
            } else {
                onFail?.invoke(RuntimeException(), getError(response.result))
            }
        } catch (e: RuntimeException) {
            // Repeated here because an exception skips the stopTimer call after the protocol call.
            stopTimer()
            onFail?.invoke(RuntimeException(), "Ошибка при оплате: ${e.message}")
            requestContext?.onMessage?.invoke("Ошибка при оплате: ${e.message}")
        }
    }

    /**
     * Follows the same flow as payment, but the original transaction's transactionId must be
     * non-null. The resulting TransactionInfo carries no slips.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        requestContext?.onMessage?.invoke("Операция начата")

        initTimer()

        this.amount = amount
        this.refund = true

        try {
            val response = protocol!!.refund(
                MathUtils.toCents(amount),
                transactionInfo.transactionId!!
            )
            stopTimer()
            if (response.result == 0) {
                val transactionInfo =
                    TransactionInfo(OperationStatus.SUCCESS).apply {
                        cardTerminalProvider = CardTerminalProvider.SBERBANK
                        this.amount = amount
                        refund = this@SberbankUsbProtocol.refund
                        transactionId = response.rrn
                    }

                requestContext?.onMessage?.invoke("Операция завершена")
                onSuccess?.invoke(transactionInfo, null)
            } else {
                onFail?.invoke(RuntimeException(), getError(response.result))
            }
        } catch (e: RuntimeException) {
            stopTimer()
            onFail?.invoke(RuntimeException(), "Ошибка при оплате: ${e.message}")
            requestContext?.onMessage?.invoke("Ошибка при оплате: ${e.message}")
        }
    }

    /**
     * vid and pid come from the hex address, for example "1A86:7523" gives 6790 and 29987.
     * requestContext must be set, and exceptions from open propagate out of connect.
     */
    @Throws(Exception::class)
    private fun initUsb(vid: Int, pid: Int) {

        this.connection =
            SberbankDeviceSerialConnection(vid, pid, requestContext, requestContext!!.context)
        this.connection!!.open()

        // Read only after open, so protocol is taken from an opened connection.
        this.protocol = this.connection!!.deviceDriver
    }

    /**
     * Does nothing when no timer exists. cancel drops the pending task, purge clears cancelled
     * tasks from the queue, and the null lets the next initTimer start fresh.
     */
    private fun stopTimer() {
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }
}
