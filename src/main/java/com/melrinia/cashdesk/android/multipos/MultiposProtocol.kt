/*
 * Connects the cash desk to a card payment terminal through the RxMultipos driver, over Bluetooth
 * or USB, and turns driver responses into TransactionInfo, print documents or error callbacks.
 * connect stores settings and callbacks and then calls startService, which picks the device,
 * starts the driver and watches its state stream to set the initialized flag. payment, revert and
 * report first poll that flag through waitInit, then subscribe to a driver call on the io
 * scheduler and handle the result on the main thread. The active and interrupt flags, the shared
 * CompositeDisposable and the response timer tie these calls to close, which tears everything
 * down.
 */
package com.melrinia.cashdesk.android.multipos

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice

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
import com.dorrania.multipos.Mode
import com.dorrania.multipos.Result
import com.dorrania.multipos.State

import payment.driver.MultiLanmeVex
import payment.driver.RxMultipos
import payment.driver.RxMultiposImpl
import payment.driver.TransactionResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class MultiposProtocol : TerminalInterface {

    /**
     * Keys into the settings map, plus the two values that TYPE can hold; TAG prefixes every log
     * line.
     */
    companion object {
        const val TAG = "SmartSkyPos"
        const val TYPE = "type"
        const val MODE = "mode"
        const val MAC_ADDRESS = "MACADDRESS"
        const val BLUETOOTH = "BLUETOOTH"
        const val USB = "USB"
        const val USB_DEVICE = "usbDevice"
    }

    override var requestContext: RequestContext? = null

    override var settings: Map<String, String>? = null
    /**
     * Assigned in startService or connectionParameters; any driver call made before one of them
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var multipos: RxMultipos
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((error: Throwable, message: String) -> Unit)? = null
    private var onMessage: ((String) -> Unit)? = null
    /**
     * Response timeout for payment and revert, armed by initTimer and cancelled by stopTimer.
     */
    private var timer: Timer? = null
    /**
     * Written from the main-thread state subscriber and read by the polling loop in waitInit on
     * the caller's thread, so it is volatile.
     */
    @Volatile
    private var initialized = false
    /**
     * Holds every driver subscription; once close disposes it, RxJava disposes any subscription
     * added later straight away.
     */
    private var disposable = CompositeDisposable()
    /**
     * Gate for the filter on every stream; close sets it to false so that late emissions are
     * dropped.
     */
    @Volatile
    private var active = true

    /**
     * Starts true and is cleared by the first response of any operation; close uses it to choose
     * between interrupt() and stop().
     */
    @Volatile
    private var interrupt = true

    override fun abortTransaction() {
    }

    /**
     * Builds one "key=value" line per attribute, skipping null name fields; for example
     * "mName=/dev/bus/usb/001/002\nmVendorId=1234\n...". The same text fills the USB choice list
     * in usbParams and, with newlines removed, is compared in startService. Any Throwable from the
     * getters yields an empty string.
     */
    private fun buildStringUsbDevice(device: UsbDevice): String {
        try {
            val sb = StringBuilder()
            if (null != device.deviceName)
                sb.append("mName=")
                    .append(device.deviceName)
                    .append("\n")
            sb.append("mVendorId=")
                .append(device.vendorId)
                .append("\nmProductId=")
                .append(device.productId)
                .append("\nmClass=")
                .append(device.deviceClass)
                .append("\nmSubclass=")
                .append(device.deviceSubclass)
                .append("\nmProtocol=")
                .append(device.deviceProtocol)
                .append("\n")
            if (null != device.manufacturerName)
                sb.append("mManufacturerName=")
                    .append(device.manufacturerName)
                    .append("\n")
            if (null != device.productName)
                sb.append("mProductName=")
                    .append(device.productName)
                    .append("\n")

            return sb.toString()
        } catch (_: Throwable) {
            return ""
        }
    }

    private fun startService(context: Context) {
        // The driver singleton is created once, from the application context, and is shared with
        // connectionParameters.
        if (MultiLanmeVex.instance == null) {
            MultiLanmeVex.instance = MultiLanmeVex(context.applicationContext)
        }

        multipos = RxMultiposImpl(MultiLanmeVex.instance)
        // MODE must be one of the exact names accepted by getMode; a missing or unknown value
        // makes the !! throw NullPointerException.
        val mode = getMode(settings!![MODE]!!)!!
        multipos.setMode(mode)
        val settings = settings!!
        var found = false
        // Any TYPE other than USB, including a missing one, takes the Bluetooth path.
        if (settings[TYPE] != USB) {
            val bluetooth = BluetoothAdapter.getDefaultAdapter()
            val devices = bluetooth.bondedDevices
            for (device in devices) {
                val deviceName = device.name
                // the stored value starts with the device name, followed by " - "
                val address = settings[MAC_ADDRESS]?.split(" - ")

                if (deviceName == address!![0]) {
                    multipos.setBluetoothDevice(device)
                    found = true
                    break
                }
            }
        } else {
            val devices: List<UsbDevice> = multipos.usbDevices
            val usbDevice = settings[USB_DEVICE]
            val reg = usbDevice?.replace("\\u003d", "=")?.replace("\\n", "")?.replace("\n", "")
            requestContext?.log("configured='$reg'")
            for (device in devices) {
                val value = buildStringUsbDevice(device).replace("\n", "")
                requestContext?.log("current='$value'")
                // There is no break, so when several devices match, the last one is the device
                // that gets set.
                if (value == reg) {
                    requestContext?.log("device found")
                    multipos.setUsbDevice(device)
                    found = true
                }
            }
        }

        // Reports the failure but goes on to start the driver anyway.
        if (!found) {
            onFail?.invoke(RuntimeException(), "Устройство не найдено или не подключено")
        }

        requestContext?.log("$TAG start")
        multipos.start()

        // The driver may already be READY once start() returns; otherwise the state subscriber
        // below sets the flag.
        if (multipos.state == State.READY) {
            initialized = true
        }
        val stateStream = multipos
                .stateStream
                .filter { active }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposable.add(
                stateStream
                        .subscribe { state: State ->
                            requestContext?.log("$TAG << state=${state}")
                            // The ready message is shown only on the first change into READY.
                            // Other states are reported as messages, and STOPPED also fires
                            // onFail.
                            if (state == State.READY) {
                                if (initialized == false) {
                                    requestContext?.onMessage?.invoke("Терминал готов")
                                }
                                initialized = true
                            } else {
                                requestContext?.onMessage?.invoke("Состояние: $state")
                                if (state == State.STOPPED) {
                                    onFail?.invoke(RuntimeException(), "Состояние: $state")
                                }
                            }
                        }
        )


    }

    /**
     * purge drops the cancelled tasks, and nulling the field lets initTimer start fresh.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    /**
     * ok is set inside the subscriber, which runs on the main thread after observeOn. The method
     * returns whatever ok holds when it reaches the return statement.
     */
    override fun checkConnection(): Boolean {
        var ok = false
        requestContext?.log("$TAG checkConnection")

        multipos.start()
        disposable.add(multipos.testConnection()
                .filter { active }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    interrupt = false
                    requestContext?.log("$TAG checkConnection")
                    requestContext?.log("$TAG << ${logMessage(response)}")
                    if (response.result == Result.SUCCESS) {
                        ok = true
                    }

                })
        return ok
    }

    /**
     * Fixed vendor description; it does not query the device.
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
                "SkyPos (Multipos)",
                "Терминал",
                "-")
    }

    /**
     * Stores only settings, onSuccess and onFail. User messages go through
     * requestContext.onMessage instead of the onMessage argument. Returns this for chaining.
     */
    override fun connect(context: Context, settings: Map<String, String>, additional: Any?, onSuccess: ((TransactionInfo, String?) -> Unit)?, onFail: ((error: Throwable, message: String) -> Unit)?, onMessage: ((message: String, withVibro: Boolean) -> Unit)?, onCardPayment: ((CardPayment) -> Unit)?): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        startService(context)
        return this
    }

    /**
     * Builds the settings form. The driver is created first so that usbParams can list the
     * attached USB devices. The chosen TYPE value selects its extra fields from advancedParams.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        if (MultiLanmeVex.instance == null) {
            MultiLanmeVex.instance = MultiLanmeVex(context.applicationContext)
        }
        multipos = RxMultiposImpl(MultiLanmeVex.instance)
        val list = ArrayList<ParamInfo>()

        val mods = ArrayList<String>()
        for (mode in Mode.values()) {
            mods.add(mode.name)
        }

        val chooseTypes = ArrayList<String>().apply {
            add(USB)
            add(BLUETOOTH)
        }

        val advancedParams = hashMapOf<String, List<ParamInfo>>().apply {
            put(BLUETOOTH, btParams())
            put(USB, usbParams())
        }

        list.add(ParamInfo("Тип подключения", TYPE, null, ParamType.LIST, null, true, null, null, chooseTypes, null, null, advancedParams))
        list.add(ParamInfo("Режим работы", MODE, null, ParamType.LIST, null, true, null, null, mods))

        // params must be non-null. toBoolean is true only for "true" in any letter case; null or
        // any other text gives false, and the slip-type field is left out.
        if (params!!["IS_RETAIL"].toBoolean()) {
            val printSlipParams = PrintSlipType.values()
            list.add(ParamInfo("Печать слип-чеков",
                    "slipType", null, ParamType.LIST, null, true, null,
                    PrintSlipType.TWO.description,
                    printSlipParams.map { it.description }.toMutableList()))
        }

        return list

    }

    /**
     * A single required Bluetooth device field, with an empty choice list.
     */
    private fun btParams(): List<ParamInfo> {
        val btParams = ArrayList<ParamInfo>()
        btParams.add(ParamInfo("Устройство", MAC_ADDRESS, null, ParamType.LIST, ParamChooseType.BLUETOOTH, true, "FF:FF:FF:FF:FF:FF", null, emptyList()))
        return btParams
    }

    /**
     * The choices are the multi-line strings from buildStringUsbDevice; startService matches the
     * stored choice after stripping its newlines.
     */
    private fun usbParams(): List<ParamInfo> {
        val ips = arrayListOf<String>()
        for (device in multipos.usbDevices) {
            ips.add(buildStringUsbDevice(device))
        }
        val btParams = ArrayList<ParamInfo>()
        btParams.add(ParamInfo("Устройство", USB_DEVICE, null, ParamType.LIST, null, true, "FF:FF:FF:FF:FF:FF", null, ips))
        return btParams
    }

    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.SKY_TECH
    }

    /**
     * Blocks the caller for up to five seconds in waitInit, then arms the 60-second timeout before
     * starting the driver's pay call.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        requestContext?.log("$TAG >> payment amount=$amount")

        if (!waitInit(true)) return

        initTimer()
        requestContext?.onMessage?.invoke("Следуйте инструкциям на терминале")

        disposable.add(multipos.pay(amount)
                .filter { active }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: TransactionResponse ->
                    stopTimer()

                    interrupt = false
                    requestContext?.log("$TAG payment_result << ${logMessage(response)}")

                    // Success needs both Result.SUCCESS and numericCode 0, so a SUCCESS result
                    // with code 5 goes to onFail.
                    if (isSuccess(response)) {
                        val transactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                            provider = CardTerminalProvider.SKY_TECH.name
                            cardTerminalProvider = CardTerminalProvider.SKY_TECH
                            refund = false

                            transactionId = response.transactionId
                            this.amount = response.amount

                            // cardNumber carries the slip text (logMessage labels it "slip"); it
                            // is kept as the only slip when it is non-empty.
                            val slip = response.cardNumber
                            if (!slip.isNullOrEmpty()) {
                                slips = listOf(slip)
                            }
                        }
                        requestContext?.onMessage?.invoke("Операция завершена")
                        onSuccess?.invoke(transactionInfo, null)
                    } else {
                        requestContext?.log("$TAG Ошибка  << ${response.message}")
                        onFail?.invoke(RuntimeException(), "Ошибка ${response.message}")
                    }

                })
    }

    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
    }

    /**
     * Report requests get no response timer. Success here is judged by result alone, without the
     * numericCode check that isSuccess applies.
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        requestContext?.log("$TAG >> closeDay")

        if (!waitInit(true)) return

        // Each ReportOperation maps to one driver call, and the when is exhaustive over the enum.
        val report = when (reportType) {
            ReportOperation.SHORT_REPORT -> multipos.report()
            ReportOperation.LONG_REPORT -> multipos.fullReport()
            ReportOperation.Z_REPORT -> multipos.closeDay()
        }

        disposable.add(report
                .filter { active }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: TransactionResponse ->

                    interrupt = false
                    requestContext?.log("$TAG >> ${logMessage(response)}")

                    if (response.result == Result.SUCCESS) {
                        // The slip text from cardNumber is passed to the reconciliation printer
                        // callback given to this call.
                        printReconciliation(PrintDocument(response.cardNumber))
                    } else {
                        onFail?.invoke(RuntimeException(), "Ошибка при ${reportType.name} ${response.message}")
                    }

                })
    }

    /**
     * Same flow as payment, but it passes the original transactionId to the driver and marks the
     * result as a refund.
     */
    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {
        requestContext?.log("$TAG >> refund amount=$amount, rrn= ${transactionInfo.transactionId}")

        if (!waitInit(true)) return

        initTimer()
        requestContext?.onMessage?.invoke("Следуйте инструкциям на терминале")
        disposable.add(multipos.refund(amount, transactionInfo.transactionId)
                .filter { active }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    stopTimer()
                    interrupt = false
                    requestContext?.log("$TAG << ${logMessage(response)}")
                    if (isSuccess(response)) {
                        val transactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                            provider = CardTerminalProvider.SKY_TECH.name
                            cardTerminalProvider = CardTerminalProvider.SKY_TECH
                            refund = true
                            transactionId = response.transactionId
                            this.amount = response.amount

                            val slip = response.cardNumber
                            if (!slip.isNullOrEmpty()) {
                                slips = listOf(slip)
                            }

                        }
                        requestContext?.onMessage?.invoke("Операция завершена")
                        onSuccess?.invoke(transactionInfo, null)
                    } else {
                        requestContext?.log("$TAG Ошибка  << ${response.message}")
                        onFail?.invoke(RuntimeException(), "Ошибка ${response.message}")
                    }
                })

    }

    /**
     * Writes each non-null response field on its own line. Control characters in the transaction
     * id become "?", so "A\tB" is logged as "A?B".
     */
    private fun logMessage(transactionResult: TransactionResponse): String {
        val sb = StringBuilder()
        transactionResult.result?.let { sb.append("\nresult=$it") }
        transactionResult.cardNumber?.let { sb.append("\nslip=$it") }
        transactionResult.transactionId?.let {
            val pattern = Pattern.compile("\\p{C}")
            val rrn = pattern.matcher(it).replaceAll("?")
            sb.append("\nrrn=$rrn")
        }
        transactionResult.amount?.let { sb.append("\nfullAmount=$it") }
        transactionResult.date?.let { sb.append("\ndateTime=$it") } // например, “Mon Sep 10 20:40:53 GMT+03:00 2007”
        transactionResult.numericCode?.let { sb.append("\nResultCode=$it") }
        transactionResult.type?.let { sb.append("\ntype=$it") }

        return sb.toString()

    }

    /**
     * Accepts the exact upper-case names only; "sbp" or "Auto" give null.
     */
    private fun getMode(mode: String): Mode? {
        return when (mode) {
            "SKYPOS" -> Mode.SKYPOS
            "SBERBANK" -> Mode.SBERBANK
            "LAN4GATE" -> Mode.LAN4GATE
            "AUTO" -> Mode.AUTO
            "INGENICO" -> Mode.INGENICO
            "CASTLES" -> Mode.CASTLES
            else -> null
        }
    }

    /**
     * Polls every 50 ms for up to 5000 ms and returns true as soon as initialized is set. If the
     * flag turns true after 120 ms, the method returns after about three sleeps. On timeout,
     * withFail decides whether onFail is invoked.
     */
    private fun waitInit(withFail: Boolean): Boolean {
        val endtime = System.currentTimeMillis() + 5 * 1000
        while (System.currentTimeMillis() < endtime) {
            if (!initialized) {
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    // The interruption is swallowed and polling goes on until the deadline.
                    e.printStackTrace()
                }
                continue
            }
            return true
        }
        if (withFail) {
            onFail?.invoke(RuntimeException(), "Таймаут подключения к приложению эквайринга")
        }
        return false
    }


    /**
     * Replaces any pending timer. After 60,000 ms it fires onFail on the Timer's own thread, not
     * the main thread, unless a response or close has cancelled it first.
     */
    private fun initTimer() {
        stopTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    requestContext?.log("$TAG таймаут")
                    onFail?.invoke(RuntimeException(), "Таймаут ожидания ответа от банковского приложения")
                }

            }, 1000L * 60)
        }
    }

    private fun isSuccess(tr: TransactionResponse): Boolean {
        return tr.result == Result.SUCCESS && tr.numericCode != null && tr.numericCode == 0
    }

    /**
     * active is cleared first so that in-flight emissions are filtered out before the
     * subscriptions are disposed. The driver is interrupted if no operation has received a
     * response yet, and stopped otherwise.
     */
    override fun close() {
        active = false
        stopTimer()
        disposable.dispose()
        if (interrupt) {
            requestContext?.log("$TAG interrupt")
            multipos.interrupt()
        } else {
            requestContext?.log("$TAG stop")
            multipos.stop()
        }
    }

}
