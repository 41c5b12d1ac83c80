/*
 * Prints receipts on a printer reached through a Bluetooth RFCOMM socket. connect reads the
 * settings map, opens the socket to the chosen device and keeps its output stream, which every
 * print helper writes to, so connect must succeed before print or close. print lays the document's
 * lines out into 32-column text through TextBuilder and sends it. It renders an optional barcode
 * to a bitmap with ZXing and finishes each part with cutCheck. The text helpers swallow write
 * errors, so print reports true whether or not bytes reached the printer.
 */
package com.melrinia.cashdesk.android.printer.esc_pos

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.ParamChooseType
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.BitmapConvertUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.qrcode.QRCodeWriter
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

class PrinterEscPos: PrinterInterface {

    override var requestContext: RequestContext? = null

    override var settings: Map<String, String>? = null

    /**
     * Assigned only inside connect; reading it before then, as close does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBluetoothSocket: BluetoothSocket

    private val CONNECTION_TYPE = "CONNECTION_TYPE"
    private val BLUETOOTH = "BLUETOOTH"
    private val MAC_ADDRESS = "MACADDRESS"
    private val SEND_CODE_PAGE = "SEND_CODE_PAGE"
    private var sendCodePage = false;

    /**
     * Null until a Bluetooth connect succeeds. The helpers dereference it with !!, so printing
     * before then throws a NullPointerException. printText, printLine and cutCheck do not catch
     * it, since they only catch IOException.
     */
    private var mOutputStream: OutputStream? = null

    private val SPP_UUID = UUID.fromString("")

    override fun collectInfo(): DeviceVendorInfo {
        return DeviceVendorInfo(
            vendor = "",
            model = "",
            sn = "-"
        )
    }

    private fun btParams(
    ): List<ParamInfo> {
        return listOf(
            ParamInfo(
                name = "MAC-адрес устройства",
                key = MAC_ADDRESS,
                type = ParamType.LIST,
                chooseType = ParamChooseType.BLUETOOTH,
                defaultValue = "",
                entries = listOf()
            )
        )
    }


    override fun connectionParameters(context: Context, params: Map<String, String>?): List<ParamInfo> {
        val result = ArrayList<ParamInfo>()
        val types = ArrayList<String>()
        types.add(BLUETOOTH)
        val dependencies = HashMap<String, List<ParamInfo>>()
        dependencies[BLUETOOTH] = btParams()
        result.add(
            ParamInfo(
                name = "Тип подключения",
                key = CONNECTION_TYPE,
                type = ParamType.LIST,
                entries = types,
                subParams = dependencies
            )
        )
        result.add(
            ParamInfo(
                name = "Посылать кодировку",
                key = SEND_CODE_PAGE,
                type = ParamType.BOOLEAN,
            )
        )
        return result
    }

    /**
     * Sends a command and flushes. An IOException is ignored, so a failed cut does not stop print
     * from returning true.
     */
    private fun cutCheck() {
        try {
            mOutputStream!!.write(byteArrayOf())
            mOutputStream!!.flush()
        }catch (ex: IOException){
        }
    }

    /**
     * Each call writes a leading command, then the code-page command when sendCodePage is set,
     * then the message plus a newline encoded with the given charset, and flushes once at the end.
     */
    private fun printText(message: String) {
        try {
            mOutputStream!!.write(byteArrayOf())
            if(sendCodePage)
                mOutputStream!!.write(byteArrayOf())

            val msg = "${message}\n"
            mOutputStream!!.write(msg.toByteArray(charset("")))
            mOutputStream!!.flush()
        }catch (ex: IOException){
        }
    }

    private fun printLine(quentity: Int) {
        try {
            mOutputStream!!.write(byteArrayOf())
            for (i in 0 until quentity)
                mOutputStream!!.write("\n".toByteArray(charset("")))
            mOutputStream!!.flush()
        }catch (ex: IOException){
        }
    }

