/*
 * Adapts the application's cash-register interface to a fiscal service reached through Android
 * service binding. connect binds to the service and waits until RemoteServiceConnection stores an
 * IFptrService, and every device request in this class then goes through sendJson. sendJson
 * serialises a request bean to JSON, passes it to processJson, checks the "result" part with
 * checkError and returns the "data" part as text, which callers decode with gson into response
 * beans. Receipts, corrections, shifts, cash movements, reports, marking-code checks and
 * non-fiscal printouts are all built this way. The only shared state is the bound service
 * reference, so connect must succeed before any device call, and close clears it again.
 */
package com.melrinia.cashdesk.android.sigma

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.util.Log

import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.base64
import com.melrinia.cashdesk.android.core.toInt
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DevicePluginInfo
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.atol.AtolUtil
import com.melrinia.cashdesk.android.core.beans.atol.Report
import com.melrinia.cashdesk.android.core.beans.atol.entity.BarcodeEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.ClientInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.DeviceParametersEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.Error
import com.melrinia.cashdesk.android.core.beans.atol.entity.ImcParams
import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.TextStringEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptAdditionalAttribute
import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptElementEntity
import com.melrinia.cashdesk.android.core.beans.atol.request.AbstractRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.AcceptMarkingCodeRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.CancelMarkingCodeValidationRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.CancelReceiptRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.ClearMarkingCodeValidationResultRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.CorrectionReceiptRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.EntryPayCashRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.FnInfoRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.KktInfoRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.MarkCodeValidationStatusRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.OfdExchangeStatusRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.OpenCloseShiftRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.PrintNonFiscalRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.PrintReceiptRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.PrintXReportRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.RegistrationInfoRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.SetDeviceParametersRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.ShiftStatusRequest
import com.melrinia.cashdesk.android.core.beans.atol.request.ValidateMarkRequest
import com.melrinia.cashdesk.android.core.beans.atol.response.AcceptMarkingCodeResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.CorrectionReceiptResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.FnInfoResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.KktInfoResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.MarkCodeValidationResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.OfdExchangeStatusResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.PrintReceiptResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.RegistrationInfoResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.ShiftStatusResponse
import com.melrinia.cashdesk.android.core.beans.atol.response.ValidateMarkResponse
import com.melrinia.cashdesk.android.core.beans.atol.typeEnums.AtolReceiptType
import com.melrinia.cashdesk.android.core.enums.UnitCode
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionType
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.OfdInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo

import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import ru.obvonex.drivers10.service.IFptrService

/**
 * Implements KkmInterface; members that only call super keep the interface defaults, and the rest
 * drive the device through sendJson.
 */
class SigmaProtocol : KkmInterface {
    /**
     * Kept so that close can pass the same connection object to unbindService.
     */
    private var serviceConnection: ServiceConnection? = null
    @Volatile
    private var fiscalCore: IFptrService? = null

    /**
     * Lazily filled cache of the report list built by availableReports; null until the first call.
     */
    private var reports: ArrayList<DeviceReportType>? = null

    /**
     * Supplies the Android Context used to bind and unbind the service, and receives errors from
     * checkConnection and registerCorrection; when it is null, binding is skipped and connect
     * times out.
     */
    override var requestContext: RequestContext? = null

    override var settings: Map<String, String>? = null

    /**
     * Decodes the "result" object of a device reply and turns a non-zero error code into an
     * exception carrying "[code] description".
     */
    private fun checkError(jsonObject: JSONObject) {

        // The "result" value is converted back to text so gson can map it onto the Error bean.
        val ret = jsonObject.get("result").toString()
        val err = gson.fromJson(
            ret,
            Error::class.java
        )
        // A null code or the string "0" counts as success, and the method returns without doing
        // anything.
        if (err.error != null && err.error != "0") {
            val msg = err.description
            val errMsg = String.format(
                "[%s] %s",
                err.error,
                msg
            )
            // For the code 3865 no exception is thrown; a CancelReceiptRequest is sent instead,
            // and its own reply goes through checkError again inside that sendJson call, so the
            // original call returns normally.
            if (err.error == "3865") {
                sendJson(
                    CancelReceiptRequest()
                )
            } else {
                throw RuntimeException(errMsg)
            }
        }
    }

    /**
     * Prints one left-aligned line of text as its own non-fiscal document.
     */
    private fun printText(text: String) {
        val textLine = TextStringEntity()
        textLine.setText(text)
        textLine.setAlignment("left")
        sendJson(
            PrintNonFiscalRequest(
                listOf(textLine)
            )
        )
    }

    /**
     * Cancels any running marking-code validation and then clears stored validation results, in
     * that order; a failure in either request is rethrown as an Exception whose message carries
     * the original message.
     */
    private fun resetValidatedMarks() {
        try {
            sendJson(
                CancelMarkingCodeValidationRequest()
            )
            sendJson(
                ClearMarkingCodeValidationResultRequest()
            )
        } catch (e: Exception) {
            throw kotlin.Exception(
                "Ошибка сброса маркировок: ${e.message}}"
            )
        }
    }

