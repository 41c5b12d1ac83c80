/*
 * Converts a PrintDocument into a list of printable items and sends them as one JSON job over an
 * HTTP connection. print collects the raw document text first and then walks the lines in order.
 * Each TextLine becomes fixed-width strings from a TextBuilder of width columns, and each EAN13
 * BarcodeLine becomes a tag/value map. printObjects nests the list under a session id and posts
 * it. connect must run before print, because connection is lateinit and printObjects reads it.
 */
package com.melrinia.cashdesk.android.printer.meschera

import android.content.Context
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.meschera.beans.MescheraConnectionSettings
import com.melrinia.cashdesk.android.meschera.beans.MescheraHttpConnection
import java.util.HashMap
import java.util.UUID

class MescheraPrinter : PrinterInterface {

    private lateinit var connection: MescheraHttpConnection;
    override var settings: Map<String, String>? = null

    /**
     * The column count handed to every TextBuilder that print creates.
     */
    override val width: Int
        get() = 29

    override var requestContext : RequestContext? = null

    override fun collectInfo(): DeviceVendorInfo =
        DeviceVendorInfo("Примерсофт", "Принтер ARMAX", "-")

    /**
     * Each call replaces connection with a new one built from the literal values below; the
     * settings map is only stored.
     */
    override fun connect(context : Context, settings: Map<String, String>) {
        this.settings = settings
        val connectionSettings = MescheraConnectionSettings(
            "localhost",
            "8088",
            "99",
            "99",
            null
        )
        connection = MescheraHttpConnection(connectionSettings)
    }

    override fun checkConnection(): Boolean {
        return true
    }

    override fun close() {
        // nothing
    }

    /**
     * Output order is the document text, if any, followed by the line items in document order; the
     * method returns true once printObjects has been called.
     */
    override fun print(document: PrintDocument): Boolean {
        val printObjects = arrayListOf<Any>()

        val text = document.text
        if (text != null) {
            printObjects.add(text)
        }

        if (document.lines.isNotEmpty()) {
            for (line in document.lines) {
                // One TextLine can add up to three separate strings: center, then one of left,
                // right or left-with-right, then filler. For example, a line with center "TOTAL"
                // and filler "-" adds two entries.
                if (line is TextLine) {
                    if (line.center != null) {
                        printObjects.add(TextBuilder(width)
                            .center(line.center!!.text)
                            .build())
                    }
                    // The three left/right checks exclude each other, so at most one of them fires
                    // for a line.
                    if (line.left != null && line.right == null) {
                        printObjects.add(TextBuilder(width)
                            .line(line.left!!.text)
                            .build())
                    }
                    if (line.right != null && line.left == null) {
                        printObjects.add(TextBuilder(width)
                            .right(line.right!!.text)
                            .build())
                    }
                    if (line.left != null && line.right != null) {
                        printObjects.add(TextBuilder(width)
                            .lr(line.left!!.text, line.right!!.text)
                            .build())
                    }
                    if (line.filler != null) {
                        printObjects.add(TextBuilder(width)
                            .fill(line.filler!!.text)
                            .build())
                    }
                }
                // Only EAN13 barcodes are forwarded, as {"tag": "3015", "value": barcode}; barcode
                // lines of any other type add nothing.
                if (line is BarcodeLine && line.type == BarcodeType.EAN13){
                    printObjects.add(tlv("3015", line.barcode))
                }
            }
        }

        printObjects(printObjects)
        return true
    }

    override fun printWithTemplate(document: PrintDocument): Boolean {
        return true
    }

    // Sends the lines as one JSON print job under a fresh session id
    private fun printObjects(obj: List<Any>) {
        // An empty list sends no request, so a document with no text and no usable lines never
        // reaches the connection.
        if (obj.isNotEmpty()) {
            // The body nests as {"document": {"sessionId": …, "data": {"lines": [...]}}}.
            val content: MutableMap<String, Any> = HashMap()
            val data: MutableMap<String, Any> = HashMap()
            val section: MutableMap<String, Any> = HashMap()

            content["document"] = data
            // Each call draws a new random UUID, so separate print calls carry different session
            // ids.
            data["sessionId"] = UUID.randomUUID().toString()
            data["data"] = section
            section["lines"] = obj

            connection.post(content, "printtext.json", true)
        }
    }
    /**
     * Builds the two-key map used for barcode items, for example {"tag": "3015", "value":
     * "4600000000000"}.
     */
    private fun tlv(tag: String, value: String): MutableMap<String, String> {
        val tlv: MutableMap<String, String> = HashMap()
        tlv["tag"] = tag
        tlv["value"] = value
        return tlv
    }

}
