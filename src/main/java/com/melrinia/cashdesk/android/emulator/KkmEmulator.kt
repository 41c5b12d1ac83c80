package com.melrinia.cashdesk.android.emulator

import android.content.Context
import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DevicePluginInfo
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.DeviceReportType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.OfdInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Эмулятор фискального регистратора
 */
class KkmEmulator : KkmInterface {

    override var requestContext: RequestContext? = null

    override var settings: Map<String, String>? = null

    /**
     * Shift state lives only in this instance and starts closed, so it is lost when the object is
     * recreated.
     */
    private var shiftOpen = false

    /**
     * Only stores the settings; no device is contacted, so connecting never fails.
     */
    override fun connect(settings: Map<String, String>) {
        this.settings = settings
    }

    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?,
    ): List<ParamInfo> {
        // The single required "name" parameter is appended to the model shown in collectInfo and
        // kkmInfo.
        return listOf(
            ParamInfo(" Имя", "name", type = ParamType.STRING, required = true),
        )
    }

    override fun driverInfo(): DevicePluginInfo {
        return super.driverInfo()
    }

    override fun collectInfo(): DeviceVendorInfo {
        // Метод, используемый для вывода пользователю в диалоге настройки драйвера
        // информации о подключенном ККТ
        return DeviceVendorInfo(
            vendor = "Демософт",
            model = "Эмулятор " + settings?.get("name"),
            sn = null
        )
    }

    override fun kkmInfo(): KkmInfo {
        return KkmInfo(
            "Демософт",
            "Эмулятор " + settings?.get("name"),
            null,
            connectionType = KkmConnectionType.SOCKET
        )
    }

    override fun collectKkmState(): KkmCurrentState {
        // Метод, используемый для получения информации о текущем состоянии ККТ
        return KkmCurrentState(shiftOpen, false, 0L, 0L, 0L)
    }

    override fun openMarkValidationSession(): Any {
        // Метод, используемый для инициализации сессии для валидации КМ
        return super.openMarkValidationSession()
    }

    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: (barcode: String, status: Int) -> Unit,
        complete: () -> Unit,
        checkOnly: Boolean,
    ) {
        // Метод, используемый для валидации кодов маркировок
        TODO("Not yet implemented")
    }

    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
        // Метод, используемый для печати отчета
        throw Exception("Операция не поддерживается")
    }

    override fun availableReports(): List<DeviceReportType> {
        return super.availableReports()
    }

    override fun shift(
        cashier: Cashier?,
        printReceipt: Boolean,
        comment: String?,
        cashierInn: String?,
        closeShift: Boolean,
        sendOfd: Boolean,
    ) {
        // Метод, используемый для открытия или закрытия смены
        // The second parameter carries KkmInterface.shift's open flag; the fifth is autoEncashment.
        shiftOpen = printReceipt

        // Blocks the calling thread for two seconds to imitate device latency, so the call must
        // not be made on the main thread.
        Thread.sleep(2000)
    }

    override fun print(document: PrintDocument): Boolean {
        return true
    }

    override fun splitScanResult(barcode: String): Map<String, String> {
        return super.splitScanResult(barcode)
    }

    override fun checkConnection(): Boolean {
        // Метод, используемый для проверки соединения с ККТ
        return true

    }

    override fun cash(
        cashier: Cashier,
        isDeposit: Boolean,
        amount: BigDecimal,
        list: List<String>?,
    ) {
        // Внесение и выплата в эмуляторе ничего не делают
    }

    override fun loadOfdCfg(): OfdInfo? {
        // Метод, используемый для получения информации о текущем конфигурационном файле фискального
        // накопителя
        // Можно вернуть просто null
        return super.loadOfdCfg()
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        // Метод, используемый для регистрации или перерегистрации ККТ в ОФД
        TODO("Not yet implemented")
    }

    override fun getKktParameters(): KktParametersInfo? {
        // Метод, используемый для получения информации о ККТ из фискального накопителя
        // Можно вернуть просто null
        return super.getKktParameters()
    }

    override fun getRegisterCoreInfo(): RegistrationResult {
        // Метод, используемый для получения информации о регистрации ККТ в ОФД
        return super.getRegisterCoreInfo()
    }

    override fun readOfdStatus(): OfdStatus {
        // Метод, используемый для получения информации о последнем фискальном документе,
        // переданном в ОФД

        TODO("Not yet implemented")
    }

    override fun getReceiptInfo(fiscalDocNum: Long): ObvimexInfo? {
        // Метод, используемый для получения кадра информации по документу с номером fiscalDocNum
        // Можно вернуть просто null
        return super.getReceiptInfo(fiscalDocNum)
    }

    override fun checkOfdConnection() {
        // Метод, используемый для проверки связи ККТ с ОФД
        TODO("Not yet implemented")
    }

    override fun printTextWithQr(text: String, qr: String) {
        // Метод, используемый для самостоятельной печати строки текста и QR-кода
        TODO("Not yet implemented")
    }

    override fun registerCorrection(
        receipt: Receipt,
        documentDate: Long,
        print: Boolean,
    ): ObvimexInfo {
        // A correction receipt is registered like any other receipt of the emulator.
        return register(receipt, print)
    }

    override fun logo(): Bitmap? {
        return super.logo()
    }

    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        TODO("Not yet implemented")
    }

    override fun printBarcode(barcode: String, barcodeType: BarcodeType): Boolean {
        return true
    }

    override fun keepConnection(): Boolean {
        return super.keepConnection()
    }

    /**
     * Receipt line width in characters used for text layout.
     */
    override val widthReceipt: Int = 32

    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        return true
    }

    override fun validateMarkCodesWithoutItems(
        data: ShtrihMarkCheckInfo,
        itemsNotAvailable: Boolean,
    ): Int {
        return super.validateMarkCodesWithoutItems(
            data,
            itemsNotAvailable
        )
    }

    override fun close() {
    }

    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {

        // Every receipt is reported as a successful SALE with fixed numbers "1", whatever the
        // receipt type, so document numbers repeat across calls.
        return ObvimexInfo(
            status = OperationStatus.SUCCESS,
            fiscalInfo = FiscalInfo(
                type = ReceiptType.SALE,
                fn = "1",
                fp = "1",
                fd = "1",
                ts = System.currentTimeMillis(),
                amount = receipt.total,
            ),
        )
    }

    /**
     * Returns false even though print, printBarcode and printEgaisAlcohol report true, so callers
     * checking this first will skip printing.
     */
    override fun canPrint(): Boolean {
        return false
    }
}
