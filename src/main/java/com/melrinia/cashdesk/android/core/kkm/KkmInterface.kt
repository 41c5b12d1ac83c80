/*
 * Declares the contract that a fiscal cash register driver fulfils on top of DeviceDriver. It
 * covers connecting with a string parameter map, registering sale and correction receipts, opening
 * and closing shifts, device reports, printing, cash deposits and withdrawals, OFD status checks
 * and marking-code validation. Required members have no body, and optional ones carry defaults of
 * two kinds. Some throw a plain Exception with the message "Операция недоступна" (operation
 * unavailable), so callers must catch it. Others return a neutral value (null, an empty list, 0, a
 * boolean or a bare Any) without failing.
 */
package com.melrinia.cashdesk.android.core.kkm

import android.os.RemoteException
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.OfdInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import ru.telrotor.cashbox.sdk.exception.CommandExecutionException
import java.io.IOException
import java.math.BigDecimal
import java.text.ParseException
import java.util.concurrent.atomic.AtomicBoolean

interface KkmInterface : DeviceDriver {

    @Throws(RemoteException::class, IOException::class, InterruptedException::class)
    fun connect(params: Map<String, String>)

    fun kkmInfo(): KkmInfo

    /**
     * print defaults to true, so callers that omit it ask for a printed receipt.
     */
    fun register(receipt: Receipt, print: Boolean = true): ObvimexInfo

    @Throws(RemoteException::class, ParseException::class, CommandExecutionException::class)
    fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean = true): ObvimexInfo

    /**
     * Although the return type is nullable, the default throws rather than returning null, so an
     * unsupported driver fails at the call.
     */
    fun registerOffline(receipt: Receipt): ObvimexInfo? {
        throw Exception("Операция недоступна")
    }

    fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult

    fun loadOfdCfg(): OfdInfo? {
        throw Exception("Операция недоступна")
    }

    /**
     * The default returns null, so null means either no override or no result; shift below has no
     * default and must be implemented.
     */
    fun shiftWithResult(
        cashier: Cashier?,
        open: Boolean,
        additional: String? = null,
        additionalData: String? = null,
        autoEncashment: Boolean = false,
        print: Boolean = true
    ): ShiftResult? {
        return null
    }

    fun shift(
        cashier: Cashier?,
        open: Boolean,
        additional: String? = null,
        additionalData: String? = null,
        autoEncashment: Boolean = false,
        print: Boolean = true
    )

    fun availableReports(): List<DeviceReportType> {
        return emptyList()
    }

    fun report(reportId: String, params: Map<String, String> = mapOf(), print: Boolean = true): KkmReport?

    fun print(document: PrintDocument): Boolean

    @Throws(RemoteException::class, ParseException::class, CommandExecutionException::class)
    fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean

    fun printTextWithQr(text: String, qrData: String)

    @Throws(RemoteException::class)
    fun printBarcode(data: String, type: BarcodeType): Boolean

    @Throws(RemoteException::class, CommandExecutionException::class)
    fun printPriceInfo(priceInfo: NomenclaturePriceInfo)

    val widthReceipt: Int

    fun canPrint(): Boolean = true

    @Throws(RemoteException::class)
    fun cash(cashier: Cashier, withdrawal: Boolean, amount: BigDecimal, lines: List<String>? = null)

    fun collectKkmState(): KkmCurrentState

    @Throws(RemoteException::class)
    fun readOfdStatus(): OfdStatus

    fun checkOfdConnection()

    /**
     * The default returns a new empty Any; since the type is untyped, what a session holds depends
     * on the implementing driver.
     */
    fun openMarkValidationSession(): Any {
        return Any()
    }

    /**
     * The default returns 0 without looking at info or the online flag.
     */
    fun validateMarkCodesWithoutItems(info: ShtrihMarkCheckInfo, isCheckInOnlineMode: Boolean): Int {
        return 0
    }

    /**
     * stopMarkCheck is a shared AtomicBoolean, so a caller on another thread can set it while
     * validation runs; errorOnMismatch has no default.
     */
    @Throws(RemoteException::class, IOException::class, InterruptedException::class)
    fun validateMarkCodes(
        items: List<ReceiptItem>,
        checkType: ReceiptType,
        stopMarkCheck: AtomicBoolean,
        defaultHandler: (url: String, timeoutMs: Int) -> Unit,
        onFinish: () -> Unit,
        errorOnMismatch: Boolean
    )

    fun keepConnection(): Boolean = false

    fun getReceiptInfo(receiptExternalId: Long): ObvimexInfo? {
        throw Exception("Операция недоступна")
    }

    fun getRegisterCoreInfo(): RegistrationResult {
        throw Exception("Операция недоступна")
    }

}
