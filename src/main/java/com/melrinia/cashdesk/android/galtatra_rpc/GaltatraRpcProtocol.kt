/*
 * Adapts the host's card-terminal interface to the opensdk transaction API. connect stores the
 * callbacks and builds the api from the request context's activity. payment, revert and report
 * each build an SDK request and launch it through startRequest. The outcome arrives later, when
 * the host passes the activity result to paymentResult, which turns it into a failure, a printed
 * reconciliation or a success TransactionInfo. paymentAmount and refund are set by the call that
 * starts a request and read back when its response is handled, so only one request should be in
 * flight at a time.
 */
package com.melrinia.cashdesk.android.galtatra_rpc

import android.content.Context
import android.content.Intent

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
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.MathUtils

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import ru.galtatra.opensdk.BaseRequest
import ru.galtatra.opensdk.CancelMsg
import ru.galtatra.opensdk.ITransAPI
import ru.galtatra.opensdk.IntentUtil
import ru.galtatra.opensdk.RefundMsg
import ru.galtatra.opensdk.SaleMsg
import ru.galtatra.opensdk.SettleMsg
import ru.galtatra.opensdk.TransAPIFactory
import ru.galtatra.opensdk.TransResponse

class GaltatraRpcProtocol : TerminalInterface {
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null
    var api: ITransAPI? = null
    /**
     * Both callbacks are stored by connect; onFail is used when a launch fails or a response is
     * declined, and onSuccess only for successful payment and refund responses.
     */
    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((Throwable, String) -> Unit)? = null
    /**
     * Set only by report and never cleared, so a later settle response also prints through the
     * last callback passed in.
     */
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    /**
     * Amount of the last payment or refund, copied into the success TransactionInfo; it stays null
     * until payment or revert runs.
     */
    private var paymentAmount: BigDecimal? = null
    private var emergency = false
    /**
     * payment sets this to false and revert to true; report leaves it as it was, so it describes
     * the last payment or refund.
     */
    private var refund = false

    /**
     * api!! throws NullPointerException if connect has not run. When doTrans returns false, only
     * onFail is called; when it returns true, the result comes back through paymentResult.
     */
    private fun startRequest(request: BaseRequest) {
        requestContext?.log("GALTATRA request ${request.toLog()}")
        if (!api!!.doTrans(request)) {
            onFail?.invoke(RuntimeException(), "Невозможно запустить транзакцию")
        }
    }

    /**
     * Numeric ISO 4217 currency code sent with sale and refund requests.
     */
    val CURRENCY_RUB: String = "643"

    /**
     * Only checks that the payment base app is installed; no request is sent to the terminal.
     */
    override fun checkConnection(): Boolean {
        return IntentUtil.isBaseAppInstalled(requestContext?.context)
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Инпас RPC", "Терминал", "-")
    }

    /**
     * requestContext must be set before this call, because the api is built from its activity.
     * connectedFlag, onStatusChange and onCardPayment are ignored.
     */
    override fun connect(
        context: Context,
        settings: Map<String, String>,
        connectedFlag: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onFail: ((Throwable, String) -> Unit)?,
        onStatusChange: ((String, Boolean) -> Unit)?,
        onCardPayment: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        this.onFail = onFail
        api = TransAPIFactory.createTransAPI(requestContext?.activity)
        return this
    }

    /**
     * Describes the settings form: a required "type" list with a single entry whose sub-parameter
     * list is empty, plus a slip-printing choice for retail setups.
     */
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        val result: MutableList<ParamInfo> = ArrayList()
        val connectionPars = ArrayList<String>()
        connectionPars.add("Платёжное ядро")

        val valueToTitle: MutableMap<String, List<ParamInfo>> = HashMap()
        valueToTitle["Платёжное ядро"] = emptyList<ParamInfo>()
        result.add(
            ParamInfo(
                "Tип подключения", "type", type = ParamType.LIST,
                required = true,
                entries = connectionPars,
                subParams = valueToTitle
            )
        )

