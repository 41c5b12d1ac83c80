/*
 * Drives a receipt printer through the classic_interface driver as a PrinterInterface. connect()
 * must run first. It sets the driver log path, registers a USB CDC-ACM helper for USB, builds a
 * connection URI from the settings map, connects, and reads the model description. That model
 * string later decides whether delayed printing is toggled. printWithTemplate() either prints
 * short text followed by one barcode, or renders every line through TextBuilder and the barcode
 * printers, then feeds and cuts. When the driver reports -34 while waiting, a paper prompt goes to
 * the main thread and a background thread polls until printing resumes.
 */
package com.melrinia.cashdesk.android.printer.shtrich

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.bytesToHexString
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import java.io.File
import java.util.Locale
import libcore.io.Libcore
import ru.talrevo.fr_drv_ng.android_util.StaticContext
import ru.talrevo.fr_drv_ng.android_util.UsbCdcAcmHelper
import ru.talrevo.fr_drv_ng.classic_interface.classic_interface

/**
 * Holds one driver session at a time. driver is null before connect(), after close() and after a
 * failed connect, and because every call goes through driver?. printing then does nothing.
 */
class ShtrichPrinter: PrinterInterface {

    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    /**
     * Column count handed to TextBuilder; it is 32 for every connected model.
     */
    override val width: Int
        get() = 32
    private var driver: classic_interface? = null
    /**
     * Set from Get_UDescription() in connect(); flush() and beforePrint() compare it against fixed
     * model strings.
     */
    private var model: String? = null
    /**
     * Created and registered only for the USB connection type, and unregistered in close().
     */
    private var usbHelper: UsbCdcAcmHelper? = null
    /**
     * Evaluated once from Build.MODEL, lowercased so the match ignores case; only beforePrint()
     * uses it, while printWithTemplate() and the QR path ask BuildUtils instead.
     */
    private var isAzurPos = Build.MODEL.lowercase(Locale.getDefault()).contains("ks8223")

    //Открывает соединение
    override fun connect(context: Context, settings: Map<String, String>) {
        this.settings = settings

        try {
            // Путь для файлов логов драйвера: внешняя папка приложения, иначе внутренняя
            val appLogDir = File(context.getExternalFilesDir("Log") ?: context.filesDir, "fr_drv.log")
            val logPath = appLogDir.absolutePath
            
            // Устанавливаем переменную окружения для драйвера
            Libcore.os.setenv("FR_DRV_LOG_PATH", logPath, true)
        } catch (e: Exception) {
            // Логируем ошибку, но не прерываем работу
            Log.e("ShtrihPrinter", "Ошибка установки пути логирования: ${e.message}")
        }

        val connectionType = settings[CONNECTION_TYPE]
        if (connectionType == USB) {
            // Takes its context from requestContext rather than the context parameter, so
            // requestContext should be assigned before connect() is called.
            usbHelper = UsbCdcAcmHelper(requestContext?.context)
            usbHelper!!.register()
        }
        // The static context is set before the driver object is created and before Connect() runs.
        StaticContext.setContext(requestContext?.context)

        driver = classic_interface()
        // The password is set on the new driver before any connection URI is applied.
        driver?.Set_Password(30)

        // A missing or unknown connection type sets no URI at all before Connect() is called.
        when (connectionType) {
            BLUETOOTH -> driver?.apply {
                val mac = settings[MAC_ADDRESS]
                val address =
                    mac?.split(" - ".toRegex())?.let { it[1]?.replace(":", "") }
                Set_ConnectionURI("btserial://$address?timeout=50000&protocol=v1")
            }
            USB -> driver?.Set_ConnectionURI("cdcacm://shtrich?timeout=50000&protocol=v1")
            SOCKET -> driver?.let {
                val host = settings[HOST]
                val port = settings[PORT]
                it.Set_ConnectionURI("tcp://$host:$port?timeout=50000&protocol=v1")

            }
        }
        try {
            // A non-zero Connect() result throws from checkResult and lands in the catch below.
            driver?.Connect()?.let { checkResult(it) }
            driver?.GetShortECRStatus()
            // The mode is read after GetShortECRStatus(). When it equals 8, both the check and the
            // FN document are cancelled before the session is used.
            if (driver?.Get_ECRMode() == 8) {
                driver?.CancelCheck()
                driver?.FNCancelDocument()
            }
            model = driver?.Get_UDescription()
        } catch (e: Exception) {
            // Any failure disconnects and clears the half-open driver before rethrowing, so later
            // calls see driver == null.
            driver?.Disconnect()
            driver = null
            throw e
        }
    }


