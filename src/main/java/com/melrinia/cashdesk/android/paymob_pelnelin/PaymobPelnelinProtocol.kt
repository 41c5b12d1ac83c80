/*
 * Drives card payments, refunds and day closes through an external terminal app on the same
 * device. Each operation builds a JSON request and hands it to startOperation, which launches that
 * app for a result with a request code chosen by operation type. The host must call connect first
 * to supply settings and callbacks, and must set requestContext with an activity. It then passes
 * the activity result to paymentResult, which parses the JSON by request code and reports through
 * onSuccess, onFail or requestContext's onMessage. paymentAmount and refund are set before launch
 * and read back in paymentResult, so starting a second operation before the first returns
 * overwrites them.
 */
package com.melrinia.cashdesk.android.paymob_pelnelin

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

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
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.MathUtils

import java.math.BigDecimal

import ru.fenvavo.external.close_day.CloseDayResponse
import ru.fenvavo.external.core.AmountData
import ru.fenvavo.external.core.CloseDayOperationData
import ru.fenvavo.external.core.CloseDayRequest
import ru.fenvavo.external.core.Credentials
import ru.fenvavo.external.core.Goods
import ru.fenvavo.external.core.OperationData
import ru.fenvavo.external.core.OperationDataReturn
import ru.fenvavo.external.core.OperationType
import ru.fenvavo.external.core.ParentTransaction
import ru.fenvavo.external.core.PaymentRequest
import ru.fenvavo.external.core.PaymentResponse
import ru.fenvavo.external.core.Product
import com.google.gson.reflect.TypeToken
import ru.fenvavo.external.core.ReturnRequest

class PaymobPelnelinProtocol : TerminalInterface {

    private var onSuccess: ((TransactionInfo, String?) -> Unit)? = null
    private var onFail: ((t: Throwable, msg: String) -> Unit)? = null
    private var printReconciliation: ((PrintDocument) -> Unit)? = null
    /**
     * Kept between launching the external app and paymentResult so the resulting TransactionInfo
     * carries the amount and whether it was a refund.
     */
    private var paymentAmount: BigDecimal? = null
    private var refund: Boolean = false

    override fun abortTransaction() {
    }

    /**
     * No probe is made; the connection is always reported as available.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Only the remembered amount is cleared; settings, callbacks and the refund flag stay as they
     * were.
     */
    override fun close() {
        paymentAmount = null
    }