        // params!! throws if the map is null; parseBoolean is true only for "true" in any letter
        // case, so a missing key hides the slip option.
        if (java.lang.Boolean.parseBoolean(params!!["IS_RETAIL"])) {
            result.add(
                ParamInfo(
                    "Печать слип-чеков", "slipType", type = ParamType.LIST,
                    required = true,
                    entries = PrintSlipType.values().map { it.description }.toMutableList(),
                    defaultValue = PrintSlipType.TWO.description)
            )
        }
        return result
    }

    override fun getCardTerminalProvider(): CardTerminalProvider = CardTerminalProvider.GALTATRA

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        requestContext?.log("GALTATRA start payment $amount")
        paymentAmount = amount
        refund = false
        val request = SaleMsg.Request()
        // The amount is converted to cents, so for example 123.45 is sent as 12345.
        request.amount = MathUtils.toCents(amount)
        request.currencyCode = CURRENCY_RUB
        startRequest(request)
    }

    /**
     * Handles responses in this order: a nonzero response code means failure, a settle response
     * means reconciliation printing, a cancel response is ignored, and any other type is treated
     * as a successful payment or refund.
     */
    override fun paymentResult(
        requestCode: Int, resultCode: Int, data: Intent,
        printDocument: (PrintDocument) -> Unit
    ) {
        requestContext?.log("GALTATRA response reqC=$requestCode resC=$resultCode")
        val genRes = api?.onResult(requestCode, resultCode, data)
        // The cast throws if onResult returns null or an object of another type, for example when
        // api is unset.
        val response = genRes as TransResponse
        val rspCode = response.rspCode
        requestContext?.log("GALTATRA response ${response.toLog()}")

        // This is checked before the response type, so a declined settle or refund also goes to
        // onFail.
        if (rspCode != 0) {
            onFail?.invoke(RuntimeException(), "Транзакция отклонена ($rspCode): ${response.rspMsg}")

        } else if (response is SettleMsg.Response) {
            val prevRes = response
            if (prevRes.reportTextData != null && printReconciliation != null) {
                printReconciliation?.invoke(PrintDocument(prevRes.reportTextData))
            }
        } else if (response is CancelMsg.Response) {
        } else {
            // Every remaining response type, including refund, is reported as a success; the
            // refund flag comes from the request that started it.
            requestContext?.onMessage?.invoke("Транзакция успешно завершена. RRN:${response.refNo}")
            val successInfo =
                TransactionInfo(OperationStatus.SUCCESS).apply {
                    provider = CardTerminalProvider.GALTATRA.name
                    cardTerminalProvider = CardTerminalProvider.GALTATRA
                    // The qualified this is needed because inside apply, a bare refund would refer
                    // to the TransactionInfo property.
                    this.refund = this@GaltatraRpcProtocol.refund
                    transactionId = "${response.authCode}:${response.refNo}"
                    if (response.reportTextData != null) {
                        slips = listOf(response.reportTextData)
                    }
                    val pAmount = paymentAmount
                    if (pAmount != null) {
                        amount = pAmount
                    }
                    // revert reads the description, rrn, applicationName and approvalNumber keys
                    // back from this map. The amount in cents is turned into a decimal string, for
                    // example 12345 becomes "123.45", and the exact division by 100 always
                    // terminates.
                    additional = mapOf(
                        "date" to response.transTime,
                        "terminal" to response.terminalId,
                        "card" to response.cardNo,
                        "amount" to BigDecimal(response.amount).divide(BigDecimal("100")).toString(),
                        "commission" to response.amount,
                        "approvalNumber" to response.authCode,
                        "rrn" to response.refNo,
                        "aid" to "${response.voucherNo}",
                        "applicationName" to response.appId,
                        "description" to response.transactionId
                    )

                }
            requestContext?.onMessage?.invoke("Операция завершена")
            onSuccess?.invoke(successInfo, null)
        }
    }

    /**
     * reportType is ignored; every report runs the same settle request.
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        this.printReconciliation = printReconciliation
        startRequest(SettleMsg.Request())
    }

    /**
     * amount is the sum to refund and transactionInfo.amount is the original sum. Both are sent in
     * cents, and paymentAmount takes the refund sum so that the success info reports it.
     */
    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        val paymentAmount = transactionInfo.amount
        this.paymentAmount = amount
        requestContext?.log("GALTATRA start cancellation $amount")
        val request = RefundMsg.Request()
        request.amount = MathUtils.toCents(amount)
        request.orgAmount = MathUtils.toCents(paymentAmount)
        request.currency = CURRENCY_RUB
        emergency = true
        refund = true
        val description = transactionInfo.additional?.get("description")
        val rrn = transactionInfo.additional?.get("rrn")
        val applicationName = transactionInfo.additional?.get("applicationName")
        val approvalNumber = transactionInfo.additional?.get("approvalNumber")
        // When both description and rrn are missing, no original reference is set. When the stored
        // application name contains the marker, only orgRefNo is set, taking description before
        // rrn. Otherwise description becomes the transaction id and rrn becomes orgRefNo.
        if (description != null || rrn != null) {
            if (applicationName != null && applicationName.contains("tptp")) {
                request.orgRefNo = description ?: rrn
            } else {
                request.setTransactionId(description)
                request.orgRefNo = rrn
            }
        }
        request.authCode = approvalNumber
        requestContext?.onMessage?.invoke("Начало возврата")
        startRequest(request)
    }

    /**
     * Neither call stops an SDK transaction that is already running or releases the api.
     */
    override fun abortTransaction() {}
    override fun close() {}
}
