/*
 * Handles card payments taken on a separate, unconnected terminal: it talks to no device and
 * reports every payment or refund as successful right away. connect stores the settings and the
 * success callback, and payment and revert later invoke that callback. connect must therefore run
 * first, or results are silently dropped. The error, status and receipt callbacks passed to
 * connect are ignored. The card provider is not fixed but read per call from the params map.
 */
package com.melrinia.cashdesk.android.external_terminal

import android.content.Context
import android.content.Intent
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
import java.math.BigDecimal
import java.util.UUID

class ExternalProtocol : TerminalInterface {

    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null
    /**
     * Set only by connect. While it is null, payment and revert show their prompt but deliver no
     * TransactionInfo.
     */
    private var onSuccess: ((TransactionInfo,  String?) -> Unit)? = null

    companion object {
        /**
         * Params key whose value names the card provider for a single payment or refund. If the
         * key is absent, the provider falls back to UNKNOWN.
         */
        const val CARD_READER_PROVIDER = "CARD_READER_PROVIDER"
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            vendor = "Касса",
            model = "Автономный терминал",
            sn = "-"
        )
    }

    override fun connect(
        context: Context,
        settings: Map<String, String>,
        extra: Any?,
        onSuccess: ((TransactionInfo, String?) -> Unit)?,
        onError: ((Throwable, String) -> Unit)?,
        onStatus: ((String, Boolean) -> Unit)?,
        onReceipt: ((CardPayment) -> Unit)?
    ): TerminalInterface {
        this.settings = settings
        this.onSuccess = onSuccess
        return this
    }

    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> = listOf()

    /**
     * The interface reports UNKNOWN for itself. The provider recorded in each TransactionInfo
     * comes from the call's params instead.
     */
    override fun getCardTerminalProvider() = CardTerminalProvider.UNKNOWN

    override fun payment(amount: BigDecimal, params: Map<String, String>) {
        // A params map without CARD_READER_PROVIDER yields UNKNOWN. Otherwise the value goes to
        // CardTerminalProvider.fromName.
        val cardTerminalProvider =
            if (params[CARD_READER_PROVIDER] != null) CardTerminalProvider.fromName(params[CARD_READER_PROVIDER] as String) else CardTerminalProvider.UNKNOWN
        // Asks the operator, through the request context, to take the payment on the external
        // terminal. Nothing waits for confirmation before success is reported.
        requestContext?.onMessage?.invoke("Произведите оплату")
        // No terminal supplies a transaction id, so a random UUID is generated. The provider's
        // name fills the provider field, and the second callback argument is always null.
        onSuccess?.invoke(TransactionInfo(status = OperationStatus.SUCCESS, provider = cardTerminalProvider.name, transactionId = UUID.randomUUID().toString(), cardTerminalProvider = cardTerminalProvider), null)
    }

    override fun paymentResult(
            resultCode: Int,
            requestCode: Int,
            data: Intent,
            printDocument: (PrintDocument) -> Unit
    ) {
    }
    override fun report(printReconciliation: (PrintDocument) -> Unit, reportType: ReportOperation) {
        // Reports are not possible without a device, so callers must expect this exception for
        // every report type.
        throw Exception("Операция не поддерживается")
    }

    override fun revert(
        amount: BigDecimal,
        transactionInfo: TransactionInfo,
        params: Map<String, String>
    ) {
        // Same provider lookup as in payment.
        val cardTerminalProvider =
            if (params[CARD_READER_PROVIDER] != null) CardTerminalProvider.fromName(params[CARD_READER_PROVIDER] as String) else CardTerminalProvider.UNKNOWN
        requestContext?.onMessage?.invoke("Произведите возврат на карту")
        // Refunds are marked with refund = true and also get a new random UUID, not the id of
        // the original payment.
        onSuccess?.invoke(TransactionInfo(status = OperationStatus.SUCCESS, provider = cardTerminalProvider.name, transactionId = UUID.randomUUID().toString(), refund = true, cardTerminalProvider = cardTerminalProvider), null)
    }

    override fun abortTransaction() {}

    /**
     * Always true because there is no connection that could be lost.
     */
    override fun checkConnection(): Boolean = true

    override fun close() {}
}
