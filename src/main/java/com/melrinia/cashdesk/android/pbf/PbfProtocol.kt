/*
 * Drives a card terminal app through Android Intents. Each operation serializes a request bean
 * inside RequestWrapper to JSON, puts it in the inputData extra of an ACTION intent and starts it
 * for result under its own request code; paymentResult later parses the outputData extra by that
 * code. Payment and revert record their operation UID so that, when a reply's description contains
 * "timeout", prepareRetry sends a technical reversal of that UID and reports the failure only
 * after the reversal returns. When a reply carries receiptData and printing is on, a print-slip
 * request follows; for payments and refunds, onSuccess waits for the print result. connect must
 * run first to store the callbacks, and requestContext with an activity must be set before any
 * request is launched.
 */
package com.melrinia.cashdesk.android.pbf

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.pbf.bean.ActivateRequest
import com.melrinia.cashdesk.android.pbf.bean.ActivateResponseWrapper
import com.melrinia.cashdesk.android.pbf.bean.CloseBatchRequest
import com.melrinia.cashdesk.android.pbf.bean.CloseBatchResponseWrapper
import com.melrinia.cashdesk.android.pbf.bean.ConnectionInfo
import com.melrinia.cashdesk.android.pbf.bean.CustomerReversalRequest
import com.melrinia.cashdesk.android.pbf.bean.EcrInfo
import com.melrinia.cashdesk.android.pbf.bean.PaymentRequest
import com.melrinia.cashdesk.android.pbf.bean.PaymentResponseWrapper
import com.melrinia.cashdesk.android.pbf.bean.PrintReceiptRequest
import com.melrinia.cashdesk.android.pbf.bean.PrintReceiptResponseWrapper
import com.melrinia.cashdesk.android.pbf.bean.RefundRequest
import com.melrinia.cashdesk.android.pbf.bean.RefundResponseWrapper
import com.melrinia.cashdesk.android.pbf.bean.RequestWrapper
import com.melrinia.cashdesk.android.pbf.bean.SbpRefundRequest
import com.melrinia.cashdesk.android.pbf.bean.TechReversalRequest
import com.melrinia.cashdesk.android.pbf.bean.TechReversalResponseWrapper
import java.math.BigDecimal
import java.util.UUID

/**
 * Протокол для работы с платёжным терминалом PBF через Intent-команды.
 *
 * Если операция оплаты или возврата завершилась ошибкой с "timeout" в описании,
 * перед сообщением об ошибке выполняется техническая отмена последней начатой операции.
 *
 * Настройки (settings):
 * - PRINT_RECEIPT: "true" / "false"
 */
class PbfProtocol : TerminalInterface {

    /**
     * Must be set from outside before any request, because every launch dereferences
     * requestContext and its activity with !! and throws if either is null. It is also the only
     * route for log lines and user messages, which are silently dropped while it is null.
     */
    override var requestContext: RequestContext? = null
    /**
     * Stored by connect. Only PRINT_RECEIPT is read, and it is read once at connect time, so
     * changing this map later does not change printing.
     */
    override var settings: Map<String, String>? = null

    /**
     * Receives the result TransactionInfo for payments, refunds and activations. In this class the
     * second argument is always null.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    /**
     * Gets a bare RuntimeException with no message. The readable text, such as "Ошибка <code>:
     * <description>", is passed as the second argument.
     */
    private var onFail: ((Throwable, String) -> Unit)? = null
    private var onQr: ((String, Boolean) -> Unit)? = null
    /**
     * Holds the last amount given to payment or revert. It is copied into the result
     * TransactionInfo and the slip summary when the reply arrives, and it is not cleared
     * afterwards, so it stays from one call to the next.
     */
    private var paymentAmount: BigDecimal? = null
    /**
     * Decides whether a receiptData reply leads to a print-slip request. When printing is off,
     * payment and refund report success at once instead of waiting for a print result.
     */
    private var printReceipt: Boolean = true
    /**
     * Holds the payment or refund result whose onSuccess call is put off until the print-slip
     * reply arrives. It is overwritten before each such print, and the initial bare SUCCESS value
     * is reported only if a print result comes while reportPrintResult is true and no payment or
     * refund has stored a result yet.
     */
    private var localTransactionInfo = TransactionInfo(
        OperationStatus.SUCCESS
    )
    /**
     * This is true when the pending print-slip result should report localTransactionInfo through
     * onSuccess, that is, when the print was started by a payment or refund.
     */
    private var reportPrintResult = false

    /**
     * Set only by payment and revert, before their intents start, and never cleared here.
     * prepareRetry uses it as the target of a technical reversal. Report, print and activation
     * requests use their own UIDs and leave it unchanged.
     */
    var lastStartedOperationUid: String? = null
        private set

    /**
     * A one-shot handler. prepareRetry sets it, and the technical reversal branch of paymentResult
     * calls it once and then sets it back to null.
     */
    var onTechReversalComplete: (() -> Unit)? = null

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.PBF

    /**
     * Does not talk to the terminal. It only stores the settings and callbacks, reads
     * PRINT_RECEIPT and returns the same instance. It does not set requestContext, so the caller
     * must assign that separately before requesting anything.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onQr: ((String, Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        this.onQr = onQr
        // Missing or empty means true. Other values go through toBoolean, so "TRUE" or "true"
        // turns printing on and "yes" or "0" turns it off.
        this.printReceipt = settings["PRINT_RECEIPT"]?.takeIf { it.isNotEmpty() }?.toBoolean() ?: true

        return this
    }

    /**
     * This provider has no configurable connection parameters, whatever params holds.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        return emptyList()
    }

    /**
     * Starts a sale. The result comes back through paymentResult under REQUEST_CODE_PAYMENT, where
     * paymentAmount is used again to fill the TransactionInfo, so a second payment before the
     * first reply would overwrite it.
     */
    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        paymentAmount = amount
        // The UID is stored in lastStartedOperationUid while the request is being built, so a
        // timeout reply can later be tech-reversed by this same UID. The amount is converted by
        // MathUtils.toCents and sent as a string.
        val inputData = RequestWrapper(
            PaymentRequest(
                uid = UUID.randomUUID().toString().also { uid ->
                    lastStartedOperationUid = uid
                },
                currency = "643",
                amount = MathUtils.toCents(amount).toString()
            )
        ).toJson()

        logInfo("=== НАЧАЛО ОПЕРАЦИИ ОПЛАТЫ ===")
        logInfo("Сумма: $amount")
        logInfo("Валюта: 643 (RUB)")
        logInfo("UID операции: $lastStartedOperationUid")
        logRequest("PAYMENT", inputData, REQUEST_CODE_PAYMENT)