    /**
     * Zero means success. Any other code makes the driver load its last error text, which is
     * thrown with the code, e.g. result -1 gives "Ошибка -1: " followed by that text.
     */
    private fun checkResult(result: Int) {
        if (result != 0) {
            driver?.ReadLastErrorDescription()
            throw RuntimeException("Ошибка $result: " + driver?.Get_ErrorDescription())
        }
    }

    private fun printText(text: String?) {
        driver?.Set_StringForPrinting(if (text == null || text.length == 0) "" else text)
        driver?.PrintStringWithFont()?.let { checkResult(it) }
    }

    /**
     * A null list prints nothing. Empty entries go out as a blank line through printLine(1)
     * instead of an empty string.
     */
    private fun printLines(lines: List<String>?) {
        if (lines == null) {
            return
        }
        for (line in lines) {
            if (line.length == 0) {
                printLine(1)
            } else {
                printText(line)
            }
        }
    }

    /**
     * Each pass prints a space plus newline, so printLine(5) feeds five blank lines and a count of
     * 0 prints nothing.
     */
    private fun printLine(count: Int) {
        for (index in 0 until count) {
            driver?.Set_StringForPrinting(" \n");
            driver?.PrintStringWithFont()?.let { checkResult(it) }
        }
    }

    /**
     * On any failure while preparing or printing the QR code, the barcode content is printed as
     * plain text through printText() instead, so the data still reaches the receipt.
     */
    private fun printBarcode(line: BarcodeLine) {
        try {
            // The content is encoded as UTF-8 and then hex. The data length passed below is the
            // length of the hex string, not the byte count.
            val buffer = line.barcode.toByteArray(Charsets.UTF_8)
            val _line = bytesToHexString(buffer)
            driver?.Set_StringForPrinting("")
            // Types not listed leave the barcode type as the driver last had it.
            when (line.type) {
                BarcodeType.QR -> {
                    driver?.Set_BarcodeType(3)
                }
                BarcodeType.CODE128 -> {
                    driver?.Set_BarcodeType(0)
                }
                BarcodeType.EAN13, BarcodeType.EAN8 -> {
                    driver?.Set_BarcodeType(5)
                }
                else -> {}
            }
            driver?.Set_BarcodeHex(_line)
            driver?.Set_BarcodeDataLength(_line.length)
            driver?.Set_BarcodeParameter5(0)
            driver?.Set_BarcodeParameter3(6)
            driver?.Set_BarcodeParameter1(0)
            driver?.Set_BarcodeAlignment(classic_interface.TBarcodeAlignment.baCenter)
            driver?.LoadAndPrint2DBarcode()?.let { checkResult(it) }
        } catch (e: Throwable) {
            printText(line.barcode)
        }
    }

    /**
     * Prints the text line by line, then a blank line, and pushes buffered output with flush()
     * before the barcode. Afterwards beforePrint() re-enables delayed print for listed models and
     * five blank lines are fed.
     */
    private fun printTextWithBarcode(text: String, line: BarcodeLine?) {
        printLines(text.split("\n"))
        printLine(1)
        flush()
        if (line != null) {
            printBarcode(line)
        }
        beforePrint()
        printLine(5)

    }

    /**
     * Skipped for the excluded model. Otherwise delayed print is switched off, PrintString()
     * pushes out what is buffered, and waitPrint() may start the paper-wait loop.
     */
    private fun flush() {
        if (model == "ШТРИХ-НАНО-Ф") {
            return
        }
        driver?.Set_DelayedPrint(false)
        driver?.PrintString()
        waitPrint()
    }

    private fun beforePrint() {
        if (model == "ШТРИХ-НАНО-Ф") {
            return
        }
        // Delayed print is turned on only for the AzurPos build or one of the three named models,
        // and turned off for any other model.
        driver?.Set_DelayedPrint(isAzurPos || model == "ШТРИХ-СМАРТПОС-Ф" || model=="POSCENTER BANK-01Ф" || model=="POSCENTER BANK-Ф")
    }

    //Закрывает соединение
    override fun close() {
        // Without a driver, disconnect is skipped; the USB helper is unregistered whenever one was
        // created.
        driver?.let {
            it.Disconnect()
            driver = null
        }
        if (usbHelper != null) {
            usbHelper!!.unregister()
        }
    }

