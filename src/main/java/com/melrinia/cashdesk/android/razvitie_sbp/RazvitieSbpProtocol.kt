/*
 * Connects the cash desk to a QR payment service through the Mpi client library: it activates the
 * device once, then runs QR payments and refunds through a bound MpiClientService. Activation
 * flows from splitScanResult, which turns a scanned code into host and code entries, to
 * requestParams, whose background task adds the returned slot id to the config. connect stores the
 * callbacks and starts binding the service; RemoteServiceConnection later fills in
 * mpiClientService and bound, which payment and revert poll through waitInit before starting their
 * tasks. Results come back through the onSuccess and onFail stored by connect, and close unbinds
 * and clears the shared binding state.
 */
package com.melrinia.cashdesk.android.razvitie_sbp

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.AsyncTask
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.Operation
import com.melrinia.cashdesk.android.core.utils.MathUtils

import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.util.HashMap

import ru.taltavia.mpi.client.lib.Mpi
import ru.taltavia.mpi.client.lib.android.MpiClientCallbackAndroid
import ru.taltavia.mpi.client.lib.android.MpiClientService
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult
import ru.taltavia.mpi.client.lib.operation.results.MpiError
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationStatus
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResult
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResult

import org.json.JSONObject

/**
 * Terminal implementation whose operations need requestContext to be set with an activity before
 * connect, since binding, unbinding and the payment call all take it from there.
 */
class RazvitieSbpProtocol : TerminalInterface {

    private var mpiClientService: MpiClientService? = null
    /**
     * Set true only in onServiceConnected and false on disconnect or close; the tasks check it
     * together with mpiClientService, because onServiceDisconnected clears only this flag.
     */
    private var bound = false
    private var serviceConnection: ServiceConnection? = null
    override var settings: Map<String, String>? = null
    private var onSuccess: ((transactionInfo: TransactionInfo, scanResult: String?) -> Unit)? = null
    private var onFail: ((throwable: Throwable?, scanResult: String?) -> Unit)? = null
    private var amount: BigDecimal? = null
    /**
     * Copied into every TransactionInfo the tasks report; payment sets it to false and revert sets
     * it to true just before starting their task.
     */
    private var refund: Boolean = false
    override var requestContext: RequestContext? = null

    /**
     * Activates the device with a fresh Mpi instance in the background, so unlike payments it does
     * not need the bound service.
     */
    inner class ActivateDeviceAsyncTask(
            val activateHost: String, val activateCode: String, val deviceInfo: String,
            val config: Map<String, String>, val context: Context,
            val onSuccess: (Map<String, String>) -> Unit, val onFail: (throwable: Throwable?, scanResult: String?) -> Unit) : AsyncTask<Void, Void, ActivationResult>() {

        override fun doInBackground(vararg params: Void?): ActivationResult {
            val mpi = Mpi(MpiClientCallbackAndroid(context))
            return mpi.activateDevice(activateHost, activateCode, deviceInfo)
        }

        override fun onPostExecute(activationResult: ActivationResult) {
            if (activationResult.errorCode == 0) {
                (config as MutableMap<String, String>)[SLOT_ID] = activationResult.slotId
                onSuccess(config)
            } else {
                // The error description and the extra info are joined by a newline and passed as
                // the second argument, with a null throwable.
                val message = "${activationResult.errorDescriptionRus}\n${activationResult.additionalErrorInfo}"
                onFail(null, message)
            }
        }
    }