        // startActivityForResult routes the terminal app's reply back to paymentResult, through
        // the host activity, with REQUEST_CODE_PAYMENT.
        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_PAYMENT)
        }
    }

    /**
     * Reports the terminal as reachable without sending any request to it.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    override fun abortTransaction() {}

    /**
     * Chooses one of three requests. PBF_USE_CUSTOMER_REVERSAL is read from params, not from
     * settings; a missing value or anything toBoolean does not accept means false. The payment
     * method stored by the payment branch of paymentResult under the pbf_payment_method key
     * decides between SBP_REFUND and CANCEL.
     */
    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {
        // Проверяем настройку использования пользовательской отмены
        val useCustomerReversal = params["PBF_USE_CUSTOMER_REVERSAL"]?.toBoolean() ?: false

        // The refund result later reads paymentAmount, so the refund TransactionInfo shows the
        // amount passed here, not the one from the original payment.
        paymentAmount = amount

        // Проверяем на наличие additional, содержащий pbf_payment_method == "QR", чтобы определить,
        // будет ли использоваться SBP_REFUND вместо CANCEL
        val isQrPayment = transactionInfo.additional
            ?.get("pbf_payment_method")
            ?.takeIf { it.equals("qr", ignoreCase = true) } != null

        // Worked cases. With PBF_USE_CUSTOMER_REVERSAL "false" or absent, the request is always
        // REFUND (399), even for QR. With "true" and a stored method of "QR" or "qr", it is
        // SBP_REFUND (396). With "true" and any other or no method, it is CANCEL (349).
        val operationType = when {
            !useCustomerReversal -> "ВОЗВРАТА"  // Обычный возврат через REFUND
            isQrPayment -> "ВОЗВРАТА СБП"       // Возврат QR-платежа через SBP_REFUND
            else -> "ПОЛЬЗОВАТЕЛЬСКОЙ ОТМЕНЫ"   // Возврат безналичного платежа через CANCEL
        }

        logInfo("=== НАЧАЛО ОПЕРАЦИИ $operationType ===")
        logInfo("Сумма: $amount")
        logInfo("Валюта: 643 (RUB)")
        // transactionId holds the referenceNumber that the payment result stored, so the original
        // RRN is passed on as referenceNumber in every reversal request below.
        logInfo("Reference Number (RRN): ${transactionInfo.transactionId ?: "не указан"}")

        // A fresh UID replaces the payment's UID. If this reversal then replies with a timeout,
        // prepareRetry tech-reverses the reversal itself, not the original payment.
        lastStartedOperationUid = UUID.randomUUID().toString()

        Intent(ACTION).also { intent ->
            if (useCustomerReversal) {
                // If transactionId is null, referenceNumber is sent as null. The three request
                // beans differ only in type; the uid, currency and amount in cents are built the
                // same way.
                val inputData = if (isQrPayment) {
                    // SBP_REFUND для QR-платежей
                    RequestWrapper(
                        SbpRefundRequest(
                            uid = lastStartedOperationUid.orEmpty(),
                            currency = "643",
                            amount = MathUtils.toCents(amount).toString(),
                            referenceNumber = transactionInfo.transactionId
                        )
                    ).toJson()
                } else {
                    // CANCEL для безналичных платежей
                    RequestWrapper(
                        CustomerReversalRequest(
                            uid = lastStartedOperationUid.orEmpty(),
                            currency = "643",
                            amount = MathUtils.toCents(amount).toString(),
                            referenceNumber = transactionInfo.transactionId
                        )
                    ).toJson()
                }
                intent.putExtra(EXTRA_INPUT_DATA, inputData)
                logInfo("UID операции: $lastStartedOperationUid")
                // The request code is the only thing that tells paymentResult which reversal kind
                // came back; all three share one result branch there.
                val requestCode = if (isQrPayment) REQUEST_CODE_SBP_REFUND else REQUEST_CODE_CUSTOMER_REVERSAL
                val operationName = if (isQrPayment) "SBP_REFUND" else "CANCEL"
                logRequest(operationName, inputData, requestCode)
                requestContext!!.activity!!.startActivityForResult(intent, requestCode)
            } else {
                // Используем обычный refund
                val inputData = RequestWrapper(
                    RefundRequest(
                        uid = lastStartedOperationUid.orEmpty(),
                        currency = "643",
                        amount = MathUtils.toCents(amount).toString(),
                        referenceNumber = transactionInfo.transactionId
                    )
                ).toJson()
                intent.putExtra(EXTRA_INPUT_DATA, inputData)
                logInfo("UID операции: $lastStartedOperationUid")
                logRequest("REFUND", inputData, REQUEST_CODE_REFUND)
                // Plain REFUND uses its own request code but is handled in the same result branch
                // as the other two.
                requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_REFUND)
            }
        }
    }

    /**
     * Sends the same CLOSE_BATCH request whatever reportType is; reportType appears only in the
     * log. Its UID is not stored in lastStartedOperationUid, and a failed batch close is reported
     * through onFail with no technical reversal.
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        val closeBatchRequest = CloseBatchRequest(
            uid = UUID.randomUUID().toString()
        )
        val inputData = RequestWrapper(closeBatchRequest).toJson()
        logInfo("=== НАЧАЛО ОПЕРАЦИИ СВЕРКИ ИТОГОВ ===")
        logInfo("Тип отчета: $reportType")
        logRequest("CLOSE_BATCH", inputData, REQUEST_CODE_RECONCILIATION)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_RECONCILIATION)
        }
    }

    /**
     * Fixed vendor data; the terminal is not asked for anything.
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            "PBF",
            "Терминал",
            "-"
        )
    }

    /**
     * Логирует информацию для отладки
     */
    private fun logInfo(message: String) {
        // Does nothing if requestContext or its onInfoLog is null, so logging never throws.
        requestContext?.onInfoLog?.invoke("PBF_LOG: $message")
    }

    /**
     * Сообщает об ошибке операции через onFail
     */
    private fun error(code: String?, description: String?) {
        // Null parts are printed as "null": code "05" with no description gives "Ошибка 05: null".
        onFail?.invoke(RuntimeException(), "Ошибка $code: $description")
    }

    /**
     * Логирует запрос к терминалу
     */
    private fun logRequest(operation: String, data: String?, requestCode: Int) {
        logInfo(">>> ЗАПРОС К ТЕРМИНАЛУ")
        logInfo(">>> Операция: $operation")
        logInfo(">>> Request Code: $requestCode")
        logInfo(">>> Данные запроса: $data")
        // A new SimpleDateFormat is built for each call, so it is not shared between threads. The
        // time uses the device's default time zone.
        logInfo(">>> Время запроса: ${java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(java.util.Date())}")
    }

    /**
     * Логирует ответ от терминала
     */
    private fun logResponse(
        operation: String,
        data: String,
        requestCode: Int,
        responseCode: String?,
        responseDescription: String?
    ) {
        // Mirrors logRequest, so each request and reply pair can be matched in the log by
        // operation name and request code.
        logInfo("<<< ОТВЕТ ОТ ТЕРМИНАЛА")
        logInfo("<<< Операция: $operation")
        logInfo("<<< Request Code: $requestCode")
        logInfo("<<< Response Code: ${responseCode ?: "N/A"}")
        logInfo("<<< Response Description: ${responseDescription ?: "N/A"}")
        logInfo("<<< Данные ответа: $data")
        logInfo("<<< Время ответа: ${java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(java.util.Date())}")
    }

    /**
     * Dispatches on the request code set when the intent was started. A code not listed here is
     * ignored without any callback. resultCode is only logged: success or failure is decided only
     * by responseCode equal to "0" in the parsed JSON.
     */
    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
        // A missing output extra becomes an empty string and is still handed to Gson.
        val outputData = data.getStringExtra(EXTRA_OUTPUT_DATA).orEmpty()

        when (requestCode) {
            REQUEST_CODE_PAYMENT -> {
                logInfo("=== ПОЛУЧЕН РЕЗУЛЬТАТ ОПЕРАЦИИ ОПЛАТЫ ===")
                logInfo("Result Code: $resultCode")
                
                // Each branch parses with the wrapper type that matches its request and reads only
                // its response field.
                val response = gson.fromJson(outputData, PaymentResponseWrapper::class.java).response
                logResponse("PAYMENT", outputData, requestCode, response.responseCode, response.responseDescription)
                
                // Any code other than the string "0" counts as failure, including "00" or a null
                // code.
                if (response.responseCode == "0") {
                    logInfo(">>> ОПЕРАЦИЯ ОПЛАТЫ УСПЕШНА")
                    logInfo("UID операции: ${response.uid}")
                    logInfo("Reference Number (RRN): ${response.referenceNumber ?: "не указан"}")
                    logInfo("Терминал: ${response.cardAcceptorTerminal ?: "не указан"}")
                    logInfo("Дата/время транзакции: ${response.transactionDateTime ?: "не указана"}")
                    logInfo("Наличие receiptData: ${if (response.receiptData != null) "да (${response.receiptData.length} символов)" else "нет"}")
                    
                    // Records the RRN as transactionId and, when the reply names one, the payment
                    // method under PBF_PAYMENT_METHOD. revert reads this to pick SBP_REFUND for QR
                    // payments.
                    val transactionInfo = TransactionInfo(
                        OperationStatus.SUCCESS
                    ).apply {
                        cardTerminalProvider = CardTerminalProvider.PBF
                        provider = CardTerminalProvider.PBF.name
                        refund = false
                        transactionId = response.referenceNumber
                        this@PbfProtocol.paymentAmount?.let { amount = it }
                        // Сохраняем paymentMethod для дальнейшего использования в методе отмены
                        response.paymentMethod?.let { paymentMethod ->
                            additional = mapOf(PBF_PAYMENT_METHOD to paymentMethod)
                        }
                    }
                    
                    // Формируем слип-чек для журнала
                    logInfo(">>> Формирование слип-чека...")
                    // In this branch the summary text is only logged. slipsList can receive only
                    // the terminal's decoded receipt, so a payment holds at most one slip.
                    val slipText = slipToString(
                        response.operation,
                        response.uid,
                        response.responseCode,
                        response.responseDescription,
                        response.cardAcceptorTerminal,
                        response.referenceNumber,
                        response.transactionDateTime,
                        this@PbfProtocol.paymentAmount
                    )
                    val slipsList = mutableListOf<String>()
                    if (!slipText.isNullOrEmpty()) {
                        logInfo("Слип-чек (краткий)")
                        logInfo(slipText)
                    }
                    
                    // Обрабатываем receiptData от терминала и добавляем полученный слип в список
                    logInfo(">>> Обработка receiptData от терминала...")
                    // The result is either an "IMAGE:"-prefixed copy of the raw Base64 data or the
                    // decoded receipt text. No receiptFormat is passed, so text decodes as Base64
                    // in cp1251.
                    val processedReceiptData = processReceiptData(response.receiptData)
                    if (processedReceiptData != null) {
                        slipsList.add(processedReceiptData)
                        logInfo(">>> receiptData успешно обработан")
                    } else {
                        logInfo(">>> receiptData отсутствует или не обработан")
                    }
                    
                    // Сохраняем список слипов в transactionInfo
                    if (slipsList.isNotEmpty()) {
                        // When nothing was decoded, slips is left as TransactionInfo set it.
                        transactionInfo.slips = slipsList
                        logInfo(">>> Добавлено слипов: ${slipsList.size}")
                    }
                    
                    // Если включена печать и в ответе PBF содержится чек покупки, приступаем к печати чека
                    if (response.receiptData != null && printReceipt) {
                        logInfo(">>> Запуск печати слип-чека...")
                        // The result is parked and reportPrintResult is raised, so onSuccess fires
                        // from the print-slip branch once the print reply arrives, whether or not
                        // printing succeeded.
                        localTransactionInfo = transactionInfo
                        reportPrintResult = true
                        // The raw receiptData is sent back for printing, not the decoded text.
                        printSlip(response.receiptData)
                    } else {
                        logInfo(">>> Печать чека пропущена (receiptData: ${response.receiptData != null}, printReceipt: $printReceipt)")
                        // Уведомляем об успешной оплате
                        requestContext?.onMessage?.invoke("Операция завершена")
                        // Success is reported only here when no print is started; the two paths
                        // are exclusive, so each payment reply calls onSuccess at most once.
                        onSuccess?.invoke(transactionInfo, null)
                    }
                } else {
                    logInfo(">>> ОПЕРАЦИЯ ОПЛАТЫ ЗАВЕРШИЛАСЬ С ОШИБКОЙ")
                    logInfo(">>> Код ошибки: ${response.responseCode}")
                    logInfo(">>> Описание ошибки: ${response.responseDescription}")

                    // The match is case-sensitive: "Connection timeout" starts a technical
                    // reversal first, while "TIMEOUT" or "Timed out" goes straight to onFail.
                    val retry = response.responseDescription?.contains("timeout") == true

                    if (retry) {
                        // onFail is put off until the technical reversal reply arrives, or runs at
                        // once if no operation UID has been recorded.
                        prepareRetry {
                            error(response.responseCode, response.responseDescription)
                        }
                    } else {
                        error(response.responseCode, response.responseDescription)
                    }
                }
            }

            // All three reversal kinds share one reply format and one handling path. Only the
            // names used in logs differ.
            REQUEST_CODE_REFUND, REQUEST_CODE_CUSTOMER_REVERSAL, REQUEST_CODE_SBP_REFUND -> {
                val isCustomerReversal = requestCode == REQUEST_CODE_CUSTOMER_REVERSAL
                val isSbpRefund = requestCode == REQUEST_CODE_SBP_REFUND
                val operationName = when {
                    isSbpRefund -> "ВОЗВРАТА СБП"
                    isCustomerReversal -> "ПОЛЬЗОВАТЕЛЬСКОЙ ОТМЕНЫ"
                    else -> "ВОЗВРАТА"
                }

                logInfo("=== ПОЛУЧЕН РЕЗУЛЬТАТ ОПЕРАЦИИ $operationName ===")
                logInfo("Result Code: $resultCode")

                // RefundResponseWrapper is used for REFUND, CANCEL and SBP_REFUND replies alike.
                val response = gson.fromJson(outputData, RefundResponseWrapper::class.java).response
                logResponse(
                    if (isSbpRefund) "SBP_REFUND"
                    else if (isCustomerReversal) "CUSTOMER_CANCEL"
                    else "REFUND",
                    outputData, requestCode, response.responseCode, response.responseDescription
                )

                if (response.responseCode == "0") {
                    logInfo(">>> ОПЕРАЦИЯ $operationName УСПЕШНА")
                    logInfo("UID операции: ${response.uid}")
                    logInfo("Reference Number (RRN): ${response.referenceNumber ?: "не указан"}")
                    logInfo("Терминал: ${response.cardAcceptorTerminal ?: "не указан"}")
                    logInfo("Дата/время транзакции: ${response.transactionDateTime ?: "не указана"}")
                    logInfo("Наличие receiptData: ${if (response.receiptData != null) "да (${response.receiptData.length} символов)" else "нет"}")

                    // originalTransaction is a new, empty SUCCESS TransactionInfo, not the
                    // transactionInfo given to revert. The amount comes from paymentAmount, which
                    // revert set.
                    val transactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                        cardTerminalProvider = CardTerminalProvider.PBF
                        provider = CardTerminalProvider.PBF.name
                        refund = true
                        originalTransaction = TransactionInfo(
                            OperationStatus.SUCCESS
                        )
                        transactionId = response.referenceNumber
                        this@PbfProtocol.paymentAmount?.let { amount = it }
                    }

                    // Формируем и сохраняем слип в transactionInfo
                    logInfo(">>> Формирование слип-чека...")
                    // Unlike the payment branch, the summary is added to slips here, so a refund
                    // can carry two slips: the summary first, then the terminal's decoded receipt.
                    val slipText = slipToString(
                        response.operation, response.uid, response.responseCode, response.responseDescription,
                        response.cardAcceptorTerminal, response.referenceNumber, response.transactionDateTime, paymentAmount
                    )
                    val slipsList = mutableListOf<String>()
                    if (!slipText.isNullOrEmpty()) {
                        logInfo("Слип-чек (краткий)")
                        logInfo(slipText)
                        slipsList.add(slipText)
                    }

                    // Обрабатываем receiptData от терминала
                    logInfo(">>> Обработка receiptData от терминала...")
                    val processedReceiptData = processReceiptData(response.receiptData)
                    if (processedReceiptData != null) {
                        slipsList.add(processedReceiptData)
                        logInfo(">>> receiptData успешно обработан")
                    } else {
                        logInfo(">>> receiptData отсутствует или не обработан")
                    }

                    // Сохраняем список слипов в transactionInfo
                    if (slipsList.isNotEmpty()) {
                        transactionInfo.slips = slipsList
                        logInfo(">>> Добавлено слипов: ${slipsList.size}")
                    }

                    // Если включена печать и в ответе PBF содержится чек возврата
                    if (response.receiptData != null && printReceipt) {
                        logInfo(">>> Запуск печати слип-чека...")
                        // Same deferral as for payments: onSuccess for the refund comes from the
                        // print-slip branch.
                        localTransactionInfo = transactionInfo
                        reportPrintResult = true
                        printSlip(response.receiptData)
                    } else {
                        logInfo(">>> Печать чека пропущена (receiptData: ${response.receiptData != null}, printReceipt: $printReceipt)")
                        // Уведомляем об успешном возврате
                        requestContext?.onMessage?.invoke("Операция завершена")
                        onSuccess?.invoke(transactionInfo, null)
                    }
                } else {
                    logInfo(">>> ОПЕРАЦИЯ $operationName ЗАВЕРШИЛАСЬ С ОШИБКОЙ")
                    logInfo(">>> Код ошибки: ${response.responseCode}")
                    logInfo(">>> Описание ошибки: ${response.responseDescription}")

                    // The same case-sensitive "timeout" check as for payments. Because revert
                    // replaced lastStartedOperationUid, the reversal is aimed at this refund's
                    // UID.
                    val retry = response.responseDescription?.contains("timeout") == true

                    if (retry) {
                        prepareRetry {
                            error(response.responseCode, response.responseDescription)
                        }
                    } else {
                        error(response.responseCode, response.responseDescription)
                    }
                }
            }

            // A batch close never calls onSuccess. Success is shown only through onMessage, and
            // failure goes to onFail.
            REQUEST_CODE_RECONCILIATION -> {
                logInfo("=== ПОЛУЧЕН РЕЗУЛЬТАТ ОПЕРАЦИИ СВЕРКИ ИТОГОВ ===")
                logInfo("Result Code: $resultCode")
                
                val response = gson.fromJson(outputData, CloseBatchResponseWrapper::class.java).response
                logResponse("CLOSE_BATCH", outputData, requestCode, response.responseCode, response.responseDescription)
                
                if (response.responseCode == "0") {
                    logInfo(">>> ОПЕРАЦИЯ СВЕРКИ ИТОГОВ УСПЕШНА")
                    logInfo("UID операции: ${response.uid}")
                    logInfo("Дата/время транзакции: ${response.transactionDateTime ?: "не указана"}")
                    logInfo("Наличие receiptData: ${if (response.receiptData != null) "да (${response.receiptData.length} символов)" else "нет"}")
                    logInfo(">>> Формирование слип-чека...")
                    
                    // Формируем слип-чек для журнала
                    val slipText = slipToString(
                        response.operation,
                        response.uid,
                        response.responseCode,
                        response.responseDescription,
                        transactionDateTime = response.transactionDateTime
                    )
                    if (!slipText.isNullOrEmpty()) {
                        logInfo("Слип-чек (краткий)")
                        logInfo(slipText)
                    }

                    logInfo(">>> Обработка receiptData от терминала...")
                    // The decoded receipt is only logged here; it is not stored or passed to any
                    // callback.
                    val processedReceiptData = processReceiptData(response.receiptData)
                    if (processedReceiptData != null) {
                        logInfo(">>> receiptData успешно обработан")
                    } else {
                        logInfo(">>> receiptData отсутствует или не обработан")
                    }

                    // Если включена печать и в ответе PBF содержится чек (отчет)
                    if (response.receiptData != null && printReceipt) {
                        logInfo(">>> Запуск печати слип-чека...")
                        // The print-slip result of a batch close does not report a transaction.
                        reportPrintResult = false
                        // The success message below is sent right away, even while the print is
                        // still pending.
                        printSlip(response.receiptData)
                    } else {
                        logInfo(">>> Печать чека пропущена (receiptData: ${response.receiptData != null}, printReceipt: $printReceipt)")
                    }
                    // Уведомляем об успешной сверке итогов
                    requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
                } else {
                    // There is no timeout check here: every failed batch close goes straight to
                    // onFail without a technical reversal.
                    logInfo(">>> ОПЕРАЦИЯ СВЕРКИ ИТОГОВ ЗАВЕРШИЛАСЬ С ОШИБКОЙ")
                    logInfo(">>> Код ошибки: ${response.responseCode}")
                    logInfo(">>> Описание ошибки: ${response.responseDescription}")
                    onFail?.invoke(
                        RuntimeException(),
                        "Ошибка ${response.responseCode}: ${response.responseDescription}"
                    )
                }
            }
            // Print errors are only logged and never reach onFail. Whatever responseCode says, the
            // deferred payment or refund is reported as successful below.
            REQUEST_CODE_PRINT_SLIP -> {
                logInfo("=== ПОЛУЧЕН РЕЗУЛЬТАТ ОПЕРАЦИИ ПЕЧАТИ СЛИП-ЧЕКА ===")
                logInfo("Result Code: $resultCode")
                
                val response = gson.fromJson(outputData, PrintReceiptResponseWrapper::class.java).response
                logResponse("PRINT_SLIP", outputData, requestCode, response.responseCode, response.responseDescription)
                
                if (response.responseCode == "0") {
                    logInfo(">>> ПЕЧАТЬ СЛИП-ЧЕКА УСПЕШНА")
                    logInfo("UID операции: ${response.uid}")
                    // Уведомляем об успешной печати слип-чека
                    requestContext?.onMessage?.invoke("Операция завершена")
                } else {
                    logInfo(">>> ПЕЧАТЬ СЛИП-ЧЕКА ЗАВЕРШИЛАСЬ С ОШИБКОЙ")
                    logInfo(">>> Код ошибки: ${response.responseCode}")
                    logInfo(">>> Описание ошибки: ${response.responseDescription}")
                    // Логируем ошибку печати
                    logInfo("Ошибка печати слип-чека ${response.responseCode}: ${response.responseDescription}")
                }
                
                // This reports the stored transaction only after a payment or refund print. A
                // reconciliation or activation print reports nothing here.
                if (reportPrintResult) {
                    // reportPrintResult is not reset after this call, so it keeps its last value
                    // until the next payment, refund, reconciliation or activation sets it.
                    onSuccess?.invoke(localTransactionInfo, null)
                }
            }

            // Shared by all four activation requests, which use the same request code; this branch
            // cannot tell which activation type came back.
            REQUEST_CODE_ACTIVATE -> {
                logInfo("=== ПОЛУЧЕН РЕЗУЛЬТАТ ОПЕРАЦИИ АКТИВАЦИИ ===")
                logInfo("Result Code: $resultCode")
                
                val response = gson.fromJson(outputData, ActivateResponseWrapper::class.java).response
                logResponse("ACTIVATE", outputData, requestCode, response.responseCode, response.responseDescription)
                
                if (response.responseCode == "0") {
                    logInfo(">>> ОПЕРАЦИЯ АКТИВАЦИИ УСПЕШНА")
                    logInfo("Наличие receiptData: ${if (response.receiptData != null) "да (${response.receiptData.length} символов)" else "нет"}")
                    logInfo("Формат receiptData: ${response.receiptFormat ?: "не указан"}")
                    
                    // Обрабатываем receiptData от терминала
                    logInfo(">>> Обработка receiptData от терминала...")
                    // Only activation passes the reply's receiptFormat. The other branches use the
                    // cp1251 default of decodeReceiptData.
                    val processedReceiptData = processReceiptData(response.receiptData, response.receiptFormat)
                    if (processedReceiptData != null) {
                        logInfo("Чек активации")
                        logInfo(">>> receiptData успешно обработан")
                    } else {
                        logInfo(">>> receiptData отсутствует или не обработан")
                    }

                    // Если включена печать и в ответе PBF содержится чек активации, печатаем его
                    if (response.receiptData != null && printReceipt) {
                        logInfo(">>> Запуск печати чека активации...")
                        // Activation reports through onSuccess right away below, so the print
                        // reply must not report anything more.
                        reportPrintResult = false
                        printSlip(response.receiptData)
                    } else {
                        logInfo(">>> Печать чека пропущена (receiptData: ${response.receiptData != null}, printReceipt: $printReceipt)")
                    }
                    // Уведомляем об успешной активации
                    val successMessage = response.responseDescription ?: "Операция активации успешно завершена"
                    // The terminal's own description, when present, is shown as the success
                    // message.
                    requestContext?.onMessage?.invoke(successMessage)
                    // Carries only the provider fields: no amount, transactionId or slips.
                    val activationTerminalTransactionInfo = TransactionInfo(OperationStatus.SUCCESS).apply {
                        cardTerminalProvider = CardTerminalProvider.PBF
                        provider = CardTerminalProvider.PBF.name
                    }
                    onSuccess?.invoke(activationTerminalTransactionInfo, null)
                } else {
                    logInfo(">>> ОПЕРАЦИЯ АКТИВАЦИИ ЗАВЕРШИЛАСЬ С ОШИБКОЙ")
                    logInfo(">>> Код ошибки: ${response.responseCode}")
                    logInfo(">>> Описание ошибки: ${response.responseDescription ?: "не указано"}")

                    // With a description: "Ошибка 12: <description>". Without one: "Ошибка
                    // активации: 12".
                    val errorMessage = response.responseDescription?.let { description ->
                        "Ошибка ${response.responseCode}: $description"
                    } ?: "Ошибка активации: ${response.responseCode}"

                    onFail?.invoke(RuntimeException(), errorMessage)
                }
            }

            // Reached only after startTechReversal, which prepareRetry starts.
            REQUEST_CODE_TECH_REVERSAL -> {
                logInfo("=== ПОЛУЧЕН РЕЗУЛЬТАТ ОПЕРАЦИИ ТЕХНИЧЕСКОЙ ОТМЕНЫ ===")
                logInfo("Result Code: $resultCode")

                // Any exception while parsing or reading the reply is only logged, so the pending
                // callback below still runs and the deferred error still reaches onFail.
                try {
                    val response = gson.fromJson(outputData, TechReversalResponseWrapper::class.java).response
                    logResponse(
                        "TECHREVERSAL",
                        outputData,
                        requestCode,
                        response.responseCode,
                        response.responseDescription
                    )

                    if (response.responseCode == "0") {
                        logInfo(">>> ТЕХНИЧЕСКАЯ ОТМЕНА УСПЕШНА")
                    } else {
                        logInfo(">>> ТЕХНИЧЕСКАЯ ОТМЕНА ЗАВЕРШИЛАСЬ С КОДОМ: ${response.responseCode} - ${response.responseDescription}")
                    }
                } catch (e: Exception) {
                    logInfo(">>> Ошибка разбора ответа технической отмены: ${e.message}")
                }

                // Runs whether the reversal succeeded, failed or could not be parsed. Clearing it
                // afterwards stops a later reversal reply from calling the same handler again.
                onTechReversalComplete?.invoke()
                onTechReversalComplete = null
            }
        }
    }

    /**
     * Nothing is released here because no connection or resource stays open between intents.
     */
    override fun close() {}

    /**
     * Декодирует receiptData в строку согласно формату receiptFormat
     * @param receiptData строка с данными чека (может быть Base64, HEX и т.д.)
     * @param receiptFormat формат данных (base64_cp1251, cp1251, base64_utf8, utf8, hex_cp1251, hex_utf8)
     * @return декодированная строка или null
     */
    private fun decodeReceiptData(receiptData: String?, receiptFormat: String?): String? {
        // Null or empty input returns null before any format is checked.
        if (receiptData.isNullOrEmpty()) return null


        return try {
            // A null format falls back to cp1251, which is the case for payment, refund and
            // reconciliation replies.
            val format = receiptFormat ?: "cp1251" // По умолчанию cp1251
            // The match ignores case, so "BASE64_UTF8" and "base64_utf8" take the same branch.
            when (format.lowercase()) {
                "base64_cp1251", "cp1251" -> {
                    // Данные в cp1251 также передаются в Base64
                    val bytes = Base64.decode(receiptData, Base64.DEFAULT)
                    // Both "cp1251" and "base64_cp1251" are read as Base64 first, then converted
                    // to text as Windows-1251.
                    String(bytes, charset("Windows-1251"))
                }

                "base64_utf8", "utf8" -> {
                    val bytes = Base64.decode(receiptData, Base64.DEFAULT)
                    // Both "utf8" and "base64_utf8" are read as Base64 first, then converted to
                    // text as UTF-8.
                    String(bytes, Charsets.UTF_8)
                }

                "base64_bmp" -> {
                    // BMP изображение не декодируется как текст
                    logInfo("Получен слип-чек в формате BMP (изображение)")
                    // Returning null makes processReceiptData report no receipt for this format,
                    // unless its image check has already recognised the data.
                    null
                }

                "hex_cp1251" -> {
                    // HEX кодировка в CP1251
                    val bytes = receiptData.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                    // Each pair of hex digits becomes one byte: "0A1F" gives the bytes 0x0A and
                    // 0x1F. An odd-length string leaves a one-digit last chunk, and non-hex
                    // characters throw; that exception is caught below and the method returns
                    // null.
                    String(bytes, charset("Windows-1251"))
                }

                "hex_utf8" -> {
                    // HEX кодировка в UTF-8
                    val bytes = receiptData.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                    String(bytes, Charsets.UTF_8)
                }

                else -> {
                    // Неизвестный формат - пробуем Base64 -> CP1251
                    logInfo("Неизвестный формат receiptFormat: $format, используем cp1251")
                    // An unrecognised format is handled like cp1251, with the unknown name logged.
                    val bytes = Base64.decode(receiptData, Base64.DEFAULT)
                    String(bytes, charset("Windows-1251"))
                }
            }
        } catch (e: Exception) {
            // Any decoding or charset failure gives null, and the caller then treats the receipt
            // as absent.
            logInfo("Ошибка декодирования receiptData: ${e.message}")
            null
        }
    }

    /**
     * Проверяет, является ли receiptData изображением (BMP)
     * @param receiptData строка с данными чека
     * @return маркер "IMAGE:" с исходными данными, если это изображение, иначе null
     */
    private fun decodeReceiptImage(receiptData: String?): String? {
        // Null or empty input returns null without any Base64 decoding.
        if (receiptData.isNullOrEmpty()) return null

        return try {
            // Проверяем, является ли это BMP изображением
            val bytes = Base64.decode(receiptData, Base64.DEFAULT)
            // More than two bytes are required, and the first two must match the signature values.
            // The returned marker wraps the original Base64 text, not the decoded bytes.
            if (bytes.size > 2 && bytes[0].toInt() == 66 && bytes[1].toInt() == 77) { // BM signature
                logInfo("Обнаружено BMP изображение чека, размер: ${bytes.size} байт")
                "IMAGE:$receiptData" // Маркер для обработки изображения
            } else {
                logInfo("Неизвестный формат изображения")
                // Data that decodes but lacks the signature, which includes ordinary text
                // receipts, returns null so the caller goes on to text decoding.
                null
            }
        } catch (e: Exception) {
            // Input that is not valid Base64 also returns null here instead of throwing.
            logInfo("Ошибка декодирования изображения: ${e.message}")
            null
        }
    }

    /**
     * Обрабатывает receiptData от терминала:
     * - Если это изображение (BMP) - возвращает специальный маркер для обработки
     * - Если нет - декодирует как строку
     */
    private fun processReceiptData(receiptData: String?, receiptFormat: String? = null): String? {
        // Null or empty receiptData returns null at once, without any logging.
        if (receiptData.isNullOrEmpty()) return null

        // Сначала проверяем на изображение
        val imageMarker = decodeReceiptImage(receiptData)
        // The image check runs first for every input, whatever receiptFormat says; text decoding
        // is tried only when it returns null.
        if (imageMarker != null) {
            return imageMarker
        }

        // Затем декодируем как текстовые данные
        val decodedString = decodeReceiptData(receiptData, receiptFormat)
        // An empty decoded string is treated as no receipt and gives null.
        if (!decodedString.isNullOrEmpty()) {
            logInfo("Слип-чек (от терминала)")
            logInfo(decodedString)
            return decodedString
        }

        return null
    }

    /**
     * Отправляет терминалу запрос на печать слип-чека из receiptData
     */
    private fun printSlip(receiptData: String) {
        // The print request's UID is not stored in lastStartedOperationUid, so a later technical
        // reversal still targets the payment or refund and not this print.
        val uid = UUID.randomUUID().toString()
        val printReceiptRequest = PrintReceiptRequest(
            uid = uid,
            receiptData = receiptData
        )
        val inputData = RequestWrapper(printReceiptRequest).toJson()
        
        logInfo("=== НАЧАЛО ОПЕРАЦИИ ПЕЧАТИ СЛИП-ЧЕКА ===")
        logInfo("UID: ${printReceiptRequest.uid}")
        logInfo("Размер receiptData: ${receiptData.length} символов")
        // The reply returns under REQUEST_CODE_PRINT_SLIP. That branch reads reportPrintResult, so
        // callers set it before calling this method.
        logRequest("PRINT_SLIP", inputData, REQUEST_CODE_PRINT_SLIP)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_PRINT_SLIP)
        }
    }

    /**
     * Формирует краткую информацию по операции в текстовом формате.
     *
     * @return Строка с основными деталями операции.
     */
    private fun slipToString(
        operation: String?,
        uid: String?,
        responseCode: String?,
        responseDescription: String?,
        cardAcceptorTerminal: String? = null,
        referenceNumber: String? = null,
        transactionDateTime: String? = null,
        amount: BigDecimal? = null
    ): String {
        // Builds a fixed-width text summary. Null fields among operation, uid and the response
        // fields print as "null"; the optional fields are left out when null.
        val sb = StringBuilder()
        try {
            sb.apply {
                appendLine()
                appendLine("========================================")
                appendLine("         *** СЛИП-ЧЕК ОПЕРАЦИИ ***      ")
                appendLine("========================================")
                // "%-25s" pads the label with spaces to 25 characters, so every value starts in
                // the same column: "ОПЕРАЦИЯ:" is followed by 16 spaces plus the separator space.
                appendLine(String.format("%-25s %s", "ОПЕРАЦИЯ:", operation))
                appendLine(String.format("%-25s %s", "УНИК. ID ОПЕРАЦИИ:", uid))
                appendLine("----------------------------------------")
                appendLine(String.format("%-25s %s", "КОД ОТВЕТА:", responseCode))
                appendLine(String.format("%-25s %s", "ОПИСАНИЕ ОТВЕТА:", responseDescription))
                appendLine("----------------------------------------")
                if (cardAcceptorTerminal != null) {
                    appendLine(String.format("%-25s %s", "ТЕРМИНАЛ:", cardAcceptorTerminal))
                }
                if (referenceNumber != null) {
                    appendLine(String.format("%-25s %s", "RRN (O):", referenceNumber))
                }
                if (transactionDateTime != null) {
                    // Конвертируем timestamp в читаемый формат
                    val dateTimeText = try {
                        // A numeric value is read as milliseconds since the epoch and shown in the
                        // device time zone. Text such as "abc" fails toLong and is shown
                        // unchanged.
                        val timestamp = transactionDateTime.toLong()
                        java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(java.util.Date(timestamp))
                    } catch (e: Exception) {
                        // Если не удалось распарсить, отображаем как есть
                        transactionDateTime
                    }
                    appendLine(String.format("%-25s %s", "ДАТА ОПЕРАЦИИ:", dateTimeText))
                }
                if (amount != null) {
                    // Форматируем сумму в рублях
                    val amountInRubles = amount
                    // Two decimals with the default locale's grouping: 1234.5 becomes "1,234.50"
                    // in an English locale and may use other separators in other locales.
                    val amountText = String.format("%,.2f", amountInRubles)
                    appendLine("----------------------------------------")
                    appendLine(String.format("%-25s %s ₽", "СУММА:", amountText))
                }
                appendLine("========================================")
            }
        } catch (e: Exception) {
            // On an exception the partly built text is still returned, so the result is never
            // null.
            logInfo("Ошибка формирования слипа ${e.message}")
        }
        return sb.toString()
    }

    /**
     * Выполняет техническую отмену последней начатой операции и после её завершения вызывает onComplete.
     * Если начатой операции нет, onComplete вызывается сразу.
     */
    fun prepareRetry(onComplete: () -> Unit) {
        // The UID of the last payment or revert is used. An empty or null value means nothing to
        // reverse.
        val lastUid = lastStartedOperationUid.orEmpty()
        if (lastUid.isNotEmpty()) {
            onTechReversalComplete = onComplete
            // The handler must be stored before the intent starts, because the reversal branch of
            // paymentResult reads it when the reply arrives.
            startTechReversal(lastUid)
        } else {
            // With no recorded operation, onComplete runs right away on the caller's thread.
            onComplete.invoke()
        }
    }

    /**
     * The reversal names the earlier operation only by its UID; no amount or reference number is
     * sent.
     */
    private fun startTechReversal(uid: String) {
        val techReversalRequest = TechReversalRequest(uid = uid)
        val inputData = RequestWrapper(techReversalRequest).toJson()

        logInfo("=== НАЧАЛО ОПЕРАЦИИ ТЕХНИЧЕСКОЙ ОТМЕНЫ ===")
        logInfo("UID отменяемой операции: $uid")
        logRequest("TECHREVERSAL", inputData, REQUEST_CODE_TECH_REVERSAL)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_TECH_REVERSAL)
        }
    }

    /**
     * Отправляет запрос на загрузку рабочих ключей
     * @param ecrInfo опциональная информация о кассе (ECR)
     */
    fun downloadWorkingKeys(ecrInfo: EcrInfo? = null) {
        // This and the next three methods each send one ActivateRequest, differing only in
        // activationType and the optional fields. All share REQUEST_CODE_ACTIVATE, so every one of
        // them ends in the activation branch of paymentResult.
        val activateRequest = ActivateRequest(
            activationType = ACTIVATION_TYPE_DOWNLOAD_KEYS,
            ecrInfo = ecrInfo
        )
        val inputData = RequestWrapper(activateRequest).toJson()

        logInfo("=== НАЧАЛО ОПЕРАЦИИ ЗАГРУЗКИ РАБОЧИХ КЛЮЧЕЙ ===")
        logInfo("Тип активации: $ACTIVATION_TYPE_DOWNLOAD_KEYS")
        logInfo("ECR Info: ${ecrInfo?.toJson() ?: "не указано"}")
        // Only the activation type and the optional ecrInfo are sent. A null ecrInfo is logged as
        // "не указано".
        logRequest("ACTIVATE_DOWNLOAD_KEYS", inputData, REQUEST_CODE_ACTIVATE)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_ACTIVATE)
        }
    }

    /**
     * Отправляет запрос на загрузку ключей с РКЛ (сервера ключей)
     * @param terminalId идентификатор терминала
     * @param ecrInfo опциональная информация о кассе (ECR)
     * @param connectionInfo информация о соединении с РКЛ
     */
    fun downloadKeysFromRkl(
        terminalId: String,
        ecrInfo: EcrInfo? = null,
        connectionInfo: ConnectionInfo
    ) {
        // connectionInfo is required but comes after the optional ecrInfo, so callers who omit
        // ecrInfo must pass connectionInfo by name.
        val activateRequest = ActivateRequest(
            activationType = ACTIVATION_TYPE_RKL_DOWNLOAD,
            terminalId = terminalId,
            ecrInfo = ecrInfo,
            connectionInfo = connectionInfo
        )
        val inputData = RequestWrapper(activateRequest).toJson()

        logInfo("=== НАЧАЛО ОПЕРАЦИИ ЗАГРУЗКИ КЛЮЧЕЙ С СЗК ===")
        logInfo("Тип активации: $ACTIVATION_TYPE_RKL_DOWNLOAD")
        logInfo("Terminal ID: $terminalId")
        logInfo("ECR Info: ${ecrInfo?.toJson() ?: "не указано"}")
        logInfo("Connection Info: ${connectionInfo.toJson()}")
        logRequest("ACTIVATE_RKL_DOWNLOAD", inputData, REQUEST_CODE_ACTIVATE)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_ACTIVATE)
        }
    }

    /**
     * Отправляет запрос на инициализацию профиля платежей терминала
     * @param terminalId идентификатор терминала
     * @param ecrInfo опциональная информация о кассе (ECR)
     * @param webhookUrl URL для вебхука
     * @param connectionInfo информация о соединении
     */
    fun initializePaymentProfile(
        terminalId: String,
        ecrInfo: EcrInfo? = null,
        webhookUrl: String? = null,
        connectionInfo: ConnectionInfo
    ) {
        // The only activation request that sends a webhook. Like connectionInfo, it follows the
        // optional ecrInfo, so named arguments are needed to skip ecrInfo.
        val activateRequest = ActivateRequest(
            activationType = ACTIVATION_TYPE_INIT,
            terminalId = terminalId,
            ecrInfo = ecrInfo,
            webhook = webhookUrl,
            connectionInfo = connectionInfo
        )
        val inputData = RequestWrapper(activateRequest).toJson()

        logInfo("=== НАЧАЛО ОПЕРАЦИИ ИНИЦИАЛИЗАЦИИ ПРОФИЛЯ ===")
        logInfo("Тип активации: $ACTIVATION_TYPE_INIT")
        logInfo("Terminal ID: $terminalId")
        logInfo("Webhook: ${webhookUrl ?: "не указан"}")
        logInfo("ECR Info: ${ecrInfo?.toJson() ?: "не указано"}")
        logInfo("Connection Info: ${connectionInfo.toJson()}")
        logRequest("ACTIVATE_INIT", inputData, REQUEST_CODE_ACTIVATE)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_ACTIVATE)
        }
    }

    /**
     * Отправляет запрос на привязку ключей (keyAssign)
     * @param ecrInfo опциональная информация о кассе (ECR)
     */
    fun assignKeys(ecrInfo: EcrInfo? = null) {
        // Sends only the activation type and the optional ecrInfo, like downloadWorkingKeys but
        // with ACTIVATION_TYPE_KEY_ASSIGN.
        val activateRequest = ActivateRequest(
            activationType = ACTIVATION_TYPE_KEY_ASSIGN,
            ecrInfo = ecrInfo
        )
        val inputData = RequestWrapper(activateRequest).toJson()

        logInfo("=== НАЧАЛО ОПЕРАЦИИ ПРИВЯЗКИ КЛЮЧЕЙ ===")
        logInfo("Тип активации: $ACTIVATION_TYPE_KEY_ASSIGN")
        logInfo("ECR Info: ${ecrInfo?.toJson() ?: "не указано"}")
        logRequest("ACTIVATE_KEY_ASSIGN", inputData, REQUEST_CODE_ACTIVATE)

        Intent(ACTION).apply {
            putExtra(EXTRA_INPUT_DATA, inputData)
        }.also { intent ->
            requestContext!!.activity!!.startActivityForResult(intent, REQUEST_CODE_ACTIVATE)
        }
    }

    /**
     * The request codes must stay distinct from each other and from any other codes the host
     * activity uses, because paymentResult picks its branch from the code alone.
     */
    companion object {
        // Requests
        const val REQUEST_CODE_PAYMENT = 299
        const val REQUEST_CODE_REFUND = 399
        const val REQUEST_CODE_SBP_REFUND = 396  // Запрос на возврат QR-платежей (SBP)
        const val REQUEST_CODE_CUSTOMER_REVERSAL = 349
        const val REQUEST_CODE_RECONCILIATION = 499
        const val REQUEST_CODE_PRINT_SLIP = 599
        const val REQUEST_CODE_ACTIVATE = 699
        const val REQUEST_CODE_TECH_REVERSAL = 348

        // Intent
        const val ACTION = "com.pbfgroup.command.Perform\u041eperation"
        /**
         * The JSON request goes in under this extra name; the terminal app's reply is read from
         * the output name below.
         */
        const val EXTRA_INPUT_DATA = "inputData"
        const val EXTRA_OUTPUT_DATA = "outputData"
        /**
         * The key under which the payment result stores the payment method. revert looks it up
         * with the same text, so the two must stay equal.
         */
        const val PBF_PAYMENT_METHOD = "pbf_payment_method"

        // Activation types
        const val ACTIVATION_TYPE_DOWNLOAD_KEYS = "downloadKeys"
        const val ACTIVATION_TYPE_INIT = "init"
        const val ACTIVATION_TYPE_KEY_ASSIGN = "keyAssign"
        const val ACTIVATION_TYPE_RKL_DOWNLOAD = "rklDownload"
    }

}