    //Возвращает массив объектов, описывающих возможные типы подключения, настройки, вводимые пользователем и их отображение на форме.
    override fun connectionParameters(
        context: Context,
        params: Map<String, String>?
    ): List<ParamInfo> {
        // Returns one LIST parameter for the connection type. Its sub-parameter map has entries
        // only for SOCKET and BLUETOOTH, so choosing USB brings up no further fields.
        val params: MutableList<ParamInfo> = ArrayList()
        val types: MutableList<String> = ArrayList()
        types.add(USB)
        types.add(BLUETOOTH)
        types.add(SOCKET)
        val subParams: MutableMap<String, List<ParamInfo>> = HashMap()
        subParams[SOCKET] = tcpIpParams()
        subParams[BLUETOOTH] = btParams()
        params.add(
            ParamInfo(
                "Tип подключения", CONNECTION_TYPE, null,
                ParamType.LIST, null, true,
                null,
                null,
                types,
                null,
                null,
                subParams
            )
        )
        return params
    }

    private fun tcpIpParams(): List<ParamInfo> {
        val params: MutableList<ParamInfo> = ArrayList()
        params.add(ParamInfo("Хост", HOST, null, ParamType.STRING, null, true, null, "127.0.0.1"))
        params.add(ParamInfo("Порт", PORT, null, ParamType.INTEGER, null, true, null, "12345"))
        return params
    }

    private fun btParams(): List<ParamInfo> {
        return listOf(
            ParamInfo(
                "MAC-адрес устройства", MAC_ADDRESS, null, ParamType.LIST, ParamChooseType.BLUETOOTH, true,
                "FF:FF:FF:FF:FF:FF", null, emptyList()
            )
        )
    }

    //Возвращает данные об устройстве
    override fun collectInfo(): DeviceVendorInfo {
        // Fixed values; nothing is read from the device.
        return DeviceVendorInfo("Примерсофт", "Штрих-М принтер", "-")
    }

    //Соединение не проверяется, всегда возвращает true
    override fun checkConnection(): Boolean {
        return true
    }

    //Печатает строку с настройками стандартного шаблона
    override fun print(document: PrintDocument): Boolean {
        printWithTemplate(document)
        return true
    }

    private fun waitPrint() {
        // On -34 the prompt is posted to the main looper and polling moves to a new thread, so
        // waitPrint() returns without waiting for paper.
        if (driver?.WaitForPrinting() == -34) {
            Handler(Looper.getMainLooper()).post { ShowInsertPaperMessage(this) }
            (Thread { WaitUntilPrinted(this) }).start()
        }
    }

    override fun printWithTemplate(document: PrintDocument): Boolean {
        val text = document.text
        var lines = document.lines
        // Only the first BarcodeLine in the document is taken for the short-text path.
        var barcode = (lines.firstOrNull { f: Line -> f is BarcodeLine }) as BarcodeLine?

        if (!(text == null || text.length == 0)) {
            if (!(document.text == null || document.text!!.length == 0)){
            // Text with more than one newline is appended to lines as TextLines, with empty pieces
            // turned into a single space, and printed by the loop below. Example: "A\nB\nC" has
            // two newlines and becomes three TextLines, while "A\nB" has one and goes to
            // printTextWithBarcode().
            if (document.text!!.count{it=='\n'} > 1) {
                lines += (document.text?.split("\n", ignoreCase = false, limit = 0)?.map { f ->
                    TextLine(
                        TextPart(
                            if (f.length == 0) " " else f
                        )
                    )
                }
                    ?: emptyList())
            }else{
                // Identity comparison removes exactly that barcode instance, so the loop below
                // does not print it a second time.
                lines = lines.filter { it !== barcode }
                printTextWithBarcode(text, barcode)
                waitPrint()
            }}
        }
        if (lines.isNotEmpty()) {
            // Re-reads the model from the driver instead of the stored field; a null result (no
            // driver) skips the delayed-print toggling.
            val model = driver?.Get_UDescription()
            if (model != null && model != "ШТРИХ-НАНО-Ф") {
                driver?.Set_DelayedPrint(BuildUtils.isAzurPos() || model == "ШТРИХ-СМАРТПОС-Ф"|| model=="POSCENTER BANK-01Ф" || model=="POSCENTER BANK-Ф")
            }

            // A TextLine can add center, left, right, left-right and filler parts to the same
            // builder in that order before one build() is sent. clean() then resets the builder
            // for the next line.
            val builder = TextBuilder(width)
            for (line in lines) {
                when (line) {
                    is TextLine -> {
                        val left = line.left
                        val center = line.center
                        val right = line.right
                        val filler = line.filler
                        if (center != null) {
                            builder.center(center.text)
                        }
                        if (left != null && right == null) {
                            builder.line(left.text)
                        }
                        if (right != null && left == null) {
                            builder.right(right.text)
                        }
                        if (left != null && right != null) {
                            builder.lr(left.text, right.text)
                        }
                        if (filler != null) {
                            builder.fill(filler.text)
                        }
                        driver?.Set_StringForPrinting(builder.build())
                        // A non-zero result throws, which skips the remaining lines, the feed and
                        // the cut.
                        driver?.PrintString()?.let { checkResult(it) }
                        builder.clean()
                    }
                    is BarcodeLine -> {
                        printBarcode(line.barcode, line.type, line.alignment)
                    }
                }
            }
            // Feeds 5 lines on A8900 devices and 3 on others, then switches delayed print off and
            // waits.
            driver?.Set_StringQuantity(if (BuildUtils.isA8900()) 5 else 3)
            driver?.FeedDocument()
            if (model != null && model != "ШТРИХ-НАНО-Ф") {
                driver?.Set_DelayedPrint(false)
                waitPrint()
            }
        }
        // Runs on every return path, including when there was neither text nor lines.
        cutCheck()
        return true
    }

