/*
 * Wraps another KkmInterface driver, forwarding calls to it and writing an entry ("->") and exit
 * ("<-") log line around most of them through the request context. The wrapper keeps no state of
 * its own: requestContext and settings are read from and written to the wrapped driver. When no
 * context is set, the log calls are skipped and the call is simply forwarded. The keep flag turns
 * close into a no-op, so one underlying connection can serve repeated uses without reconnecting.
 */
package com.melrinia.cashdesk.android.core.kkm

import android.content.Context
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

/**
 * conn receives every forwarded call and holds the shared context and settings; keep only affects
 * whether close reaches conn.
 */
class KkmConnectionWrapper(val conn: KkmInterface, val keep: Boolean) : KkmInterface {
    override fun connect(settings: Map<String, String>) {
        // requestContext is read again from conn for each log line, so a context that conn
        // replaces during connect receives the exit line.
        requestContext?.log("connect ->")
        conn.connect(settings)
        requestContext?.log("connect <-")
    }

    /**
     * With keep true nothing is logged or closed, and the driver connection stays open for the
     * next caller; with keep false the close is logged and passed on.
     */
    override fun close() {
        //keep - работаем в режиме "подключи-используй" без переподключений
        if (!keep) {
            requestContext?.log("close")
            conn.close()
        }
    }

    override fun checkConnection(): Boolean {
        requestContext?.log("checkConnection ->")
        // also logs the exit line after conn returns and hands back conn's result unchanged; if
        // conn throws, no "<-" line is written, so a lone "->" in the log marks a failed call.
        return conn.checkConnection().also {
            requestContext?.log("checkConnection <-")
        }
    }

    override fun checkOfdConnection() {
        requestContext?.log("checkOfdConnection ->")
        conn.checkOfdConnection()
        requestContext?.log("checkOfdConnection <-")
    }

    /**
     * Forwarded without entry or exit logging.
     */
    override fun canConnect(): Boolean  = conn.canConnect()

    // params are passed on to the wrapped driver
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> =
        conn.connectionParameters(context, params)

    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo{
        requestContext?.log("register ->")
        // The ObvimexInfo comes straight from conn; print is passed on as given.
        return conn.register(receipt, print).also {
            requestContext?.log("register <-")
        }
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    override fun registerCorrection(
        receipt: Receipt,
        documentDate: Long,
        print: Boolean
    ): ObvimexInfo {
        requestContext?.log("registerCorrection ->")
        // documentDate goes to conn unchanged; the wrapper does no conversion or checking of it.
        return conn.registerCorrection(receipt, documentDate, print).also {
            requestContext?.log("registerCorrection <-")
        }
    }

    override fun kkmInfo(): KkmInfo {
        requestContext?.log("kkmInfo ->")
        return conn.kkmInfo().also {
            requestContext?.log("kkmInfo <-")
        }
    }

    override fun readOfdStatus(): OfdStatus {
        requestContext?.log("readOfdStatus ->")
        return conn.readOfdStatus().also {
            requestContext?.log("readOfdStatus <-")
        }
    }

    override fun cash(cashier: Cashier, income: Boolean, amount: BigDecimal, extra: List<String>?){
        requestContext?.log("cash ->")
        conn.cash(cashier, income, amount, extra)
        requestContext?.log("cash <-")
    }

    override fun report(
        reportId: String,
        params: Map<String, String>,
        print: Boolean
    ): KkmReport? {
        requestContext?.log("report ->")
        // A null report from conn is returned as null; the exit line is still logged.
        return conn.report(reportId, params, print).also {
            requestContext?.log("report <-")
        }
    }

    override fun shift(
        cashier: Cashier?,
        open: Boolean,
        newBegin: String?,
        newEnd: String?,
        firstOption: Boolean,
        secondOption: Boolean
    ){
        // The entry label ends with a space, so it differs from the other entry lines by one
        // trailing character.
        requestContext?.log("shift -> ")
        // the two trailing flags are passed on to the wrapped driver
        conn.shift(cashier, open, newBegin, newEnd, firstOption, secondOption)
        requestContext?.log("shift <-")
    }

    override fun print(document: PrintDocument): Boolean  {
        requestContext?.log("print ->")
        return conn.print(document).also {
            requestContext?.log("print <-")
        }
    }

    override fun printTextWithQr(text: String, qr: String) {
        TODO("Not yet implemented")
    }

    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        requestContext?.log("printPriceInfo ->")
        conn.printPriceInfo(nomenclaturePriceInfo)
        requestContext?.log("printPriceInfo <-")
    }

    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        requestContext?.log("printBarcode ->")
        return conn.printBarcode(data, type).also {
            requestContext?.log("printBarcode <-")
        }
    }

    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        requestContext?.log("printEgaisAlcohol ->")
        return conn.printEgaisAlcohol(utmInfo).also {
            requestContext?.log("printEgaisAlcohol <-")
        }    }

    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (String, Int) -> Unit,
        complete: () -> Unit,
        option: Boolean
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Each read of this property calls conn.widthReceipt again and logs a pair of lines labelled
     * checkWidthReceipt, so repeated reads add repeated log entries.
     */
    override val widthReceipt: Int
        get() {
            requestContext?.log("checkWidthReceipt ->")
            return conn.widthReceipt.also {
                requestContext?.log("checkWidthReceipt <-")
            }
        }

    /**
     * Getting or setting the context on the wrapper acts on conn directly, so the wrapper and the
     * driver always share one context.
     */
    override var requestContext: RequestContext?
        get() = conn.requestContext
        set(value) {
            conn.requestContext = value
        }

    /**
     * Settings likewise live only on conn; assigning them here changes what the driver sees, and
     * nothing is logged.
     */
    override var settings: Map<String, String>?
        get() = conn.settings

        set(value) {
            conn.settings = value
        }

    override fun collectInfo(): DeviceVendorInfo {
        requestContext?.log("collectInfo ->")
        return conn.collectInfo().also {
            requestContext?.log("collectInfo <-")
        }
    }

    /**
     * The state object is returned from conn unchanged and framed by the same entry and exit lines
     * as the other queries.
     */
    override fun collectKkmState(): KkmCurrentState {
        requestContext?.log("collectKkmState ->")
        return conn.collectKkmState().also {
            requestContext?.log("collectKkmState <-")
        }
    }
}
