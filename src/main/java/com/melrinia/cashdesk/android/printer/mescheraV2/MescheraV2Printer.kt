/*
 * Renders a PrintDocument as lines of bracket-tag markup and posts them as one newline-joined text
 * body. convertToPrintLines splits the raw text on newlines. It renders each TextLine through one
 * reused 32-column TextBuilder and turns each BarcodeLine into an alignment-tagged [barcode] or
 * [qrcode] element. print then wraps every resulting line in [center][size=normal] and passes the
 * list to printObjects, which joins and sends it. connect must run before print because connection
 * is lateinit. requestContext is handed to the connection when it is built, so it should be set
 * before connect.
 */
package com.melrinia.cashdesk.android.printer.mescheraV2

import android.content.Context
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.meschera_V2.beans.MescheraV2ConnectionSettings
import com.melrinia.cashdesk.android.meschera_V2.beans.MescheraV2HttpConnection

class MescheraV2Printer : PrinterInterface {

    private lateinit var connection : MescheraV2HttpConnection
    override var settings: Map<String, String>? = null
    override var requestContext : RequestContext? = null

    /**
     * Equal to width; it sizes the TextBuilder in convertToPrintLines.
     */
    private val widthReceipt: Int
        get() = 32

    override val width: Int
        get() = 32

    override fun collectInfo(): DeviceVendorInfo =
        DeviceVendorInfo("Примерсофт", "Принтер ARMAX 2.0", "-")

    override fun connect(context : Context, settings: Map<String, String>) {
        this.settings = settings
        val connectionSettings = MescheraV2ConnectionSettings(
            "localhost",
            "8088",
            "su",
            "99",
            null
        )
        // The connection keeps the requestContext reference held at this moment; assigning the
        // property later does not reach this connection.
        connection = MescheraV2HttpConnection(connectionSettings, requestContext)
    }

    override fun checkConnection(): Boolean {
        return true
    }

    override fun close() {
        // nothing
    }

    /**
     * Wrapping nests tags, so a SMALL line "Total" is sent as
     * "[center][size=normal][center][size=small]Total[/size][/center][/size][/center]". Barcode
     * lines get the same outer wrapper.
     */
    override fun print(document: PrintDocument): Boolean {
        val printObjects = convertToPrintLines(document)
            .map { "[center][size=normal]${it}[/size][/center]" }

        printObjects(printObjects)
        return true
    }

    override fun printWithTemplate(document: PrintDocument): Boolean {
        return true
    }

    private fun convertToPrintLines(document: PrintDocument): MutableList<String> {
        val printObjects = mutableListOf<String>()

        // "a\nb" becomes two lines; a trailing newline yields an empty last entry, which prints as
        // an empty line.
        document.text?.let {
            it.split("\n").forEach { s ->
                printObjects.add(s)
            }
        }

        if (document.lines.isNotEmpty()) {
            // A single builder serves all lines, so the clean call after each line is what keeps
            // text from one line out of the next.
            val textBuilder = TextBuilder(widthReceipt)
            for (line in document.lines) {
                // These reset for every line; a TextLine with no parts keeps null, which
                // printLineText renders as normal size and not bold.
                var style: TextStyle? = null
                var textSize: TextSize? = null
                // Unlike the other printer, all parts of one TextLine go into the same builder and
                // leave as a single string from one build call. Later parts overwrite style and
                // size, so a bold center followed by a plain filler ends up plain.
                if (line is TextLine) {
                    line.center?.let {
                        textBuilder
                            .center(it.text)
                        style = it.style
                        textSize = it.size
                    }
                    if (line.left != null && line.right == null) {
                        textBuilder
                            .line(line.left!!.text)
                        style = line.left!!.style
                        textSize = line.left!!.size
                    }
                    if (line.right != null && line.left == null) {
                        textBuilder
                            .right(line.right!!.text)
                        style = line.right!!.style
                        textSize = line.right!!.size
                    }
                    if (line.left != null && line.right != null) {
                        textBuilder
                            .lr(line.left!!.text, line.right!!.text)
                        style = line.left!!.style
                        textSize = line.left!!.size
                    }
                    if (line.filler != null) {
                        textBuilder
                            .fill(line.filler!!.text)
                        style = line.filler!!.style
                        textSize = line.filler!!.size
                    }
                    printObjects.add(
                        printLineText(
                            textBuilder.build(),
                            style,
                            textSize
                        )
                    )
                    textBuilder.clean()
                }
                // QR goes to the [qrcode] form; CODE128 and every other type, EAN13 included,
                // produce the same [barcode] markup.
                if (line is BarcodeLine) {
                    when (line.type) {
                        BarcodeType.QR -> printObjects.add(
                            line.barcode.qrBarcodeLine(line.alignment)
                        )
                        BarcodeType.CODE128 -> printObjects.add(
                            printBarcodeLine(
                                line.barcode,
                                line.alignment
                            )
                        )
                        else -> printObjects.add(
                            printBarcodeLine(
                                line.barcode,
                                line.alignment
                            )
                        )
                    }
                }
            }
        }

        return printObjects
    }

    /**
     * Null or CENTER alignment falls to the else branch; "123" with RIGHT gives
     * "[right][barcode]123[/barcode][/right]".
     */
    private fun printBarcodeLine(barcode: String, alignment: TextAlignment?): String {
        val line = StringBuilder()
        when (alignment) {
            TextAlignment.LEFT -> line.append("[left][barcode]")
                    .append(barcode)
                .append("[/barcode][/left]")
            TextAlignment.RIGHT -> line.append("[right][barcode]")
                .append(barcode)
                .append("[/barcode][/right]")
            else -> line.append("[center][barcode]")
                .append(barcode)
                .append("[/barcode][/center]")
        }
        return line.toString()
    }

    /**
     * The QR form of printBarcodeLine: "123" with LEFT gives "[left][qrcode]123[/qrcode][/left]".
     */
    private fun String.qrBarcodeLine(alignment: TextAlignment?): String = when (alignment) {
        TextAlignment.LEFT -> "[left][qrcode]$this[/qrcode][/left]"
        TextAlignment.RIGHT -> "[right][qrcode]$this[/qrcode][/right]"
        else -> "[center][qrcode]$this[/qrcode][/center]"
    }

    /**
     * The sizes shift one step: MEDIUM maps to "normal", LARGE to "middle", X_LARGE to "large",
     * and SMALL or null map to "small" and "normal".
     */
    private fun printLineText(text: String, style: TextStyle?, textSize: TextSize?): String {
        val finalText = StringBuilder()
        val size = when (textSize) {
            TextSize.SMALL -> "small"
            TextSize.MEDIUM -> "normal"
            TextSize.LARGE -> "middle"
            TextSize.X_LARGE -> "large"
            else -> "normal"
        }
        finalText
            .append("[center][size=")
            .append(size)
            .append("]")
            .append(text)
            .append("[/size]")
            .append("[/center]")
        // Bold wraps the whole tagged string, for example
        // "[b][center][size=small]Total[/size][/center][/b]".
        if (style == TextStyle.BOLD) {
            finalText
                .insert(0, "[b]")
                .append("[/b]")
        }

        return finalText.toString()
    }
    /**
     * Each line is followed by "\n", so ["A", "B"] is sent as "A\nB\n"; an empty list sends
     * nothing.
     */
    private fun printObjects(obj: List<String>) {
        if (obj.isNotEmpty()) {
            val finalText = StringBuilder()
            for (o in obj) {
                finalText.append(o).append("\n")
            }

            val result = finalText.toString()

            connection.postPrintWithRetry(result, "print/text.bb")
        }
    }

}
