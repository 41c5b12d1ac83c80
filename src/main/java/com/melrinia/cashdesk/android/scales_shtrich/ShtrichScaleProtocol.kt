/*
 * Asks a scale for its state over USB serial with one fixed frame and turns the replies into
 * weight strings. requestWeight and testScales both send that frame through handleCommand, and the
 * callback from getCallBack handles each reply. A pending testScales callback is fired by the next
 * reply and cleared before that same reply is parsed for weight.
 */
package com.melrinia.cashdesk.android.scales_shtrich

import android.content.Context
import android.util.Log

import com.melrinia.cashdesk.android.core.AbstractUsbCom
import com.felhr.usbserial.UsbSerialInterface

import java.math.BigDecimal
import java.math.BigInteger

class ShtrichScaleProtocol : AbstractUsbCom() {

    companion object {
        private const val COMMAND_STATE: Byte = 0x3A

        private val COMMAND_STATE_BYTES = byteArrayOf(
            0x02,
            0x05,
            COMMAND_STATE,
            0x00,
            0x00,
            0x03,
            0x00,
            0x3C
        )
    }

    /**
     * Set by testScales and consumed by the first reply that follows it.
     */
    private var connectionSuccessCallback: ((Boolean) -> Unit)? = null

    override fun getCallBack() : UsbSerialInterface.UsbReadCallback {
        return object : UsbSerialInterface.UsbReadCallback {
            override fun onReceivedData(bytes: ByteArray?) {
                connectionSuccessCallback?.let {
                    // A non-empty reply starting with 0x06 or 0x02 counts as success; a null or
                    // empty reply reports false.
                    val success = bytes != null && bytes.isNotEmpty() && (bytes[0] == 0x06.toByte() || bytes[0] == 0x02.toByte())
                    it(success)
                    connectionSuccessCallback = null
                }
                if (bytes != null && bytes.size >= 3 && bytes[0] == 0x02.toByte()) {
                    if (bytes.size < 10) return // Защита от коротких пакетов
                    // Разбор веса: байты 6-9 (little-endian)
                    try {
                        // Bytes 6..9 are reversed into big-endian order for BigInteger, which
                        // reads them as signed. For example, 0x10 0x27 0x00 0x00 gives 10000.
                        val weightBytes = byteArrayOf(bytes[9], bytes[8], bytes[7], bytes[6])
                        val weightRaw = BigInteger(weightBytes).toLong()
                        val dotPosition = scaleSettings?.scaleType?.dotPosition ?: 4
                        // Shifts by dotPosition decimal places, or 4 when the settings are absent,
                        // so 10000 becomes 1.0.
                        val kg = BigDecimal(weightRaw).movePointLeft(dotPosition).toDouble()

                        scaleResultCallback?.invoke(kg.toString())
                    } catch (e: Exception) {
                        requestContext?.onMessage?.invoke("ShtrichScaleProtocol: Error parsing weight: ${e.message}")
                        Log.e("ShtrichScaleProtocol", "Error parsing weight: ${e.message}")
                    }
                }
            }
        }
    }

    override fun requestWeight() {
        handleCommand(COMMAND_STATE_BYTES)
    }

    override fun testScales(context: Context?, connectionSuccess: (Boolean) -> Unit) {
        connectionSuccessCallback = connectionSuccess
        handleCommand(COMMAND_STATE_BYTES)
    }

    override fun checkConnection() = true
}
