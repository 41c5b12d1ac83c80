/*
 * Drives a receipt printer by binding to an external fiscal-core Android service and sending it
 * print commands over that service's binder interface. connect starts the binding and polls until
 * RemoteServiceConnection has stored the service proxy and the service reports ready; close
 * unbinds. Each print path opens a non-fiscal receipt, emits text, barcode and raster commands,
 * and closes the receipt. The service reports failures asynchronously through ExceptionCallback,
 * which voids the receipt and parks the first message in errorMessage. checkError later rethrows
 * that message on the calling thread; print and printWithTemplate call it once their commands are
 * sent.
 */
package com.melrinia.cashdesk.android.printer.mspos

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.text.trimmedLength
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.mspos.AlignManual
import com.melrinia.cashdesk.android.mspos.BarCodeManual
import com.melrinia.cashdesk.android.mspos.MsposProtocol
import com.melrinia.cashdesk.android.printer.mspos.beans.RecTypeManual
import com.multisoft.drivers.fiscalcore.IAuth
import com.multisoft.drivers.fiscalcore.IExceptionCallback
import com.multisoft.drivers.fiscalcore.IFiscalCore
import java.io.ByteArrayOutputStream

class MsposPrinter : PrinterInterface {
    override var settings: Map<String, String>? = null
    override var requestContext: RequestContext? = null

    /**
     * First error reported by the service since the last check; setError writes it from the binder
     * callback and checkError reads and clears it, both synchronized on this printer.
     */
    private var errorMessage: String? = null

    /**
     * Proxy to the bound service; null until onServiceConnected runs and again after disconnect or
     * close, so most methods here throw through !! when called while unbound.
     */
    private var fiscalCore: IFiscalCore? = null
    private var authOpMode: Int? = null
    private var exceptionCallback: ExceptionCallback? = null
    private var serviceConnection: ServiceConnection? = null
    private var auth: Auth? = null

    /**
     * Rethrows a parked service error as a RuntimeException and clears it first, so the next call
     * starts clean; with no pending error it just returns after the pause.
     */
    @Synchronized
    private fun checkError() {
        try {
            // The pause gives HandleException calls still arriving from the service a window to
            // record their message before it is read; an interrupted sleep is ignored.
            Thread.sleep(50)
        } catch (e: Exception) {
        }
        if (errorMessage != null) {
            val e = RuntimeException(errorMessage)
            errorMessage = null
            throw e
        }
    }

    /**
     * Maps the shared alignment and barcode enums to service codes; QR goes to PrintQRCode and
     * never uses bType, and any type other than EAN8, EAN13, CODE128 or QR reaches PrintBarCode
     * with code 0.
     */
    private fun printBarcodeLine(type: BarcodeType, text: String, align: TextAlignment) {
        var iAlign: Int
        iAlign = AlignManual.LEFT.value
        iAlign = when (align) {
            TextAlignment.LEFT -> AlignManual.LEFT.value
            TextAlignment.CENTER -> AlignManual.CENTER.value
            TextAlignment.RIGHT -> AlignManual.RIGHT.value
        }
        val bType = when (type) {
            BarcodeType.EAN8 -> BarCodeManual.EAN8.value
            BarcodeType.EAN13 -> BarCodeManual.EAN13.value
            BarcodeType.CODE128 -> BarCodeManual.CODE128.value
            else -> 0
        }
        if (type == BarcodeType.QR) {
            fiscalCore!!.PrintQRCode(text, iAlign, exceptionCallback)
        } else if (type == BarcodeType.EAN13) {
            // Only the length is checked: a 13-character value such as 4601234567893 is sent as
            // 460123456789, while any other length, e.g. a 12-digit value, is printed as CODE128
            // instead of EAN-13.
            if (text.length == 13) {
                // a full EAN-13 code is passed without its last (check) digit
                fiscalCore!!.PrintBarCode(bType, iAlign, text.substring(0, text.length - 1), exceptionCallback)
            } else {
                fiscalCore!!.PrintBarCode(BarCodeManual.CODE128.value, iAlign, text, exceptionCallback)
            }

        } else {
            fiscalCore!!.PrintBarCode(bType, iAlign, text, exceptionCallback)
        }
    }

