/*
 * Implements the printer interface by turning a print document into HTML and sending it to
 * PrintHtmlAidlService. connect creates the service and close releases it; the print methods share
 * it through a nullable field. While that field is null, printing builds the HTML but sends
 * nothing. print turns plain text into one text line per newline and hands off to
 * printWithTemplate. printWithTemplate lays out each text row with TextBuilder, renders barcodes
 * and images as HTML blocks, and sends the whole page in one call. It then blocks the calling
 * thread for a time estimated from the kinds of lines printed.
 */
package com.melrinia.cashdesk.android.printer.salut

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.ImageUtils
import com.melrinia.cashdesk.android.salut.services.PrintHtmlAidlService
import java.util.Locale
import java.util.regex.Pattern

class SalutPrinter : PrinterInterface {
    /**
     * Set by connect and cleared by close; each print path checks it for null and then skips
     * sending rather than failing.
     */
    private var printHtmlAidlService: PrintHtmlAidlService? = null

    override var requestContext: RequestContext? = null
    override var settings: Map<String, String>? = null

    /**
     * Column count handed to TextBuilder when printWithTemplate lays out each text row.
     */
    override val width: Int
        get() = 32

    /**
     * Requires a prior connect: if the service was never created or close already ran, the !!
     * throws NullPointerException.
     */
    override fun close() {
        printHtmlAidlService!!.close()
        printHtmlAidlService = null
    }