    /**
     * Collects build properties, the Android ID and screen metrics into one JSON object, then
     * returns it Base64-encoded from its UTF-8 bytes; Base64.DEFAULT wraps the output into lines
     * and ends it with a newline.
     */
    private fun getDeviceInfo(context: Context): String {
        val json = HashMap<String, Any?>()
        json["manufacturer"] = Build.MANUFACTURER
        json["brand"] = Build.BRAND
        json["model"] = Build.MODEL
        json["board"] = Build.BOARD
        json["hardware"] = Build.HARDWARE
        json["serial"] = Build.SERIAL
        json["androidId"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        json["bootLoader"] = Build.BOOTLOADER
        json["user"] = Build.USER
        json["host"] = Build.HOST
        json["version"] = Build.VERSION.RELEASE
        json["apiLevel"] = Build.VERSION.SDK_INT.toString()
        json["buildID"] = Build.ID
        json["buildTime"] = Build.TIME.toString()
        json["fingerprint"] = Build.FINGERPRINT

        val displaySettings = HashMap<String, Any?>()
        // The metrics are taken from the current display of the given context.
        val dm: DisplayMetrics = context.resources.displayMetrics
        displaySettings["with"] = dm.widthPixels
        displaySettings["height"] = dm.heightPixels
        displaySettings["density"] = dm.density

        // Wrapping the map in its own JSONObject makes screen a nested object in the output rather
        // than a string.
        json["screen"] = JSONObject(displaySettings)
        json["mpi_device_type"] = 1

        return Base64.encodeToString(JSONObject(json).toString().toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
    }

    /**
     * Decodes two characters per byte, so "4142" gives the two bytes 0x41 and 0x42, and "ff"
     * parses to 255, which toByte turns into -1.
     */
    private fun hexToByteArray(hex: String): ByteArray {
        var bytes = ByteArray(hex.length / 2)
        val hexPairs = arrayOfNulls<String>(hex.length / 2)
        var index = 0
        var pairIndex = 0
        try {
            while (index < hex.length) {
                val pair = hex.substring(index, index + 2)
                hexPairs[pairIndex] = pair
                bytes[pairIndex] = pair.toInt(16).toByte()
                pairIndex++
                index += 2
            }
        } catch (e: NumberFormatException) {
            // Any non-hex pair replaces the whole result with a single zero byte, so callers get
            // one byte back rather than a partial decode. An odd-length input makes the last
            // substring run past the end and throw StringIndexOutOfBoundsException, which is
            // handled the same way below.
            bytes = byteArrayOf(0)
        } catch (e: StringIndexOutOfBoundsException) {
            bytes = byteArrayOf(0)
        }
        return bytes
    }

    /**
     * Runs one QR payment on the bound service and reports the outcome through the protocol's
     * stored callbacks.
     */
    inner class DoQrPaymentAsyncTask(val slotId: String, val amount: BigDecimal, val paymentPurpose: String, val qrCodeLifetime: Long) : AsyncTask<Void, Void, QrPaymentResult>() {

        override fun doInBackground(vararg params: Void?): QrPaymentResult {

            if (bound && mpiClientService != null) {
                // The current time in milliseconds, as text, is the external id of this payment;
                // the activity may be null when requestContext has none.
                return mpiClientService!!.doQrPayment(slotId, System.currentTimeMillis().toString(), MathUtils.toCents(amount), paymentPurpose, qrCodeLifetime, requestContext?.activity)
            } else {
                // An unbound service yields an error result instead of throwing, so onPostExecute
                // reports it through its error branch.
                return QrPaymentResult(MpiError.MPI_SERVICE_ERROR, "MPI Service not bound")
            }
        }

        override fun onPostExecute(qrPaymentResult: QrPaymentResult) {
            if (qrPaymentResult.errorCode == 0) {
                // A zero error code with any other status is reported through onFail.
                if (qrPaymentResult.mpiOperationStatus == MpiOperationStatus.PAYMENT_ACCEPTED) {
                    requestContext?.let {
                        it.onMessage?.invoke("\u0422\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u044f \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e")
                    }
                    val str = qrPaymentResult.data["localQrcId"].toString()
                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                    transactionInfo.amount = amount
                    transactionInfo.provider = CardTerminalProvider.RAZVITIE_SBP.name
                    transactionInfo.refund = refund
                    // The transaction id is the text of localQrcId from index 21 onward; revert
                    // later parses this value with toLong, so it must consist of digits only.
                    transactionInfo.transactionId = str.substring(21)
                    requestContext?.let {
                        it.onMessage?.invoke("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430")
                    }
                    onSuccess?.invoke(transactionInfo, null)
                } else {
                    onFail?.invoke(null, qrPaymentResult.mpiOperationStatus.toString())
                }
            } else {
                val message = "${qrPaymentResult.errorDescriptionRus}\n${qrPaymentResult.additionalErrorInfo}"
                onFail?.invoke(null, message)
            }
        }
    }

    /**
     * Runs one QR refund for a payment identified by its localQrcId, again reporting only through
     * the stored callbacks.
     */
    inner class DoQrRefundAsyncTask(val slotId: String, val amount: BigDecimal, val localQrcId: Long) : AsyncTask<Void, Void, QrRefundResult>() {

        override fun doInBackground(vararg params: Void?): QrRefundResult {
            val transactionId = System.currentTimeMillis().toString()

            if (bound && mpiClientService != null) {
                // The second id is the timestamp text followed by the digits of localQrcId, so
                // "1000" and 42 give "100042"; unlike the payment call, no activity is passed.
                return mpiClientService!!.doQrRefund(slotId, transactionId, transactionId + localQrcId, MathUtils.toCents(amount), localQrcId, null)
            } else {
                return QrRefundResult(MpiError.MPI_SERVICE_ERROR, "MPI Service not bound")
            }
        }

        override fun onPostExecute(qrRefundResult: QrRefundResult) {
            if (qrRefundResult.errorCode == 0) {
                // As with payments, a zero error code with any status other than REFUND_REGISTERED
                // is reported through onFail.
                if (qrRefundResult.mpiOperationStatus == MpiOperationStatus.REFUND_REGISTERED) {
                    requestContext?.let {
                        it.onMessage?.invoke("\u0422\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u044f \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e")
                    }
                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS)
                    transactionInfo.amount = amount
                    transactionInfo.provider = CardTerminalProvider.RAZVITIE_SBP.name
                    // Reads the outer refund flag, which revert has set to true; no transaction id
                    // is set on a refund result.
                    transactionInfo.refund = refund
                    requestContext?.let {
                        it.onMessage?.invoke("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430")
                    }
                    onSuccess?.invoke(transactionInfo, null)
                } else {
                    onFail?.invoke(null, qrRefundResult.mpiOperationStatus.toString())
                }
            } else {
                val message = "${qrRefundResult.errorDescriptionRus}\n${qrRefundResult.additionalErrorInfo}"
                onFail?.invoke(null, message)
            }
        }
    }

    /**
     * Calls close first so any earlier binding is released; bindService returns at once, and the
     * service only becomes usable when RemoteServiceConnection receives it.
     */
    private fun startService(activity: Activity) {
        close()
        serviceConnection = RemoteServiceConnection()
        val intent = Intent(activity, MpiClientService::class.java)
        try {
            activity.bindService(intent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)
        } catch (ex: Exception) {
            serviceConnection = null
            // On failure the connection is dropped and only the exception message is logged, so
            // waitInit will later time out.
            ex.message?.let { requestContext?.log(it) }
        }
    }

    /**
     * Always reports true, whether or not the service is bound.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Returns before the service is connected; payment and revert wait for the binding themselves.
     * Throws if requestContext or its activity is null.
     */
    override fun connect(
            context: Context,
            settings: Map<String, String>,
            connectContext: Any?,
            onSuccess: ((transactionInfo: TransactionInfo, scanResult: String?) -> Unit)?,
            onFail: ((throwable: Throwable?, scanResult: String?) -> Unit)?,
            onProgress: ((message: String?, retry: Boolean?) -> Unit)?
    ): TerminalInterface {

        this.settings = settings

        this.onSuccess = onSuccess
        this.onFail = onFail

        val activity = requestContext?.activity!!

        startService(activity)
        return this
    }

    /**
     * Polls the binding every 50 ms for up to 5000 ms, so about 100 checks, blocking the calling
     * thread; on timeout it calls onFail with a fixed message and returns false.
     */
    private fun waitInit(): Boolean {
        val startTime = System.currentTimeMillis()

        while (System.currentTimeMillis() < startTime + 5 * 1000) {
            if (bound && mpiClientService != null) {
                return true
            }
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        if (onFail != null) {
            val additionalInfo = "\u0422\u0430\u0439\u043c\u0430\u0443\u0442 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u044d\u043a\u0432\u0430\u0439\u0440\u0438\u043d\u0433\u0430"
            onFail?.invoke(null, additionalInfo)
        }
        return false
    }

    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
    }

    override fun payment(
            amount: BigDecimal,
            params: Map<String, String>) {
        // On timeout onFail has already been called, so the payment task is not started.
        if (!waitInit()) return

        this.amount = amount
        refund = false
        // The setting holds minutes and is converted to seconds, so the default "5" gives 300; a
        // missing or non-numeric value throws here.
        val qrcCodeLifetime = settings!![QR_CODE_LIFE_TIME]!!.toLong() * 60
        val slotId = settings!![SLOT_ID].toString()
        val asyncTask = DoQrPaymentAsyncTask(slotId, amount, "\u041f\u043e\u043a\u0443\u043f\u043a\u0430 \u0432 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u0435", qrcCodeLifetime)
        asyncTask.execute()
    }

    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {
        // Same as in payment: a timeout here does not start the refund.
        if (!waitInit()) return

        // payment clears this flag again before it starts.
        refund = true
        val slotId = settings!![SLOT_ID].toString()
        // Uses the transaction id that the payment task cut from localQrcId, parsed back to a
        // Long.
        val asyncTask = DoQrRefundAsyncTask(slotId, amount, transactionInfo.transactionId!!.toLong())
        asyncTask.execute()
    }

    /**
     * Reports are not supported: this always throws.
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: Operation) {
        throw Exception("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f")
    }

    /**
     * Splits on single whitespace characters, takes the first token as the host and the second, if
     * present, as the code, and ignores any further tokens.
     */
    override fun splitScanResult(result: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        var tokens: List<String> = listOf()

        if (result.startsWith("http://activate.cft.ru/link/")) {
            // Activation links carry the host and code hex-encoded after the prefix
            val qrcBase = result.substring(28)
            // A string that is not valid hex decodes to a single zero byte, per hexToByteArray.
            val qrc = String(hexToByteArray(qrcBase), charset = StandardCharsets.UTF_8)
            tokens = qrc.split("\\s".toRegex())
        } else {
            tokens = result.split("\\s".toRegex())
        }

        val activateHost = tokens[0]
        map.put(ACTIVATE_HOST, activateHost)
        if (tokens.size > 1) {
            val activateCode = tokens[1]
            map.put(ACTIVATE_CODE, activateCode)
        }
        return map
    }

    /**
     * Both ACTIVATE_HOST and ACTIVATE_CODE must be in config, or the !! throws; device info is
     * gathered on the calling thread before the task starts.
     */
    override fun requestParams(
            context: Context,
            config: Map<String, String>,
            onSuccess: (gatewayProfileConfig: Map<String, String>) -> Unit,
            onFail: (throwable: Throwable?, scanResult: String?) -> Unit) {

        val activateHost = config[ACTIVATE_HOST]!!
        val activateCode = config[ACTIVATE_CODE]!!
        val deviceInfo = getDeviceInfo(context)

        val asyncTask = ActivateDeviceAsyncTask(activateHost, activateCode, deviceInfo, config, context, onSuccess, onFail)
        asyncTask.execute()
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("\u0420\u0430\u0437\u0432\u0438\u0442\u0438\u0435-\u0421\u0442\u043e\u043b\u0438\u0446\u0430 \u0421\u0411\u041f", "\u0422\u0435\u0440\u043c\u0438\u043d\u0430\u043b", "-")
    }

    override val cardTerminalProvider: CardTerminalProvider
        get() = CardTerminalProvider.RAZVITIE_SBP

    /**
     * Describes the four settings the cash desk collects; the lifetime default "5" is in minutes,
     * matching the conversion in payment, and SLOT_ID is the key the activation task writes.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        val paramInfoList = ArrayList<ParamInfo>()
        paramInfoList.add(ParamInfo("\u0425\u043e\u0441\u0442 \u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u0438", ACTIVATE_HOST, paramType = ParamType.STRING, required = true, preSelected = true))
        paramInfoList.add(ParamInfo("\u041a\u043e\u0434 \u0430\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u0438", ACTIVATE_CODE, paramType = ParamType.STRING, required = true, preSelected = true))
        paramInfoList.add(ParamInfo("\u0412\u0440\u0435\u043c\u044f \u0436\u0438\u0437\u043d\u0438 QR-\u043a\u043e\u0434\u0430 \u0432 \u043c\u0438\u043d\u0443\u0442\u0430\u0445", QR_CODE_LIFE_TIME, paramType = ParamType.STRING, required = false, defaultValue = "5"))

        val param = ParamInfo("\u0421\u043b\u043e\u0442 ID", SLOT_ID, paramType = ParamType.STRING, hidden = false, fixValue = true, actionName = "\u0410\u041a\u0422\u0418\u0412\u0418\u0420\u041e\u0412\u0410\u0422\u042c")
        paramInfoList.add(param)
        return paramInfoList
    }

    /**
     * Does nothing if no binding was started; otherwise it clears the connection, the service and
     * the flag together, so a later startService begins from a clean state.
     */
    override fun close() {
        if (serviceConnection != null) {
            // Unbinds whether the connection has been established or is still pending.
            requestContext?.activity?.unbindService(serviceConnection!!)
            serviceConnection = null
            mpiClientService = null
            bound = false
        }
    }

    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }

        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            // The cast only succeeds for the binder of MpiClientService, which is the service
            // startService binds.
            val binder = boundService as MpiClientService.MpiClientBinder
            mpiClientService = binder.mpiClientService
            bound = true
        }
    }

    /**
     * Keys shared by the settings map, the activation config and the scan result map.
     */
    companion object {
        const val ACTIVATE_HOST = "ACTIVATE_HOST"
        const val ACTIVATE_CODE = "ACTIVATE_CODE"
        const val QR_CODE_LIFE_TIME = "QR_CODE_LIFE_TIME"
        const val SLOT_ID = "SLOT_ID"
    }
}
