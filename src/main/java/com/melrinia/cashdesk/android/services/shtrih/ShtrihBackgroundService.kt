/*
 * Runs as an Android service: onCreate binds KkmService, whose binder fills kkmService, and the
 * first start command opens the loopback listener. Its accept thread hands each connection to
 * SocketSessionJob and accepts the next one only after that session ends. Commands from a session
 * reach parse, which answers each one with a map of field name to value. Between OPEN_CHECK (or
 * the first FN_OPERATION_V2) and FN_CLOSE_CHECK_EX_V2, the receipt field collects items, cashier
 * data from FN_SEND_TLV and payments. Closing converts the receipt, stores it through
 * shtrihRepository and replies with the fiscal data. Shift commands block the session until the
 * app's KKM finishes, and onDestroy stops the listener and unbinds.
 */
package com.melrinia.cashdesk.android.services.shtrih

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.common.log.TextSink
import app.common.log.TextSink.LogUtils
import app.fiscal.protocol.ListenerDriver
import app.fiscal.protocol.PacketData
import app.fiscal.protocol.PacketParser
import app.fiscal.protocol.ShtrihReceipt
import app.fiscal.protocol.ShtrihReceiptItem
import app.fiscal.protocol.TagParser
import app.repository.ShtrihReceiptsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.OfdInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import java.math.BigDecimal
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import services.shtrih.KkmErrorLogger
import services.shtrih.KkmStateCollector
import services.shtrih.registerReceipt
import services.shtrih.ShiftFailureHandler
import services.shtrih.ShiftOpener
import services.shtrih.ShtrihBackgroundServiceBase

/**
 * Shtrih-M KKM emulator for outside POS software: listens on a local TCP port (127.0.0.1, port
 * [EXTRA_PORT] or [DEFAULT_PORT]), serves one connection at a time through [ListenerDriver] and
 * answers its commands as the responder, forwarding shifts and receipts to the app's KKM
 * (KkmService).
 */
class ShtrihBackgroundService : ShtrihBackgroundServiceBase(), PacketParser {
    /**
     * Logcat tag for this service, also read by ServiceTraceListener for frame dumps.
     */
    val tag = "ShtrihBackgroundService"

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userContext: UserContext
    /**
     * Used by register to save each closed receipt, so it must be set before any check is closed.
     */
    lateinit var shtrihRepository: ShtrihReceiptsRepository
    /**
     * The default sink only writes to logcat; the accessors below all return whatever sink is
     * assigned here.
     */
    var logger: TextSink = TextSink { text, _, _ -> Log.d("ShtrihBackgroundService", text) }
    /**
     * Null until the bind completes and again after a disconnect; shift and register throw
     * IllegalStateException while it is null.
     */
    var kkmService: KkmService? = null

    /**
     * stopListening interrupts the driver stored here.
     */
    @Volatile var thread: ListenerDriver? = null
    /**
     * The socket of the current session; stopListening closes it so a blocked read in the session
     * returns.
     */
    @Volatile var sessionHandle: Socket? = null
    /**
     * Set by stopListening.
     */
    @Volatile var stopping = false
    /**
     * Set to true when a connection is accepted.
     */
    val running = AtomicBoolean(false)
    var serverSocket: ServerSocket? = null
    var acceptThread: Thread? = null

    // What the KKM reported last (KkmStateCollector).
    var upgradeTask: KkmCurrentState? = null
    var connectedFlag = false
    var kkmInfo: KkmInfo? = null
    var registerCoreInfo: RegistrationResult? = null
    var ofdCfg: OfdInfo? = null
    var markSessionOpened = false

    /** Cashier name sent by the POS (tag 1021); used for shifts instead of the app user. */
    var sendFlag: String? = null
    /**
     * Filled from tag 1203 and copied into each new receipt, like the cashier name.
     */
    var cashierInn: String? = null

    /** The receipt the POS is building between "open check" and "close check". */
    var receipt: ShtrihReceipt? = null
    /**
     * Local shift state from the last shift command; currentMode uses it only when upgradeTask is
     * null.
     */
    var shiftOpen = false