    private fun printImage(byteBitmap: ByteArray) {
        try{
            mOutputStream!!.write(byteArrayOf())
            mOutputStream!!.write(byteBitmap)
            mOutputStream!!.flush()
            // Blocks the calling thread for one second after every image. Unlike the text helpers,
            // this catches any Exception and prints its stack trace.
            Thread.sleep(1000)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * The first when picks a ZXing writer and the second encodes at 300x150 for linear formats or
     * 200x200 for QR; both cover every BarcodeType. Any failure, such as content the chosen format
     * rejects, is caught and ignored, so nothing more of this barcode is printed from that point
     * on.
     */
    private fun printBarcode(barCodeLine: BarcodeLine) {
        try {
            val writer = when (barCodeLine.type) {
                BarcodeType.CODE128 -> Code128Writer()
                BarcodeType.EAN8 -> EAN8Writer()
                BarcodeType.EAN13 -> EAN13Writer()
                BarcodeType.QR -> QRCodeWriter()
                BarcodeType.CODE39 -> Code39Writer()
            }

            val writerResult = when (barCodeLine.type) {
                BarcodeType.CODE128 -> writer.encode(barCodeLine.barcode, BarcodeFormat.CODE_128, 300, 150)
                BarcodeType.EAN8 -> writer.encode(barCodeLine.barcode, BarcodeFormat.EAN_8, 300, 150)
                BarcodeType.EAN13 -> writer.encode(barCodeLine.barcode, BarcodeFormat.EAN_13, 300, 150)
                BarcodeType.QR -> writer.encode(barCodeLine.barcode, BarcodeFormat.QR_CODE, 200, 200)
                BarcodeType.CODE39 -> writer.encode(barCodeLine.barcode, BarcodeFormat.CODE_39, 300, 150)
            }

            // Copies the bit matrix pixel by pixel into an RGB_565 bitmap, with set bits black and
            // the rest white. A matrix of at least 300x150 means at least 45,000 setPixel calls.
            val result = Bitmap.createBitmap(writerResult.width, writerResult.height, Bitmap.Config.RGB_565)
            for (i in 0 until writerResult.width) {
                for (j in 0 until writerResult.height) {
                    result.setPixel(i, j, if (writerResult.get(i, j)) Color.BLACK else Color.WHITE)
                }
            }

            val byteBitmap: ByteArray = BitmapConvertUtils.decodeBitmap(result)!!
            printImage(byteBitmap)

            val b = TextBuilder(width = width)

            // QR codes get no caption. Linear codes get their value as a text line built with
            // TextBuilder.center, and three blank lines follow in every case.
            if (barCodeLine.type != BarcodeType.QR) {
                printText(b.center(barCodeLine.barcode).build())
            }

            printLine(3)
        }catch (ex: Exception){
        }
    }


    /**
     * Prints the text first, then the barcode, then two blank lines; a null part is skipped.
     */
    fun printTextWithBarcode(text: String?, barCode: BarcodeLine?) {
        if(text != null)
            printText(text)
        if(barCode != null)
            printBarcode(barCode)
        printLine(2)
    }

    override fun connect(context: Context, settings: Map<String, String>) {
        this.settings = settings
        // A missing key gives null, and toBoolean on null is false, so the flag is on only for the
        // value "true" in any letter case.
        sendCodePage = settings[SEND_CODE_PAGE].toBoolean()
        // Only an exact, case-sensitive BLUETOOTH value opens a socket. A missing or different
        // type returns without error and leaves the stream null.
        if (settings[CONNECTION_TYPE].equals(BLUETOOTH, ignoreCase = false)) {

            try {
                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                val str = settings[MAC_ADDRESS]
                // The setting is taken as parts joined by " - ", and the second part is used as
                // the device address. A null setting fails at !!, and a value without the
                // separator fails at index 1. Neither is an IOException, so both skip the cleanup
                // below.
                val devices = str?.split(" - ")
                val mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(devices!![1])
                mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID)
                mBluetoothSocket.connect()
                mOutputStream = mBluetoothSocket.outputStream
            } catch (eConnectException: IOException) {
                // The inner catch also absorbs the UninitializedPropertyAccessException raised
                // when the failure came before mBluetoothSocket was assigned, so the caller always
                // receives the original IOException.
                try {
                    mOutputStream?.close()
                    mBluetoothSocket.close()
                } catch (ex: Exception) {
                }
                throw eConnectException
            }
        }

    }

    /**
     * Reports true without checking the socket.
     */
    override fun checkConnection(): Boolean {
        return true
    }

    /**
     * document.text and document.lines are printed independently, each followed by its own
     * cutCheck, so a document with both gets two cutCheck calls.
     */
    override fun print(document: PrintDocument): Boolean {
        // Проверить, пустой ли текст
        if(!document.text.isNullOrEmpty()) {
            printText(document.text!!)
            cutCheck()
        }

        // Проверить, пустые ли строки с шаблонами и шрифтами
        if (document.lines.isNotEmpty()) {
            val builder = TextBuilder(width = width)
            var barcode: BarcodeLine? = null

            // Проходимся по всем строкам и как-то их размещаем
            for (line in document.lines) {
                // One TextLine can add several rows, in this order: center, then left or right
                // alone or both as a single lr row, then filler.
                if (line is TextLine) {
                    if ((line).center != null) {
                        builder.center((line).center!!.text)
                    }

                    if ((line).left != null && (line).right == null) {
                        builder.line((line).left!!.text)
                    }

                    if ((line).right != null && (line).left == null) {
                        builder.right((line).right!!.text)
                    }
                    if ((line).left != null && (line).right != null)
                        builder.lr((line).left!!.text, (line).right!!.text)

                    if ((line).filler != null) {
                        builder.fill(
                            (line).filler!!.text
                        )
                    }
                }
                // Only the last BarcodeLine is kept, and it is printed after all the text,
                // wherever it appeared in lines.
                if (line is BarcodeLine) {
                    barcode = line
                }
            }
            val text = builder.build()
            // Если barcode-ов нет, то просто печатаем текст
            if (barcode != null) {
                printTextWithBarcode(text, barcode)
                cutCheck()
            } else {
                printText(text)
                cutCheck()
            }

        }
        return true
    }

    override fun printWithTemplate(document: PrintDocument): Boolean {
        return true
    }

    override val width: Int
        get() = 32

    /**
     * Closes the stream, then the socket. It must follow a successful Bluetooth connect, because
     * the lateinit socket is otherwise unset.
     */
    override fun close() {
        if (mOutputStream != null)
            mOutputStream!!.close()
        mBluetoothSocket.close()
    }
}