    private fun cutCheck() {
        driver?.CutCheck()
    }

    /**
     * Throws IllegalArgumentException for any alignment other than the three mapped. The 1D types
     * all print as barcode type 5 with line number 75 and bar width 3. QR flushes buffered text
     * first, prints the 2D code, then restores delayed print.
     */
    private fun printBarcode(text: String, type: BarcodeType, alignment: TextAlignment) {
        val position = when (alignment) {
            TextAlignment.LEFT -> classic_interface.TBarcodeAlignment.baLeft
            TextAlignment.RIGHT -> classic_interface.TBarcodeAlignment.baRight
            TextAlignment.CENTER -> classic_interface.TBarcodeAlignment.baCenter
            else -> throw IllegalArgumentException()
        }
        if (type == BarcodeType.EAN8 || type == BarcodeType.EAN13 || type == BarcodeType.CODE128) {
            driver?.Set_BarCode(text)
            driver?.Set_LineNumber(75)
            driver?.Set_BarcodeType(5)
            driver?.Set_BarWidth(3)
            driver?.Set_BarcodeAlignment(position)
            driver?.Set_SwapBytesMode(0)
            driver?.Set_LineSwapBytes(false)
            driver?.PrintBarcodeLine()
        } else if (type == BarcodeType.QR) {
            // Flushing before the 2D code sends preceding delayed text ahead of the QR image.
            val model = driver?.Get_UDescription()
            if (model != null  && model != "ШТРИХ-НАНО-Ф") {
                driver?.Set_DelayedPrint(false)
                driver?.PrintString()
                waitPrint()
            }
            val buffer = text.toByteArray(Charsets.UTF_8)
            val line = bytesToHexString(buffer)
            driver?.Set_StringForPrinting("")
            driver?.Set_BarcodeType(3)
            driver?.Set_BarcodeHex(line)
            driver?.Set_BarcodeDataLength(line.length)
            driver?.Set_BarcodeParameter5(0)
            driver?.Set_BarcodeParameter3(6)
            driver?.Set_BarcodeParameter1(0)
            driver?.Set_BarcodeAlignment(position)
            driver?.LoadAndPrint2DBarcode()?.let { checkResult(it) }
            // Restores the delayed-print state that printWithTemplate() set before the loop.
            if (model != null && model != "ШТРИХ-НАНО-Ф") {
                driver?.Set_DelayedPrint(BuildUtils.isAzurPos() || model== "ШТРИХ-СМАРТПОС-Ф"|| model=="POSCENTER BANK-01Ф" || model=="POSCENTER BANK-Ф")
            }
        }
    }

    companion object {


        /**
         * Keys looked up in the settings map passed to connect().
         */
        private const val CONNECTION_TYPE = "CONNECTION_TYPE"
        private const val BLUETOOTH = "BLUETOOTH"
        private const val SOCKET = "SOCKET"
        private const val HOST = "HOST"
        private const val PORT = "PORT"
        private const val MAC_ADDRESS = "MACADDRESS"
        private const val USB = "USB"
        /**
         * Posted by waitPrint(). It does nothing when requestContext or its onMessage callback is
         * null.
         */
        private fun ShowInsertPaperMessage(printer: ShtrichPrinter) {
            val context = printer.requestContext
            if (context != null) {
                val onMessage = context.onMessage
                if (onMessage != null) {
                    onMessage("Вставьте бумагу для продолжения печати")
                }
            }
        }

        /**
         * Polls once a second while the result is -34. It stops on any other code, on interrupt,
         * or when the driver is gone.
         */
        private fun WaitUntilPrinted(printer: ShtrichPrinter) {
            var result: Int // -34 is WaitNoPaper
            do {
                val driver = printer.driver
                // Reads printer.driver on each round, so close() setting it to null ends the loop
                // through this break.
                result = driver?.WaitForPrinting() ?: break
                if (result != -34) {
                    break
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    break
                }
            } while (result == -34) // while status is 'no paper'
        }

    }
}