    /**
     * Fixed vendor details; nothing is read from the device.
     */
    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo("Примерсофт", "Салют принтер", "-")
    }

    /**
     * Builds the service from the request context's Android context; the context and settings
     * parameters are not read.
     */
    override fun connect(context: Context, settings: Map<String, String>) {
        printHtmlAidlService = PrintHtmlAidlService(requestContext?.context)
    }

    /**
     * Returns no parameters, whatever params holds.
     */
    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        return emptyList()
    }

    /**
     * Wraps the text in a 12pt span with each newline turned into <br> and sends it as its own
     * HTML job. A RemoteException is rethrown as RuntimeException.
     */
    private fun printLines(text: String) {
        val st = StringBuilder()
        st.append("<span style = \"font-size: 12pt;\">")
        val p = Pattern.compile("\n")
        val ms = p.matcher(text)
        st.append(ms.replaceAll("<br>"))
        st.append("</span>")
        try {
            if (printHtmlAidlService == null) {
                return
            }
            printHtmlAidlService!!.printHtml(st.toString())
        } catch (e: RemoteException) {
            throw RuntimeException("Ошибка печати")
        }
    }

    /**
     * Works like printLines, but appends a centred 220x220 QR image of the barcode value and two
     * empty paragraphs after the text.
     */
    private fun printTextWithBarcode(text: String, line: BarcodeLine) {
        val st = StringBuilder()
        st.append("<span style = \"font-size: 12pt;\">")
        val p = Pattern.compile("\n")
        val ms = p.matcher(text)
        st.append(ms.replaceAll("<br>"))
        st.append(
            "</span><div class=\"image\" align=\"center\">" + ImageUtils.qrImage(
                line.barcode,
                220,
                220
            )
        )
        st.append("\n</div> <p> </p> <p> </p>")
        try {
            if (printHtmlAidlService == null) {
                return
            }
            printHtmlAidlService!!.printHtml(st.toString())
        } catch (e: RemoteException) {
            throw RuntimeException("Ошибка печати")
        }
    }

    /**
     * Appends a div aligned by the lower-cased alignment name, so CENTER gives text-align: center.
     * The div holds the getBarcode output, followed by two empty paragraphs as spacing.
     */
    private fun processBarcodeLine(html: StringBuilder, barcodeType: BarcodeType, barcode: String, alignment: TextAlignment) {
        html.append("""
            <div class="image" style="text-align: ${alignment.name.lowercase(Locale.ROOT)};">${getBarcode(barcode, barcodeType)}
            </div>  <p> </p> <p> </p>
            """.trimIndent())
    }

    /**
     * Same layout as processBarcodeLine, but the div holds the base64 image produced by ImageUtils
     * from the raw bytes.
     */
    private fun processImageLine(html: StringBuilder, image: ByteArray, alignment: TextAlignment) {

        html.append(
            """<div class="image" style="text-align: ${alignment.name.lowercase(Locale.ROOT)};">${ImageUtils.imageBase64(image)}
        </div>  <p> </p> <p> </p>""")
    }

    /**
     * Emits one div/span pair per text row, with the CSS font size taken from TextSize.
     */
    private fun processLineText(html: StringBuilder, text: String, style: TextStyle?, size: TextSize?, alignment: TextAlignment) {
        // считаем что обычный это 12
        var sizeCss = 12
        // A null size keeps the 12pt default, the same as SMALL.
        when (size) {
            TextSize.SMALL -> sizeCss = 12
            TextSize.MEDIUM -> sizeCss = 16
            TextSize.LARGE -> sizeCss = 20
            TextSize.X_LARGE -> sizeCss = 24
            null -> {}
        }
        // Here the alignment is written as the enum name itself, for example CENTER, and is not
        // lower-cased as in the barcode and image blocks.
        html.append("<div style=\"width: 100%;text-align: ").append(alignment.name).append(";\">\n")
            .append("<span style=\"font-size: ").append(sizeCss).append("pt;").append("float:center;")
        // Only one decoration is added; NORMAL or null adds none.
        when (style) {
            TextStyle.BOLD -> html.append("font-weight:bold;")
            TextStyle.ITALIC -> html.append("font-style:italic;")
            TextStyle.UNDERSCORED -> html.append("text-decoration:underline;")
            else -> {}
        }
        html.append("\">")
        val p = Pattern.compile("\n")
        // Text is HTML-escaped before newlines become <br>. A < in receipt text therefore prints
        // literally, while the inserted tags still take effect.
        val ms = p.matcher(TextUtils.htmlEncode(text))
        html.append(ms.replaceAll("<br>"))
        html.append("</span>").append("</div>")
    }

    /**
     * Non-empty text takes precedence over lines: "A\nB" becomes two single-part TextLines printed
     * through printWithTemplate. With no text and no lines, it returns true at once, without
     * sending or sleeping.
     */
    override fun print(document: PrintDocument): Boolean {
        if (document.text.isNullOrEmpty()) {
            if (document.lines.isNotEmpty()) {
                return printWithTemplate(document)
            }
        } else {
            return printWithTemplate(
                PrintDocument(
                    lines = document.text!!.split("\n").map { TextLine(TextPart(it)) }
                )
            )
        }
        return true
    }


    /**
     * Collects all rows into one HTML string so the service gets a single printHtml call, while
     * delay sums an estimated print time per row.
     */
    override fun printWithTemplate(document: PrintDocument): Boolean {
        var delay = 0
        if (document.lines.isNotEmpty()) {
            var defAlignment: TextAlignment?
            var defStyle: TextStyle?
            var defSize: TextSize?
            var text: String?
            val html = StringBuilder()
            val textBuilder = TextBuilder(width)

            for (line in document.lines) {
                if (line is TextLine) {
                    defAlignment = null
                    defStyle = null
                    defSize = null

                    // These checks are not exclusive. Each matching branch feeds its text to
                    // TextBuilder and overwrites alignment, style and size, so a filler's settings
                    // override those of any other part.
                    if (line.center != null) {
                        textBuilder.line(line.center!!.text)
                        defAlignment = TextAlignment.CENTER
                        defStyle = line.center!!.style
                        defSize = line.center!!.size
                    }
                    if (line.left != null && line.right == null) {
                        textBuilder.line(line.left!!.text)
                        defAlignment = TextAlignment.LEFT
                        defStyle = line.left!!.style
                        defSize = line.left!!.size
                    }
                    if (line.right != null && line.left == null) {
                        textBuilder.line(line.right!!.text)
                        defAlignment = TextAlignment.RIGHT
                        defStyle = line.right!!.style
                        defSize = line.right!!.size
                    }
                    // With both sides present, TextBuilder.lr combines them into one row, which is
                    // centred and styled from the left part.
                    if (line.left != null && line.right != null) {
                        textBuilder.lr(line.left!!.text, line.right!!.text)
                        defAlignment = TextAlignment.CENTER
                        defStyle = line.left!!.style
                        defSize = line.left!!.size
                    }
                    if (line.filler != null) {
                        textBuilder.fill(line.filler!!.text)
                        defAlignment = TextAlignment.CENTER
                        defStyle = line.filler!!.style
                        defSize = line.filler!!.size
                    }
                    text = textBuilder.build()
                    // If a TextLine has none of the four parts, defAlignment stays null and this
                    // !! throws NullPointerException.
                    processLineText(html, text, defStyle, defSize, defAlignment!!)
                    // Clearing after each row keeps one row's text from carrying into the next
                    // build.
                    textBuilder.clean()
                    delay += 400
                } else if (line is BarcodeLine) {
                    processBarcodeLine(html, line.type, line.barcode, line.alignment)
                    // Right after the barcode block, the builder's current contents are emitted as
                    // a small centred row.
                    processLineText(html, textBuilder.build(), TextStyle.NORMAL, TextSize.SMALL, TextAlignment.CENTER);
                    delay += 1500
                } else if (line is ImageLine) {
                    processImageLine(html, line.image, line.alignment)
                    delay += 1500
                }

            }
            try {
                // With no service the HTML is dropped, but the method still sleeps and returns
                // true.
                if (printHtmlAidlService == null) {

                } else {
                    printHtmlAidlService!!.printHtml(html.toString())
                }
            } catch (e: RemoteException) {
                // A remote failure is logged here and thrown, as on the other print paths.
                requestContext?.log(e.stackTraceToString())
                throw RuntimeException("Ошибка печати")
            }
        }
        // Two text rows and one image give 400+400+1500 plus this 2000 ms base, so the thread
        // sleeps 4300 ms. A document with no lines still sleeps 2000 ms.
        val WAIT = 2000
        delay += WAIT
        Thread.sleep(delay.toLong())
        return true

    }

    /**
     * Reports true without contacting the service.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * Picks the image size by symbology: linear codes get 312x104, QR gets 220x220 and any other
     * type gets 0x0. It returns the string form of ImageUtils.barcodeImage for embedding in HTML,
     * or null if a RemoteException is caught.
     */
    fun getBarcode(
        data: String,
        type: BarcodeType
    ): String? {
        var widthImage = 312
        var height = 104
        try {
            when (type) {
                BarcodeType.EAN8, BarcodeType.CODE39, BarcodeType.EAN13, BarcodeType.CODE128 -> {
                    widthImage = 312
                    height = 104
                }
                BarcodeType.QR -> {
                    widthImage = 220
                    height = 220
                }
                else -> {
                    widthImage = 0
                    height = 0
                }
            }

            return ImageUtils.barcodeImage(data, type, widthImage, height).toString()
        } catch (ex: RemoteException) {
            return null
        }
    }
}