    /**
     * Single gateway to the device: it requires a bound service, because fiscalCore!! throws while
     * the service is unbound.
     */
    private fun sendJson(request: AbstractRequest): String {
        val res = (
            fiscalCore!!.processJson(
                request.toJson()
            )
        )
        // The reply must be a JSON object; org.json throws if it is not, and get throws if a key
        // such as "data" is missing.
        val resJson = JSONObject(res)
        checkError(
            resJson
        )
        // Only the "data" part goes back to callers, as a JSON string for gson to decode.
        return resJson.get("data").toString()
    }

    /**
     * Writes one device parameter, id 4, set to the Boolean converted by the core toInt extension
     * and sent as text; shift uses it before closing a shift.
     */
    private fun setAutoEncashment(value: Boolean) {
        val params = ArrayList<DeviceParametersEntity>()
        val param = DeviceParametersEntity(
            4, value.toInt().toString()
        )
        params.add(
            param
        )
        sendJson(
            SetDeviceParametersRequest(
                params
            )
        )
    }

    /**
     * Builds a centred text element; used for the shop name on the alcohol slip.
     */
    private fun setTextCenter(text: String): ReceiptElementEntity {
        val entity = TextStringEntity().setText(
            text
        )
        return entity.setAlignment("center")
    }

    /**
     * Runs the full marking-code check for one item: send the code, poll until the device reports
     * it is ready or 10 seconds pass, accept the result, then pack five flags from the accept
     * reply into an Int.
     */
    private fun validateMark(item: ReceiptItem, type: ReceiptType): Int {
        val params = ImcParams()
        // The raw code is sent as Base64 of its UTF-8 bytes; with no raw code the field stays
        // null.
        params.imc = if (item.rawCode != null) item.rawCode!!.toByteArray(Charsets.UTF_8).base64() else null
        params.imcModeProcessing = 0
        // Weight-marked items always use estimated status 2; other items take the status that the
        // item computes for this receipt type.
        params.itemEstimatedStatus = if (!item.isWeightMark())
            item.getItemEstimatedStatus(type)
        else 2
        // Items without a unit code default to the PIECE code.
        params.itemUnits = item.unitCode ?: UnitCode.PIECE.code
        if (item.fractional != null) {
            params.itemFractionalAmount = item.fractional!!.printForm()
        }
        if (item.isWeightMark()) {
            // Only weight-marked items send a quantity, converted with toLong, so any fraction is
            // dropped.
            params.itemQuantity = item.quantity.toLong()
        }

        sendJson(
            ValidateMarkRequest(
                params
            )
        )
        val mark = gson.fromJson(
            sendJson(
                ValidateMarkRequest(
                    params
                )
            ),
            ValidateMarkResponse::class.java
        )

        //Wait validate
        val timeout: Long = 10 * 1000

        // Polls the validation status every 500 ms. When the 10-second budget runs out the loop
        // just ends, and the accept request below is still sent.
        val t0 = System.currentTimeMillis()
        while (System.currentTimeMillis() < t0 + timeout) {
            val process = gson.fromJson(
                sendJson(
                    MarkCodeValidationStatusRequest()
                ),
                MarkCodeValidationResponse::class.java
            )
            // The loop stops as soon as the status reply reports ready.
            if (process.ready) break
            Thread.sleep(500)
        }

        // Acceptance is requested after polling ends, whether the loop exited on ready or on
        // timeout.
        val response = gson.fromJson(
            sendJson(
                AcceptMarkingCodeRequest()
            ),
            AcceptMarkingCodeResponse::class.java
        )


        // Each of the five checks in itemInfoCheckResult becomes 1 only when it is exactly true;
        // null or false give 0. The values go to AtolUtil.setBit at positions 0 through 4, and
        // each call takes the previous result, starting from 0.
        var v =
            AtolUtil.setBit(
                0,
                0,
                if (response.itemInfoCheckResult?.imcCheckFlag == true) 1 else 0
            )
        v =
            AtolUtil.setBit(
                v,
                1,
                if (response.itemInfoCheckResult?.imcCheckResult == true) 1 else 0
            )
        v =
            AtolUtil.setBit(
                v,
                2,
                if (response.itemInfoCheckResult?.imcStatusInfo == true) 1 else 0
            )
        v =
            AtolUtil.setBit(
                v,
                3,
                if (response.itemInfoCheckResult?.imcEstimatedStatusCorrect == true) 1 else 0
            )
        v =
            AtolUtil.setBit(
                v,
                4,
                if (response.itemInfoCheckResult?.ecrStandAloneFlag == true) 1 else 0
            )
        // This value is what validateMarkCodes passes to its response callback for the item.
        return v
    }