    /**
     * Prints text and a centered barcode in a non-fiscal receipt of its own; any Throwable from
     * the service calls is wrapped in a RuntimeException, which skips checkError.
     */
    private fun printTextWithBarcode(text: String, line: BarcodeLine) {
        try {
            fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)
            val lines = text.split("\n").toTypedArray()
            for (t in lines) {
                fiscalCore!!.PrintLine(com.melrinia.cashdesk.android.printer.mspos.beans.AlignManual.LEFT.value, t, exceptionCallback)
            }
            if (line.type === BarcodeType.QR) {
                fiscalCore!!.PrintQRCode(line.barcode, com.melrinia.cashdesk.android.printer.mspos.beans.AlignManual.CENTER.value, exceptionCallback)
            } else {
                // BARCODE_TYPE has no QR entry, which is why QR is branched off above; any other
                // type missing from the map makes !! throw.
                fiscalCore!!.PrintBarCode(BARCODE_TYPE[line.type]!!, com.melrinia.cashdesk.android.printer.mspos.beans.AlignManual.CENTER.value, line.barcode, exceptionCallback)
            }
            fiscalCore!!.CloseRec(exceptionCallback)
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }

        checkError()
    }

    /**
     * Silently does nothing when unbound, unlike the other helpers, which throw.
     */
    private fun printText(text: String) {
        if (fiscalCore != null) fiscalCore!!.PrintLine(com.melrinia.cashdesk.android.printer.mspos.beans.AlignManual.LEFT.value, text, exceptionCallback)
    }

    /**
     * Each count prints one empty left-aligned line; zero or negative counts print nothing.
     */
    fun printLine(count: Int) {
        for (i in 0 until count) {
            fiscalCore!!.PrintLine(com.melrinia.cashdesk.android.printer.mspos.beans.AlignManual.LEFT.value, "", exceptionCallback)
        }
    }

    private fun printImageLine(imageLineData: ByteArray) {
        fiscalCore!!.PrintRaster(imageLineData, exceptionCallback)
    }

    /**
     * Font codes by size are SMALL 4, MEDIUM 10, LARGE 15, X_LARGE 20, and 0 when no size is
     * given. The font is reset to 0 after the line so a sized line never changes the font of the
     * following ones.
     */
    private fun printLineText(text: String, align: TextAlignment, size: TextSize?) {
        if (size != null) {
            when (size) {
                TextSize.SMALL -> fiscalCore!!.SetFont(4, exceptionCallback)
                TextSize.MEDIUM -> fiscalCore!!.SetFont(10, exceptionCallback)
                TextSize.LARGE -> fiscalCore!!.SetFont(15, exceptionCallback)
                TextSize.X_LARGE -> fiscalCore!!.SetFont(20, exceptionCallback)
            }
        } else {
            fiscalCore!!.SetFont(0, exceptionCallback)
        }

        val iAling = when(align) {
            TextAlignment.LEFT -> AlignManual.LEFT.value
            TextAlignment.CENTER -> AlignManual.CENTER.value
            TextAlignment.RIGHT -> AlignManual.RIGHT.value
        }
        fiscalCore!!.PrintLine(iAling, text, exceptionCallback)

        fiscalCore!!.SetFont(0, exceptionCallback)
    }

    /**
     * Wraps the lines in their own non-fiscal receipt, and a null entry becomes a blank line.
     * Unlike print, it does not call checkError, so errors stay parked until the next check.
     */
    fun printLines(lines: List<String?>) {
        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)
        for (line in lines) {
            if (line == null) {
                printLine(1)
            } else {
                printText(line)
            }
        }

        fiscalCore!!.CloseRec(exceptionCallback)
    }

    fun printTextCenter(textCenter: String) {
        fiscalCore!!.PrintLine(com.melrinia.cashdesk.android.printer.mspos.beans.AlignManual.CENTER.value, textCenter, exceptionCallback)
    }

    /**
     * Same font handling as printLineText; the service lays out textLeft and textRight on one
     * line, and the caller passes only the left part's size.
     */
    private fun printLeftRightLine(textLeft: String, textRight: String, size: TextSize?) {
        if (size != null) {
            when (size) {
                TextSize.SMALL -> fiscalCore!!.SetFont(4, exceptionCallback)
                TextSize.MEDIUM -> fiscalCore!!.SetFont(10, exceptionCallback)
                TextSize.LARGE -> fiscalCore!!.SetFont(15, exceptionCallback)
                TextSize.X_LARGE -> fiscalCore!!.SetFont(20, exceptionCallback)
            }
        } else {
            fiscalCore!!.SetFont(0, exceptionCallback)
        }

        fiscalCore!!.PrintLineAligned(textLeft, textRight, exceptionCallback)

        fiscalCore!!.SetFont(0, exceptionCallback)
    }

    /**
     * Unbinds only if connect has created a connection; the proxy is dropped right away instead of
     * waiting for onServiceDisconnected.
     */
    override fun close() {
        if (serviceConnection != null) {
            requestContext?.context?.unbindService(this.serviceConnection!!)
        }
        fiscalCore = null
    }

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Примертех", "MSPOS принтер", "-")
    }

    /**
     * Binds through requestContext's context rather than the context argument; if requestContext
     * or its context is null, nothing is bound and the wait below runs out into the exception.
     */
    override fun connect(context: Context, settings: Map<String, String>) {
        serviceConnection = RemoteServiceConnection()

        val intent = Intent("com.multisoft.drivers.fiscalcore.IFiscalCore").also {
            it.`package` = "com.multisoft.drivers.fiscalcore"
        }
        requestContext?.context?.bindService(intent, serviceConnection as RemoteServiceConnection, Context.BIND_AUTO_CREATE)

        // Polls every 50 ms for up to 5000 ms until the proxy is set and IsReady returns true. The
        // check after the loop decides success, so a service that turns ready on the last poll
        // still counts.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline && !(fiscalCore != null && fiscalCore!!.IsReady())) {
            Thread.sleep(50)
        }

        if (fiscalCore != null && fiscalCore!!.IsReady()) {
            return
        }

        throw Exception("Невозможно подключиться к фискальному ядру")
    }

    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        return emptyList()
    }

    /**
     * The VTB dataphone protocol is tested before the Solar provider, so a document matching both
     * prints as a VTB slip; everything else goes through the template.
     */
    override fun print(document: PrintDocument): Boolean {
        // VTB dataphone slips and Solar slips bypass the template path and call checkError
        // themselves before returning.
        if(document.cardTerminalProtocol!=null && document.cardTerminalProtocol == CardTerminalProtocol.DATAPHONE_VTB) {
            printVtbDataphoneSlip(document)
            checkError()
            return true
        }

        if( document.cardTerminalProvider == CardTerminalProvider.SOLAR ){
            MsposProtocol.printSolarSlip(
                requestContext!!.context,
                fiscalCore!!,
                exceptionCallback!!,
                document
            )
            checkError()
            return true
        }

        printWithTemplate(document)
        checkError()
        return true
    }

    /**
     * Prints the slip as one non-fiscal receipt: a blank line, a header image, another blank line,
     * then the document text line by line.
     */
    private fun printVtbDataphoneSlip(document : PrintDocument){
        fiscalCore!!.OpenRec(RecTypeManual.UNFISCAL.value, exceptionCallback)

        printLine(1)

        // The image is loaded as a class resource next to this class, decoded to a Bitmap and
        // re-encoded as JPEG at quality 100 to produce the bytes PrintRaster receives.
        val cardHead = MsposPrinter::class.java.getResourceAsStream("vtb_slip.jpg").use { BitmapFactory.decodeStream(it) }
        val stream = ByteArrayOutputStream()
        cardHead.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        fiscalCore!!.PrintRaster(stream.toByteArray(), exceptionCallback)

        printLine(1)

        // Trailing empty lines are dropped, so "a\n\n" prints only "a"; a null text makes the !!
        // below throw after the receipt was already opened.
        val lines = document.text?.split("\n")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        for (text in lines!!) {
            // Whitespace-only lines print as an empty line instead of being sent as text.
            if (text.trimmedLength() == 0) {
                printLine(1)
                continue
            } else {
                printText(text);

            }
        }

        fiscalCore!!.CloseRec( exceptionCallback)
    }

    /**
     * Characters per line, used to size the TextBuilder for filler lines.
     */
    override val width: Int
        get() = 32

    /**
     * Prints the free text first and then the structured lines, all inside one non-fiscal receipt.
     * It calls checkError itself, so a failure surfaces before it returns true.
     */
    override fun printWithTemplate(document: PrintDocument): Boolean {
        fiscalCore!!.OpenRec(com.melrinia.cashdesk.android.mspos.RecTypeManual.UNFISCAL.value, exceptionCallback)

        val text = document.text
        if (text != null) {
            // Counting newlines decides how the text is sent: "a\nb\nc" has two and prints as
            // three PrintLine calls, while "a\nb" has one and goes to the service as a single
            // string, newline included.
            var multilineCount = 0
            var i = 0
            while (i < text.length) {
                if (text[i] == '\n') {
                    multilineCount++
                }
                i++
            }
            if (multilineCount >= 2) {
                for (s in text.split("\n")) {
                    fiscalCore?.PrintLine(AlignManual.LEFT.value, s, exceptionCallback)
                }
            } else {
                fiscalCore?.PrintLine(AlignManual.LEFT.value, text, exceptionCallback)
            }
        }

        if (document.lines.isNotEmpty()) {
            val cb = TextBuilder(width)
            for (line in document.lines) {
                // Parts of one TextLine are not exclusive: a line with both center and left set
                // prints as two printer lines, center first.
                if (line is TextLine) {
                    if (line.center != null) {
                        printLineText(line.center!!.text, TextAlignment.CENTER, line.center!!.size)
                    }
                    if (line.left != null && line.right == null) {
                        printLineText(line.left!!.text, TextAlignment.LEFT, line.left!!.size)
                    }
                    if (line.right != null && line.left == null) {
                        printLineText(line.right!!.text, TextAlignment.RIGHT, line.right!!.size)
                    }
                    if (line.left != null && line.right != null) {
                        // With both sides set, the pair goes out as one aligned line that uses the
                        // left part's size for the whole line.
                        printLeftRightLine(line.left!!.text, line.right!!.text, line.left!!.size)
                    }
                    if (line.filler != null) {
                        printLineText(
                            cb.fill(line.filler!!.text).build(),
                            TextAlignment.CENTER,
                            line.filler!!.size
                        )
                    }
                    // Reset after every TextLine, whether or not it had a filler, so one builder
                    // is reused across lines.
                    cb.clean()
                } else if (line is BarcodeLine) {
                    printBarcodeLine(line.type, line.barcode, line.alignment)
                } else if (line is ImageLine) {
                    // Image bytes go to PrintRaster unchanged; line kinds other than these three
                    // are skipped.
                    printImageLine(line.image)
                }
            }
        }
        fiscalCore!!.CloseRec(exceptionCallback)
        checkError()
        return true
    }

    /**
     * Keeps only the first error until checkError clears it. On that first error it voids the open
     * receipt through RecVoid before storing the message, and any later error is ignored.
     */
    @Synchronized
    private fun setError(errorMessage: String) {
        if (this.errorMessage == null) {
            fiscalCore!!.RecVoid(exceptionCallback)
            this.errorMessage = errorMessage
        }
    }

    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Sets and clears the proxy, callback and Auth fields; connect relies on onServiceConnected to
     * set fiscalCore while it polls.
     */
    inner class RemoteServiceConnection: ServiceConnection {

        override fun onServiceConnected(name: ComponentName, boundService: IBinder) {

            fiscalCore = IFiscalCore.Stub.asInterface(boundService)
            exceptionCallback = ExceptionCallback()
            auth = Auth()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            fiscalCore = null
            exceptionCallback = null
            auth = null
        }
    }

    /**
     * Binder stub that records the value passed to Result in authOpMode and returns it, and echoes
     * every Exchange message back unchanged.
     */
    inner class Auth: IAuth.Stub(){
        override fun Result(data: Int): Int {
            authOpMode = data
            return data
        }

        override fun Exchange(message: String): String {
            return message
        }
    }

    /**
     * Receives service errors on a binder thread and forwards them to setError as "code:message";
     * for example, code 5 with message "x" becomes "5:x".
     */
    inner class ExceptionCallback: IExceptionCallback.Stub() {

        override fun HandleException(code: Int, message: String, line: Int, stack: String) {
            // Errors whose stack text contains FNGetState or DirectIO (case-sensitive) are ignored
            // and never void the receipt.
            if( !stack.contains("FNGetState", false) && !stack.contains("DirectIO", false) ) {
                setError("$code:$message")
            }
        }
    }

    /**
     * Service codes for the barcode types that printTextWithBarcode sends with PrintBarCode; QR
     * has no entry.
     */
    private val BARCODE_TYPE = mapOf(
        BarcodeType.EAN13 to BarCodeManual.EAN13.value,
        BarcodeType.EAN8 to BarCodeManual.EAN8.value,
        BarcodeType.CODE128 to BarCodeManual.CODE128.value
    )
}