    /**
     * Only settings and the success and failure callbacks are kept; context, connection,
     * onProgress and onCardPayment are ignored. Returns this so the caller can keep using the same
     * instance.
     */
    override fun connect(context: Context, settings: Map<String, String>, connection: Any?, onSuccess: ((TransactionInfo, String?) -> Unit)?, onFail: ((t: Throwable, msg: String) -> Unit)?, onProgress: ((String, Boolean) -> Unit)?, onCardPayment: ((CardPayment) -> Unit)?): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess;
        this.onFail = onFail;
        return this
    }

    /**
     * A single login parameter is offered, shown as a password-type field.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): MutableList<ParamInfo> {
        val list = mutableListOf<ParamInfo>()
        list.add(ParamInfo("Логин", PAYMOB_LOGIN, type = ParamType.PASSWORD))
        return list
    }

    override fun getCardTerminalProvider(): CardTerminalProvider {
        return CardTerminalProvider.PAY_ME
    }

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        paymentAmount = amount
        refund = false
        val operationType = OperationType.PAYMENT
        // The token must be present in settings, otherwise the !! throws NullPointerException
        // before any request is built or launched.
        val token = settings?.get(PAYMOB_TOKEN)!!
        val credentials = Credentials(token)
        val cents = MathUtils.toCents(amount).toString()
        val amountData = AmountData("643", cents, "2")
        val jsonData = params[PAYMOB_PRODUCTS]
        // Products arrive as a JSON array in params and are passed into Goods.
        val products: ArrayList<Product> = gson.fromJson(
            jsonData,
            object : TypeToken<ArrayList<Product>>() {}.type
        )
        val goods = Goods(products)
        val data = OperationData("CARD", amountData, goods)
        val request = PaymentRequest(credentials, data)
        startOperation(operationType, request.toJson())
    }

    override fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
        // Payment and refund results share one path because both come back as a PaymentResponse.
        // Only RESULT_OK with a known request code is parsed; a cancelled or unknown result falls
        // through to the generic launch-error failure at the end.
        if (
            (requestCode == EXTERNAL_APP_PAYMENT_REQUEST_CODE ||
                    requestCode == EXTERNAL_APP_RETURN_REQUEST_CODE) &&
            resultCode == Activity.RESULT_OK) {
            val resultJson = data.getStringExtra(EXTERNAL_RESULT_DATA_KEY)
            val response = gson.fromJson(resultJson, PaymentResponse::class.java)

            // Success is the string code "0"; a missing result object counts as failure.
            if (response.result?.code == "0" ) {
                val info = TransactionInfo(OperationStatus.SUCCESS)
                info.provider = CardTerminalProvider.PAYMOB.name
                info.cardTerminalProvider = CardTerminalProvider.PAYMOB
                info.refund = refund
                // Joins terminalId, operationDay and transactionNumber with colons, e.g.
                // "T1:5:42". revert splits the id back into these three parts in this order, so
                // both places must change together. A missing field appears as the text "null".
                info.transactionId = "${response.transaction?.terminalId}:${response.transaction?.operationDay}:${response.transaction?.transactionNumber}"
                paymentAmount?.let { info.amount = it }
                requestContext?.onMessage?.invoke("Операция завершена")
                onSuccess?.invoke(info, null)
            } else {
                // When the code or description is absent, an empty code and a generic description
                // are used instead.
                onFail?.invoke(RuntimeException(), "Ошибка ${response.result?.code ?: ""} ${response.result?.description ?: "при выполнении транзакции"}")
            }
        } else if (requestCode == EXTERNAL_APP_CLOSE_DAY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val resultJson = data.getStringExtra(EXTERNAL_RESULT_DATA_KEY)
            val response = gson.fromJson(resultJson, CloseDayResponse::class.java)
            if (response.result?.code == "0" ) {
                // A successful day close only posts a message; neither onSuccess nor onFail is
                // invoked.
                requestContext?.onMessage?.invoke("Сверка итогов успешно завершена")
            } else {
                onFail?.invoke(RuntimeException(), "Ошибка ${response.result?.code ?: ""} ${response.result?.description ?: "сверки итогов"}")
            }
        } else {
            onFail?.let { it(RuntimeException(), "Ошибка запуска приложения") }
        }
    }

    /**
     * reportType does not change the request: every call sends a close-day request built with the
     * flag "false".
     */
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        this.printReconciliation = printReconciliation
        val operationType = OperationType.CLOSE_DAY
        val token = settings?.get(PAYMOB_TOKEN)!!
        val credentials = Credentials(token)
        val data = CloseDayOperationData("false")
        val request = CloseDayRequest(credentials, data)
        startOperation(operationType, request.toJson())
    }

    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, params: Map<String, String>) {
        paymentAmount = amount
        refund = true
        // Expects the colon-joined id produced in paymentResult; an id with fewer than three parts
        // makes the indexing below throw.
        val transactionIdParts = transactionInfo.transactionId!!.split(":")
        val operationType = OperationType.REFUND
        val token = settings?.get(PAYMOB_TOKEN)!!
        val credentials = Credentials(token)
        val cents = MathUtils.toCents(amount).toString()
        val amountData = AmountData("643", cents, "2")
        val transaction = ParentTransaction(transactionIdParts[0], transactionIdParts[1], transactionIdParts[2])
        val operationData = OperationDataReturn("CARD", amountData, transaction)
        val request = ReturnRequest(credentials, operationData)
        startOperation(operationType, request.toJson())
    }

    override var settings: Map<String,String>? = null

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("ЦКТ PelneLin", Build.MODEL, "-")
    }

    override var requestContext: RequestContext? = null

    /**
     * The external activity is addressed by explicit component, and the operation type code and
     * JSON travel as intent extras. If requestContext or its activity is null, nothing is launched
     * and no callback ever fires.
     */
    private fun startOperation(type: OperationType, request: String?) {
        val intent = Intent()
        intent.component = ComponentName("ru.fenvavo.mpos", "ru.fenvavo.feature.externalapplication.ExternalApplicationActivity")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra(EXTERNAL_OPERATION_TYPE_KEY, type.code)
        intent.putExtra(EXTERNAL_INPUT_DATA_KEY, request)

        requestContext?.activity?.let {
            it.startActivityForResult(intent,
                when (type) {
                    OperationType.PAYMENT -> EXTERNAL_APP_PAYMENT_REQUEST_CODE
                    OperationType.REFUND -> EXTERNAL_APP_RETURN_REQUEST_CODE
                    OperationType.CLOSE_DAY -> EXTERNAL_APP_CLOSE_DAY_REQUEST_CODE
                    else -> EXTERNAL_APP_PAYMENT_REQUEST_CODE
                })
        }
    }

    companion object {

        /**
         * Extra keys shared with the external app: input JSON and operation type go out, result
         * JSON comes back.
         */
        const val EXTERNAL_INPUT_DATA_KEY =
            "ru.fenvavo.ExternalApplication.InputDataKey"
        const val EXTERNAL_RESULT_DATA_KEY =
            "ru.fenvavo.ExternalApplication.ResultDataKey"
        const val EXTERNAL_OPERATION_TYPE_KEY =
            "ru.fenvavo.ExternalApplication.OperationTypeKey"

        /**
         * These codes tie each launch to its branch in paymentResult; changing one requires
         * matching both startOperation and paymentResult.
         */
        const val EXTERNAL_APP_PAYMENT_REQUEST_CODE = 207
        const val EXTERNAL_APP_RETURN_REQUEST_CODE = 208
        const val EXTERNAL_APP_CLOSE_DAY_REQUEST_CODE = 209

        const val PAYMOB_LOGIN = "PAYMOB_LOGIN"
        const val PAYMOB_TOKEN = "PAYMOB_TOKEN"
        const val PAYMOB_PRODUCTS = "PAYMOB_PRODUCTS"
    }


}