    /**
     * Builds one DeviceReportType from the name, description and params of each Report enum value,
     * and returns the cached list on later calls.
     */
    override fun availableReports(): List<DeviceReportType> {
        // Once built, the same list instance is returned, so callers share it.
        reports?.let { return it }
        val right = ArrayList<DeviceReportType>()
        // The cache is assigned before it is filled; the list is fully populated before this call
        // returns.
        reports = right
        val left = Report.values()
        for (t in left) {
            val type = DeviceReportType(
                t.name, t.description, t.params
            )
            right.add(type)
        }
        return right
    }

    override fun canConnect(): Boolean {
        return super.canConnect()
    }

    override fun canPrint(): Boolean {
        return super.canPrint()
    }

    /**
     * Prints any progress lines first, each as a separate non-fiscal document, then registers a
     * cash-out or cash-in of amount, converted to Double, with the cashier's name and INN as
     * operator.
     */
    override fun cash(cashier: Cashier, isWithdrawal: Boolean, amount: BigDecimal, progress: List<String>?) {
        // A null progress list prints nothing; an empty list does the same.
        if (progress != null) {
            for (t in progress) {
                printText(
                    t
                )
            }
        }
        // Withdrawal maps to CASH_OUT and deposit to CASH_IN; the two requests differ only in that
        // type.
        if (isWithdrawal) {
            sendJson(
                EntryPayCashRequest(
                    AtolReceiptType.CASH_OUT, amount.toDouble(), OperatorInfoEntity(
                        cashier.name, cashier.inn
                    )
                )
            )
        } else {
            sendJson(
                EntryPayCashRequest(
                    AtolReceiptType.CASH_IN, amount.toDouble(), OperatorInfoEntity(
                        cashier.name, cashier.inn
                    )
                )
            )
        }
    }

    /**
     * Reports whether the device answers by running collectInfo. Any exception is passed to
     * requestContext, if present, and turned into false, so this method does not throw.
     */
    override fun checkConnection(): Boolean {
        try {
            collectInfo()
            return true
        } catch (e: Exception) {
            requestContext?.error(
                e
            )
            return false
        }
    }

    /**
     * Reads the OFD exchange status and prints it on the receipt printer as one block of text laid
     * out by TextBuilder at widthReceipt characters.
     */
    override fun checkOfdConnection() {
        val json = sendJson(
            OfdExchangeStatusRequest()
        )
        val ofdExchangeStatus = gson.fromJson(
            json,
            OfdExchangeStatusResponse::class.java
        )

        // The layout puts three blank lines before and after, and one between each labelled pair;
        // lr places a label on the left and its value on the right.
        val text = TextBuilder(widthReceipt)
        text.emptyLine(3)
            .lr(
                "Номер документа: ",
                ofdExchangeStatus.errors.documentNumber.toString()
            )
            .emptyLine(1)
            .lr("ФН команда: ", ofdExchangeStatus.errors.fnCommandCode.toString())
            .emptyLine(1)
            .center("СТАТУС")
            .emptyLine(1)
            .lr(
                "Количество неотправленных ФД: ",
                ofdExchangeStatus.status.notSentCount.toString()
            )
            .emptyLine(1)
            .lr(
                "Номер первого неотправленного ФД: ",
                ofdExchangeStatus.status.notSentFirstDocNumber.toString()
            )
            .emptyLine(1)
            .lr(
                "Дата и время первого неотправленного ФД: ",
                SimpleDateFormat("HH:mm dd.MM.yyyy").format(ofdExchangeStatus.status.notSentFirstDocDateTime)
            )
            .emptyLine(3)

        // The whole block goes to the device as a single text element with no alignment set.
        sendJson(
            PrintNonFiscalRequest(
                listOf(
                    TextStringEntity().setText(
                        text.build()
                    )
                )
            )
        )
    }

    /**
     * Asks the device for its model and serial number and returns them with the fixed vendor name
     * "Атол".
     */
    override fun collectInfo(): DeviceVendorInfo {
        val kktInfo = gson.fromJson(
            sendJson(
                KktInfoRequest()
            ),
            KktInfoResponse::class.java
        )
        return DeviceVendorInfo(
            "Атол", kktInfo.deviceInfo.modelName.toString(), kktInfo.deviceInfo.serial
        )
    }

    /**
     * Maps the device shift status onto KkmCurrentState: any state other than "closed" counts as
     * open, and "expired" also sets the expired flag.
     */
    override fun collectKkmState(): KkmCurrentState {
        val shiftStatus = gson.fromJson(
            sendJson(
                ShiftStatusRequest()
            ),
            ShiftStatusResponse::class.java
        )
        // shiftStatus.number!! throws if the device omits the shift number; expiredTime is parsed
        // as an ISO 8601 date by DateUtils.
        return KkmCurrentState(
            shiftStatus.shiftStatus.state != "closed",
            shiftStatus.shiftStatus.state == "expired",
            shiftStatus.shiftStatus.number!!.toLong(),
            0,
            0.toLong(),
            DateUtils.parseIso8601Date(shiftStatus.shiftStatus.expiredTime)
        )
    }