    private val kkmConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves kkmService null rather than failing the cast.
            kkmService = (binder as? KkmService.LocalBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            kkmService = null
        }
    }

    fun logContext(): TextSink = logger

    fun textSink(): TextSink = logger

    val appContext: TextSink get() = logger

    fun userProvider(): UserContext = userContext

    override fun onCreate() {
        super.onCreate()
        // BIND_AUTO_CREATE starts KkmService if needed; the bind is asynchronous, so kkmService
        // stays null until onServiceConnected runs.
        bindService(Intent(this, KkmService::class.java), kkmConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A sticky restart delivers a null intent, which falls back to DEFAULT_PORT like a missing
        // extra.
        startListening(intent?.getIntExtra(EXTRA_PORT, DEFAULT_PORT) ?: DEFAULT_PORT)
        return START_STICKY
    }

    override fun onDestroy() {
        stopListening()
        // unbindService throws IllegalArgumentException when the service is not bound, so the
        // failure is swallowed.
        runCatching { unbindService(kkmConnection) }
        super.onDestroy()
    }

    /** Opens the server socket on the loopback address and accepts connections one at a time. */
    fun startListening(port: Int): Int {
        // A later start command returns the port already bound, so a different port in its intent
        // is ignored.
        serverSocket?.let { return it.localPort }
        // Backlog 1 on the loopback address accepts only local clients; port 0 lets the system
        // choose, and the returned localPort reports the choice.
        val server = ServerSocket(port, 1, InetAddress.getLoopbackAddress())
        serverSocket = server
        acceptThread = Thread({
            while (!server.isClosed) {
                val socket = try {
                    // Closing the server socket makes accept throw, which ends the loop and the
                    // thread.
                    server.accept()
                } catch (e: Exception) {
                    break
                }
                // One POS at a time: a second connection waits until the session ends.
                running.set(true)
                sessionHandle = socket
                LogUtils.log(logContext(), "ShtrihBackgroundService. Подключение ${socket.inetAddress}")
                try {
                    // The session runs on the accept thread itself, so the next accept waits until
                    // run returns.
                    SocketSessionJob(this, socket).run()
                } catch (e: Exception) {
                    // A failed session is logged and the loop goes on to accept the next client.
                    ErrorLogger(this).invoke("Сеанс завершён с ошибкой: ${e.message}")
                } finally {
                    // The socket is closed whether the session ended normally or with an
                    // exception.
                    runCatching { socket.close() }
                }
            }
        }, "ShtrihEmulatorAccept").apply { isDaemon = true; start() }
        return server.localPort
    }

    fun stopListening() {
        stopping = true
        // Closing the server first ends the accept loop before the session is torn down.
        runCatching { serverSocket?.close() }
        serverSocket = null
        thread?.interrupt()
        runCatching { sessionHandle?.close() }
    }

    /** The responder of [ListenerDriver]: one command in, the answer fields out. */
    override fun parse(packet: PacketData): Map<String, Any?> {
        Log.d(tag, packet.toString())
        return when (packet.command) {
            // The item count is masked to its low byte: 300 items report 300 & 0xFF = 44.
            Command.GET_SHORT_STATUS -> mapOf(
                "Ошибка" to 0L,
                "Порядковый номер оператора" to OPERATOR,
                "Режим ККТ" to currentMode(),
                "Количество операций в чеке" to ((receipt?.items?.size ?: 0).toLong() and 0xFF),
            )
            Command.OPEN_SHIFT -> {
                // runBlocking holds the session thread until the KKM answers; if shift throws,
                // shiftOpen is not changed and the exception leaves parse.
                runBlocking { shift(true) }
                shiftOpen = true
                mapOf("Ошибка" to 0L, "Порядковый номер оператора" to OPERATOR)
            }
            Command.PRINT_REPORT_WITH_CLEANING -> {
                runBlocking { shift(false) }
                shiftOpen = false
                mapOf("Ошибка" to 0L, "Порядковый номер оператора" to OPERATOR)
            }
            Command.OPEN_CHECK -> {
                // A second open is refused with 0x4A and the receipt already in progress is kept.
                if (receipt != null) return mapOf("Ошибка" to ERROR_DOCUMENT_OPEN)
                // Document type 0 gives receipt type 1, 1 gives 3, 2 gives 2 and 3 gives 4; a
                // missing type is read as 0, and an unknown one such as 7 maps to null and falls
                // back to 1.
                receipt = newReceipt(DOCUMENT_TO_RECEIPT_TYPE[packet.params["Тип документа"] as? Long ?: 0L] ?: 1L)
                mapOf("Ошибка" to 0L, "Порядковый номер оператора" to OPERATOR)
            }
            Command.CANCEL_CHECK -> {
                // Discards the collected receipt without any KKM call; it also answers success
                // when no check is open.
                receipt = null
                mapOf("Ошибка" to 0L, "Порядковый номер оператора" to OPERATOR)
            }
            Command.FN_SEND_TLV -> {
                val tags = TagParser.parse(packet.getBytes("TLV структура"))
                // The cashier goes both to later receipts and to the one in progress, so the TLV
                // may arrive before or after the check is opened.
                tags.getTagValue(TAG_CASHIER)?.let { sendFlag = it; receipt?.cashier = it }
                tags.getTagValue(TAG_CASHIER_INN)?.let { cashierInn = it; receipt?.cashierInn = it }
                mapOf("Ошибка" to 0L)
            }
            Command.FN_OPERATION_V2 -> {
                // The operation type (1 приход, 2 возврат прихода, 3 расход, 4 возврат расхода) is the
                // receipt type when no check was opened first.
                val current = receipt ?: newReceipt(packet.getLong("Тип операции")).also { receipt = it }
                // Every operation appends a new item; equal products are not merged.
                current.items += ShtrihReceiptItem().apply {
                    name = packet.getProductName()
                    quantity = packet.getBigDecimal("Количество")
                    price = packet.getBigDecimal("Цена")
                    total = packet.getSum()
                    vat = packet.getLong("Налоговая ставка")
                    calculationMethod = packet.getLong("Признак способа расчёта")
                    paymentSubject = packet.getLong("Признак предмета расчёта")
                }
                mapOf("Ошибка" to 0L)
            }
            // Closing with no receipt in progress answers ERROR_MODE_NO_DOCUMENT.
            Command.FN_CLOSE_CHECK_EX_V2 -> closeCheck(packet)
            else -> mapOf("Ошибка" to ListenerDriver.ERROR_UNSUPPORTED.toLong())
        }
    }

    /**
     * An open receipt wins; otherwise the shift state reported by the KKM is used if there is one,
     * else the local flag. For example, no receipt and upgradeTask null with shiftOpen true gives
     * 2.
     */
    private fun currentMode(): Long = when {
        receipt != null -> MODE_DOCUMENT_OPEN
        upgradeTask?.shiftOpen ?: shiftOpen -> MODE_SHIFT_OPEN
        else -> MODE_SHIFT_CLOSED
    }

    private fun newReceipt(type: Long) = ShtrihReceipt().apply {
        this.type = type
        // Cashier data is copied at creation; a later FN_SEND_TLV updates the receipt in progress
        // directly.
        cashier = sendFlag
        cashierInn = this@ShtrihBackgroundService.cashierInn
    }

    private fun closeCheck(packet: PacketData): Map<String, Any?> {
        val current = receipt ?: return mapOf("Ошибка" to ERROR_MODE_NO_DOCUMENT)
        // The cash entry is always written, as zero when the field is missing, and replaces any
        // earlier value.
        val cash = packet.params["Сумма наличных"] as? BigDecimal ?: BigDecimal.ZERO
        current.payments["Наличными"] = cash
        // Types 14 to 16 keep their own names; types 2 to 13 are all summed under one name. For
        // example, type 2 = 100 and type 3 = 50 give "Безналичными" = 150.
        for (type in 2..16) {
            val sum = packet.params["Сумма типа оплаты $type"] as? BigDecimal ?: continue
            val name = PAYMENT_NAMES[type] ?: "Безналичными"
            current.payments[name] = (current.payments[name] ?: BigDecimal.ZERO) + sum
        }
        current.taxSystem = packet.params["Система налогообложения"] as? Long ?: 0L

        // The receipt is cleared only after registration returns, so an exception here leaves the
        // check open and propagates out of parse.
        val info = runBlocking { register(current) }
        receipt = null
        val paid = current.payments.values.fold(BigDecimal.ZERO, BigDecimal::add)
        // The change is paid minus total, kept between zero and the cash handed in. Example: total
        // 950, cash 100 and card 900 give paid 1000 and change 50; an overpaid card with no cash
        // gives 0.
        val change = (paid - current.total).max(BigDecimal.ZERO).min(cash)
        // Fiscal number and sign that are missing or not numeric are reported as 0, and a missing
        // timestamp as the current time.
        return mapOf(
            "Ошибка" to 0L,
            "Сдача" to change,
            "Номер ФД" to (info.fiscalInfo?.fd?.toLongOrNull() ?: 0L),
            "Фискальный признак" to (info.fiscalInfo?.fp?.toLongOrNull() ?: 0L),
            "Дата и время" to Date(info.fiscalInfo?.ts ?: System.currentTimeMillis()),
        )
    }

    /** The POS receipt as the app's receipt (registerReceipt), registered on the app's KKM and kept as a closed receipt. */
    private suspend fun register(shtrihReceipt: ShtrihReceipt): ObvimexInfo {
        // Checked before conversion, so nothing is saved when the KKM is not bound.
        kkmService ?: throw IllegalStateException("ККТ приложения не подключена")
        val (container, info) = registerReceipt(shtrihReceipt)
        container.obvimexInfo = info
        container.status = ReceiptStatus.CLOSED
        container.syncStatus = SyncStatus.READY
        // The receipt is stored as closed and ready for sync, with the fiscal info attached.
        shtrihRepository.receiptDao.updateReceipt(container)
        return info
    }

    /** Opens or closes the shift on the app's KKM, then refreshes the KKM state. */
    private suspend fun shift(open: Boolean) {
        val kkm = kkmService ?: throw IllegalStateException("ККТ приложения не подключена")
        // The coroutine stays suspended until one of the two handlers resumes the continuation,
        // with a result or an error.
        suspendCancellableCoroutine { continuation ->
            kkm.execute(ShiftOpener(this, open, continuation), ShiftFailureHandler(this, open, continuation))
        }
        // The state refresh reports its errors to the log only, not to the POS.
        kkm.execute(KkmStateCollector(this, null), KkmErrorLogger(ErrorLogger(this)))
    }

    companion object {
        const val DEFAULT_PORT = 7778
        const val EXTRA_PORT = "port"
        /**
         * Returned as the operator number in every answer that carries one.
         */
        const val OPERATOR = 30L
        const val MODE_SHIFT_OPEN = 2L
        const val MODE_SHIFT_CLOSED = 4L
        const val MODE_DOCUMENT_OPEN = 8L
        /**
         * Error code answered by OPEN_CHECK while a check is already open.
         */
        const val ERROR_DOCUMENT_OPEN = 0x4AL
        const val ERROR_MODE_NO_DOCUMENT = ListenerDriver.ERROR_MODE.toLong()
        /**
         * TLV tag read from FN_SEND_TLV for the cashier name; TAG_CASHIER_INN below is read the
         * same way for the INN.
         */
        const val TAG_CASHIER = 1021L
        const val TAG_CASHIER_INN = 1203L

        /** Document types of "open check" (0 sale, 1 purchase, 2 sale return, 3 purchase return). */
        val DOCUMENT_TO_RECEIPT_TYPE = mapOf(0L to 1L, 1L to 3L, 2L to 2L, 3L to 4L)

        /** Sum types 14–16 of "close check"; 2–13 are electronic payments. */
        val PAYMENT_NAMES = mapOf(14 to "Предоплата", 15 to "Постоплата", 16 to "Встречное представление")
    }
}