    /**
     * Binds to the fiscal service and blocks for up to 5 seconds, checking every 50 ms, until
     * onServiceConnected has stored fiscalCore.
     */
    override fun connect(settings: Map<String, String>) {
        try {
            // A new connection object is created on each connect, replacing any earlier reference
            // without unbinding it.
            serviceConnection = RemoteServiceConnection()
            val intent = Intent(
                "ru.obvonex.drivers10.service.SERVICE"
            )
            intent.setPackage(
                "ru.obvonex.drivers10.service"
            )
            // BIND_AUTO_CREATE lets the system start the service if it is not running. The intent
            // names both action and package, so only that package can handle it.
            requestContext?.context?.bindService(
                intent, (serviceConnection)!!, Context.BIND_AUTO_CREATE
            )

            val timeout: Long = 5 * 1000

            val t0 = System.currentTimeMillis()
            // The wait relies on the callback running on another thread; fiscalCore is volatile so
            // this loop sees the assignment.
            while (System.currentTimeMillis() < t0 + timeout && fiscalCore == null) Thread.sleep(
                50
            )


            // Reaching the timeout without a service is reported as a failure and falls into the
            // catch below.
            if (fiscalCore == null) throw Exception(
                "Невозможно подключиться к фискальному ядру"
            )
        } catch (e: Exception) {
            // Every failure, including the timeout, leaves fiscalCore null and is replaced by one
            // generic exception, so the first message is not passed on.
            fiscalCore = null
            throw Exception(
                "Невозможно cоздать соединение"
            )
        }
    }

    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        return super.connectionParameters(
            context, params
        )
    }

    /**
     * Inserts delimiter after every step characters without adding one at the end. For "ABCDEF"
     * with step 2, inserts go at 2 and then 5, giving "AB CD EF"; the loop then stops because
     * index 8 is not below length 8.
     */
    fun delimitBySpace(text: String, delimiter: Char, step: Int): String {
        val builder =
            StringBuilder(
                text
            )
        // Each later index skips the step characters plus the delimiter just inserted, hence step
        // + 1.
        var patternIndex = step
        while (patternIndex < builder.length) {
            builder.insert(
                patternIndex, delimiter
            )
            patternIndex += step + 1
        }
        return builder.toString()
    }

    override fun driverInfo(): DevicePluginInfo {
        return super.driverInfo()
    }

    override fun getKktParameters(): KktParametersInfo? {
        return super.getKktParameters()
    }

    override fun getReceiptInfo(documentNumber: Long): ObvimexInfo? {
        return super.getReceiptInfo(
            documentNumber
        )
    }

    override fun getRegisterCoreInfo(): RegistrationResult {
        return super.getRegisterCoreInfo()
    }

    override fun keepConnection(): Boolean {
        return super.keepConnection()
    }

    /**
     * Combines three device queries, device info, fiscal storage info and registration info, into
     * a KkmInfo. Each query goes through sendJson, so a failure in any of them throws.
     */
    override fun kkmInfo(): KkmInfo {
        val kktInfo = gson.fromJson(
            sendJson(
                KktInfoRequest()
            ),
            KktInfoResponse::class.java
        )
        val fnInfo = gson.fromJson(
            sendJson(
                FnInfoRequest()
            ),
            FnInfoResponse::class.java
        )
        val regInfo = gson.fromJson(
            sendJson(
                RegistrationInfoRequest()
            ),
            RegistrationInfoResponse::class.java
        )
        // Only "1.05" and "1.1" are matched exactly; any other value, including null, maps to
        // V_1_2.
        val ffds = when (regInfo.device.ffdVersion) {
            "1.05" -> FFDVersion.V_1_05
            "1.1" -> FFDVersion.V_1_1
            else -> FFDVersion.V_1_2
        }

        // Vendor name, the constant 3 and the USB connection type are fixed here and do not come
        // from the device.
        return KkmInfo(
            "Атол",
            kktInfo.deviceInfo.modelName.toString(),
            kktInfo.deviceInfo.serial,
            fnInfo.fnInfo.serial,
            null,
            regInfo.device.registrationNumber,
            3,
            KkmConnectionType.USB,
            regInfo.organization.vatin,
            ffds
        )
    }

    override fun loadOfdCfg(): OfdInfo? {
        return super.loadOfdCfg()
    }

    override fun logo(): Bitmap? {
        return super.logo()
    }

    override fun openMarkValidationSession(): Any {
        return super.openMarkValidationSession()
    }

    /**
     * Builds receipt elements from the document and sends them to the device as one non-fiscal
     * document; it returns true. ImageLine entries are skipped.
     */
    override fun print(document: PrintDocument): Boolean {
        // One element list is collected for the whole document and sent in one request at the end.
        val items = ArrayList<ReceiptElementEntity>()
        // One TextBuilder is reused for every TextLine and cleared after each one, so each element
        // holds only its own line.
        val text = TextBuilder(widthReceipt)

        if (!document.text.isNullOrEmpty()) {
            items.add(
                TextStringEntity().setText(
                    document.text
                )
            )
        }

        if (document.lines.isNotEmpty()) {
            for (line in document.lines) {
                when (line) {
                    is TextLine -> {
                        // The first matching case wins: a pair of left and right, then a non-empty
                        // centre, then left alone, then right alone. A TextLine with none of them
                        // adds nothing.
                        when {
                            line.left != null && line.right != null -> {
                                text.lr(
                                    line.left!!.text,
                                    line.right!!.text
                                )

                                // The left-right line is already padded to full width by lr, and
                                // the element is sent with centre alignment.
                                items.add(
                                    TextStringEntity().setText(
                                        text.build()
                                    ).setAlignment("center")
                                )
                            }
                            // A centre part that is null or empty is skipped here, so a line with
                            // only an empty centre falls through to the left and right checks.
                            !line.center?.text.isNullOrEmpty() -> {
                                text.center(
                                    (line.center!!).text
                                )

                                items.add(
                                    TextStringEntity().setText(
                                        text.build()
                                    ).setAlignment("center")
                                )
                            }
                            line.left != null -> {
                                text.line(line.left!!.text)

                                items.add(
                                    TextStringEntity().setText(
                                        text.build()
                                    ).setAlignment("left")
                                )
                            }
                            line.right != null -> {
                                text.right(line.right!!.text)

                                items.add(
                                    TextStringEntity().setText(
                                        text.build()
                                    ).setAlignment("right")
                                )
                            }
                        }
                        // Clearing runs for every TextLine, even when no case matched.
                        text.clean()
                    }
                    is BarcodeLine -> {
                        // CODE_128 is renamed to CODE128; every other type is looked up by the
                        // same name with valueOf, which throws IllegalArgumentException if
                        // BarcodeType has no such constant.
                        items.add(
                            BarcodeEntity(
                                (line).barcode,
                                if (line.type.name == "CODE_128")
                                    BarcodeType.CODE128
                                else BarcodeType.valueOf(line.type.name)
                            )
                        )
                    }
                    is ImageLine -> {

                    }
                }
            }
        }

        // With no text and no usable lines, nothing is sent, and the method still returns true.
        if (items.isNotEmpty()) {
            sendJson(PrintNonFiscalRequest(items))
        }
        return true
    }

    /**
     * Always throws; this device path does not print a standalone barcode.
     */
    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        throw java.lang.Exception(
            "Операция не поддерживается"
        )
    }

    /**
     * Prints the alcohol sale slip from a UTM reply: shop details, date, a QR code of the URL, the
     * URL as text, and the signature split into pairs.
     */
    override fun printEgaisAlcohol(utmResponse: UtmInfo): Boolean {
        val items = ArrayList<ReceiptElementEntity>()
        // additionalInfo must be present, because !! throws otherwise; a missing shop name prints
        // as an empty centred line.
        val shop = utmResponse.additionalInfo!!
        items.add(
            setTextCenter(
                (
                        shop.name
                            ?: ""
                        )
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        items.add(
            TextStringEntity().setText(
                java.lang.String.format(
                    "ИНН: %s", shop.inn
                )
            )
        )
        // A null or empty KPP prints as "-".
        items.add(
            TextStringEntity().setText(
                java.lang.String.format(
                    "КПП: %s", if (shop.kpp != null && shop.kpp?.isEmpty() == false) shop.kpp else "-"
                )
            )
        )
        items.add(
            TextStringEntity().setText(
                java.lang.String.format(
                    "Касса: %s", shop.kassa
                )
            )
        )
        items.add(
            TextStringEntity().setText(
                java.lang.String.format(
                    "Чек: %s", shop.number
                )
            )
        )
        items.add(
            TextStringEntity().setText(
                java.lang.String.format(
                    "Смена: %s", shop.shift
                )
            )
        )
        // operationDate is parsed with the UTM date format and reprinted in the month-name format;
        // parse throws if the text does not match.
        items.add(
            TextStringEntity().setText(
                java.lang.String.format(
                    "Дата: %s",
                    DateUtils.getDateMonthNameYearTimeFormat().format(
                        DateUtils.getUtmDateFormat().parse(utmResponse.operationDate)
                    )
                )
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        // The QR code encodes the URL, with an empty string when the URL is null, at scale 6.
        items.add(
            BarcodeEntity(
                utmResponse.url
                    ?: "",
                BarcodeType.QR
            ).setScale(
                6
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        items.add(
            TextStringEntity().setText(
                utmResponse.url
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        // The signature is split into two-character groups separated by spaces so it wraps on the
        // printer; for "A1B2C3" this gives "A1 B2 C3".
        items.add(
            TextStringEntity().setText(
                delimitBySpace(
                    utmResponse.sign
                        ?: "",
                    ' ',
                    2
                )
            )
        )
        // The four trailing blank lines feed paper past the printed content.
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )
        items.add(
            TextStringEntity().setText(
                ""
            )
        )

        sendJson(PrintNonFiscalRequest(items))
        return true
    }

    /**
     * Prints a price tag: shop name centred, item name, an optional EAN-13 barcode, the centred
     * selling price, then a rule line and blank lines.
     */
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        val infoItems = ArrayList<ReceiptElementEntity>()

        //запись название магазина
        infoItems.add(
            TextStringEntity().setText(
                nomenclaturePriceInfo.evneVexName
            ).setAlignment(
                "center"
            )
        )

        //пробел
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )

        //запись наименование товара
        infoItems.add(
            TextStringEntity().setText(
                nomenclaturePriceInfo.nomenclatureName
            )
        )

        //если указан штрихкод, добавляем его отдельным элементом
        if (!nomenclaturePriceInfo.barcode.isNullOrEmpty()) {
            infoItems.add(
                TextStringEntity().setText(
                    ""
                )
            )
            infoItems.add(
                TextStringEntity().setText(
                    ""
                )
            )
            // The barcode value is always printed as EAN13, whatever the format of the stored
            // barcode.
            infoItems.add(
                BarcodeEntity(
                    nomenclaturePriceInfo.barcode!!, BarcodeType.EAN13
                ).setAlignment(
                    "center"
                )
            )
        }

        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                "Цена, руб."
            ).setAlignment(
                "center"
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )
        // The price is formatted by PriceFormat, padded to widthReceipt by
        // StringUtils.centeredString, and also given centre alignment.
        infoItems.add(
            TextStringEntity().setText(
                StringUtils.centeredString(
                    PriceFormat.format(
                        nomenclaturePriceInfo.sellingPrice
                    ), widthReceipt
                )
            ).setAlignment(
                "center"
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                "______________________________"
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )
        infoItems.add(
            TextStringEntity().setText(
                ""
            )
        )

        sendJson(PrintNonFiscalRequest(infoItems))
    }

    /**
     * The text is sent first; the following printBarcode always throws, so the call ends in an
     * exception after the text has printed.
     */
    override fun printTextWithQr(text: String, qr: String) {
        printText(
            text
        )
        printBarcode(
            qr,
            BarcodeType.QR
        )
    }

    /**
     * Reads the OFD host and port from the registration info; a missing port becomes null rather
     * than failing.
     */
    override fun readOfdStatus(): OfdStatus {
        sendJson(
            RegistrationInfoRequest()
        )

        val json = sendJson(
            RegistrationInfoRequest()
        )

        val res = gson.fromJson(
            json,
            RegistrationInfoResponse::class.java
        )

        // The port is converted to Long only when present.
        return OfdStatus(
            res.ofd.host, res.ofd.port?.toLong()
        )
    }

    /**
     * Registers a sale-type receipt, or a standalone correction, and returns the fiscal data from
     * the device reply.
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        val correction = receipt.correction
        // Only a correction-type receipt with no items and with correction data goes to
        // registerCorrection; its document date must be in dd.MM.yyyy format and is passed on as
        // epoch milliseconds.
        return if (CommonUtils.isCorrection(receipt.type) && (receipt.items.isNullOrEmpty()) && correction != null) {
            val cal = Calendar.getInstance()
            cal.setTime(
                SimpleDateFormat("dd.MM.yyyy").parse(
                    correction.documentDate
                )
            )
            registerCorrection(
                receipt, cal.timeInMillis, print
            )
        } else {
            // The receipt type is converted to the device's own enum before building the request.
            val receiptType = AtolUtil.convertToAtol10ReceiptType(receipt.type)

            // Device info is fetched on every registration because AtolUtil needs it to build the
            // item elements.
            val kkmRet = kkmInfo()

            val items = AtolUtil.getReceiptElementsArray(
                receipt.items, kkmRet, receipt.type, receipt.printFeature, receipt.mdlp
            )

            // Extra receipt text is appended as an additional-attribute element after the items.
            if (!receipt.additional.isNullOrEmpty()) {
                val attr = ReceiptAdditionalAttribute(
                    receipt.additional
                )
                items.add(
                    attr
                )
            }

            val paymentItems = AtolUtil.getPaymentEntityArray(
                receipt.payments
            ).toTypedArray()

            // Client fields are copied only when a client is set; otherwise an empty
            // ClientInfoEntity is sent.
            val clientEntity = ClientInfoEntity()
            if (receipt.client != null) {
                clientEntity.emailOrPhone = receipt.client?.address
                clientEntity.name = receipt.client?.name
                clientEntity.vatin = receipt.client?.inn
                clientEntity.identityDocumentData = receipt.client?.documentCode
                clientEntity.address = receipt.client?.physicalAddress
            }

            // The first argument is the negation of print, so print = false passes true. A null
            // total is sent as 0.0.
            val request = PrintReceiptRequest(
                !print,
                AtolUtil.convertToAtol10TaxSystem(
                    receipt.taxSystem
                ),
                receipt.paymentAddress,
                null,
                null,
                null,
                OperatorInfoEntity(
                    receipt.cashier?.name,
                    receipt.cashier?.inn
                ),
                clientEntity,
                null,
                null,
                null,
                items,
                paymentItems,
                listOf(),
                (
                    receipt.total
                        ?: BigDecimal.ZERO
                    ).toDouble(),
                null,
                null,
                null,
                null,
                null,
                null,
                receiptType
            )

            // Receipt with correction data references the base document
            if (correction != null) {
                // A receipt that carries correction data but did not take the branch above is
                // still sent as a normal receipt, with the base document added. The date is
                // reparsed from day.month.year into year.month.day.
                val format: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val baseDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(
                    format.parse(correction.documentDate)
                )
                // A SELF correction maps to BY_INDEPENDENT; any other type maps to BY_PRECEPT.
                val correctionType = AtolUtil.convertToAtol10CorrectionType(
                    if (receipt.correction!!.type == CorrectionType.SELF) CorrectionReason.BY_INDEPENDENT
                    else CorrectionReason.BY_PRECEPT
                )
                request.correctionBaseDate = baseDate
                request.correctionBaseNumber = correction.documentNumber
                request.correctionType = correctionType?.strCorrectionType
            }

            val json = sendJson(request)

            val fiscal =
                gson.fromJson(
                    json,
                    PrintReceiptResponse::class.java
                )

            // The fiscal document time from the reply is parsed with a numeric offset pattern;
            // parse throws if the string does not match.
            val cal = Calendar.getInstance()
            cal.setTime(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(
                    fiscal.fiscalParams?.fiscalDocumentDateTime
                )
            )
            // Shift number, receipt number and the fiscal data come from the reply; the receipt
            // type and total come from the input receipt.
            return ObvimexInfo(
                OperationStatus.SUCCESS,
                null,
                null,
                null,
                null,
                null,
                fiscal.fiscalParams?.shiftNumber?.toLong(),
                fiscal.fiscalParams?.fiscalReceiptNumber?.toLong(),
                FiscalInfo(
                    receipt.type,
                    fiscal.fiscalParams?.fnNumber,
                    fiscal.fiscalParams?.fiscalDocumentNumber?.toString(),
                    fiscal.fiscalParams?.fiscalDocumentSign,
                    cal.timeInMillis,
                    receipt.total
                ),
                null,
                null,
                null,
                null
            )
        }
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Sends a correction receipt with no items, carrying payments, one VAT entry computed from the
     * total, the correction type, base date and number, and returns the fiscal data from the
     * reply.
     */
    override fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean): ObvimexInfo {
        val type =
            AtolUtil.convertToAtol10ReceiptType(
                receipt.type
            )
        val paymentItems = AtolUtil.getPaymentEntityArray(receipt.payments).toTypedArray()

        // A VAT rate is required here; vat!! and vatValue()!! throw when either is missing.
        val vat = receipt.vat!!
        val vatItem = AtolUtil.convertToAtol10Vat(vat)
        val vatItems = arrayOf(vatItem)

        // The VAT amount is computed from the rate and the receipt total by CommonUtils and
        // written into the single VAT element as Double; a null result throws.
        val sum = CommonUtils.calculateVat(
            vat.vatValue()!!, receipt.total
        )

        vatItem.sum = sum!!.toDouble()

        // The correction type goes from its description to a CorrectionReason and then to the
        // device string; a missing correction, type or mapping throws.
        val type2 =
            AtolUtil.convertToAtol10CorrectionType(
                CorrectionReason.fromDescription(
                    receipt.correction!!.type!!.description
                )
            )!!.strCorrectionType

        val taxSystem =
            AtolUtil.convertToAtol10TaxSystem(
                receipt.taxSystem
            )

        // documentDate is rendered as year.month.day in the default time zone.
        val date = SimpleDateFormat("yyyy.MM.dd").format(
            Date(documentDate)
        )

        val jsonRet = sendJson(
            CorrectionReceiptRequest(
                taxSystem,
                OperatorInfoEntity(
                    receipt.cashier?.name,
                    receipt.cashier?.inn
                ),
                type2,
                null,
                date,
                receipt.correction!!.documentNumber,
                paymentItems,
                vatItems,
                false,
                type
            )
        )

        val response = gson.fromJson(
            jsonRet, CorrectionReceiptResponse::class.java
        )

        val cal = Calendar.getInstance()
        cal.setTime(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(
                response.fiscalParams.fiscalDocumentDateTime
            )
        )

        // Any Throwable raised while building the result is sent to requestContext, logged with
        // its stack trace, and rethrown as an Exception that carries only the message.
        return try {
            ObvimexInfo(
                OperationStatus.SUCCESS,
                null,
                null,
                null,
                null,
                null,
                response.fiscalParams.shiftNumber?.toLong(),
                response.fiscalParams.fiscalReceiptNumber?.toLong(),
                FiscalInfo(
                    null,
                    response.fiscalParams.fnNumber,
                    response.fiscalParams.fiscalDocumentNumber?.toString(),
                    response.fiscalParams.fiscalDocumentSign,
                    cal.timeInMillis,
                    null
                ),
                null,
                null,
                null,
                null
            )
        } catch (e: Throwable) {
            requestContext?.error(
                "SIGMA: Ошибка регистрации чека коррекции \n ${e.message}"
            )
            Log.e(
                "SIGMA", e.stackTraceToString()
            )
            throw java.lang.Exception(
                e.message
            )
        }
    }

    override fun registerOffline(receipt: Receipt): ObvimexInfo? {
        return super.registerOffline(
            receipt
        )
    }

    /**
     * Resolves reportId to a Report enum value, and valueOf throws for an unknown id. Only the X
     * report sends a request; other ids send nothing, and an empty KkmReport is always returned.
     */
    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport {
        val report =
            Report.valueOf(
                reportId
            )

        if (report == Report.X) sendJson(
            PrintXReportRequest()
        )

        return KkmReport()
    }

    /**
     * Opens or closes the shift with the cashier as operator; a null cashier sends null name and
     * INN. As in register, print is negated in the request.
     */
    override fun shift(cashier: Cashier?, isOpen: Boolean, someDate: String?, someDate2: String?, cash: Boolean, print: Boolean) {
        val operator = OperatorInfoEntity(
            cashier?.name, cashier?.inn
        )

        if (isOpen) {
            sendJson(OpenCloseShiftRequest("openShift", operator, !print))
        } else {
            // On close, device parameter 4 is first set from cash, and only then is the close
            // request sent.
            setAutoEncashment(cash)
            sendJson(OpenCloseShiftRequest("closeShift", operator, !print))
        }
    }

    override fun shiftWithResult(cashier: Cashier?, isOpen: Boolean, someDate: String?, someDate2: String?, cash: Boolean, print: Boolean): ShiftResult? {
        return super.shiftWithResult(
            cashier, isOpen, someDate, someDate2, cash, print
        )
    }

    override fun splitScanResult(scan: String): Map<String, String> {
        return super.splitScanResult(
            scan
        )
    }

    /**
     * Checks each item's marking code in order and reports progress through the callbacks,
     * resetting device validation state before starting.
     */
    override fun validateMarkCodes(items: List<ReceiptItem>, receiptType: ReceiptType, stopFlag: AtomicBoolean, response: (String, Int) -> Unit, complete: () -> Unit, flag: Boolean) {
        // The reset clears any results left over from an earlier check, so the device starts from
        // a clean state.
        resetValidatedMarks()
        for (item in items) {
            if (stopFlag.get()) {
                resetValidatedMarks()
                // complete() is called here and the method returns, so an early stop calls it
                // once.
                complete()
                return
            }

            // The value -10 is reported for the item before its check starts, then replaced by the
            // packed flags from validateMark.
            response(
                item.uid, -10
            )
            response(
                item.uid, validateMark(
                    item, receiptType
                )
            )
        }
        // An exception from validateMark leaves the loop before this line, so complete is not
        // called in that case.
        complete()
    }

    override fun validateMarkCodesWithoutItems(params: ShtrihMarkCheckInfo, flag: Boolean): Int {
        return super.validateMarkCodesWithoutItems(
            params, flag
        )
    }

    /**
     * Unbinds the service connection and drops the reference.
     */
    override fun close() {
        // Unbinding happens only if a connection was created; the reference is cleared even when
        // unbinding fails.
        serviceConnection?.let {
            try {
                requestContext?.context?.unbindService(it)
            } catch (e: IllegalArgumentException) {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered; that case is only logged.
                Log.w(TAG, e.message ?: "")
            }
            serviceConnection = null
        }
        // Clearing fiscalCore makes later sendJson calls fail until connect is called again.
        fiscalCore?.let {
            fiscalCore = null
        }
    }

    /**
     * An inner class so the binding callbacks can write the outer fiscalCore field that connect
     * polls.
     */
    inner class RemoteServiceConnection : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {
            // The raw binder is wrapped in the AIDL proxy so processJson can be called on it.
            fiscalCore = IFptrService.Stub.asInterface(
                boundService
            )
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // After the service disconnects, fiscalCore is null and sendJson throws until a new
            // connection arrives.
            fiscalCore = null
        }
    }

    /**
     * Receipt width in characters, used by TextBuilder and centeredString for layout.
     */
    override val widthReceipt: Int
        get() = 32

    companion object {
        private const val TCP_IP = "TCP/IP"
        private const val USB = "USB"
        private const val BLUETOOTH = "BLUETOOTH"
        private const val PORT =
            "LIBFPTR_SETTING_PORT"

        /**
         * Maps connection-type names to KkmConnectionType values: USB, TCP/IP to SOCKET, and
         * BLUETOOTH.
         */
        private val KKM_CONNECTION_TYPE =
            mapOf(
                USB to KkmConnectionType.USB,
                TCP_IP to KkmConnectionType.SOCKET,
                BLUETOOTH to KkmConnectionType.BLUETOOTH
            )
        /**
         * Log tag used when unbinding fails in close.
         */
        private const val TAG = "SIGMA"

    }
}
