/*
 * Exchanges framed binary commands with a Bluetooth device over an insecure RFCOMM socket.
 * ConnectBluetoothDevice must succeed first, because it sets the socket and both streams, and
 * SendData and RecvData use those streams with !!. send_string turns a hex command into a frame,
 * sends it and returns the reply as hex text. While the shared auth flag is on, send_string also
 * stores the reply payload as random. ExternalAuth decrypts that random with ThreeDes and sends
 * the result, so it relies on an earlier send_string call made with auth set.
 */
package ru.elsatra.PMCore.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import com.google.common.io.ByteStreams

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Hex
import org.javatuples.Pair

import ru.elsatra.PMCore.Devices.Readers.Welbera.ThreeDes
import ru.elsatra.PMCore.Helpers.BuildHelper

@Suppress("NAME_SHADOWING")
open class SendBluetoothCommand(val device: BluetoothDevice) {
    /**
     * Stays null until ConnectBluetoothDevice succeeds; a failed connect resets it to null and
     * only logs the error, without throwing.
     */
    protected var CurrentSocket: BluetoothSocket? = null
    /**
     * Holds the payload of the last reply received while auth was true; it is the input that
     * ExternalAuth decrypts.
     */
    private var random: ByteArray? = null
    protected var InputStream: InputStream? = null
    protected var OutputStream: OutputStream? = null

    // флаг авторизации, общий для всех экземпляров
    var auth: Boolean
        get() = Companion.auth
        set(value) {
            Companion.auth = value
        }

    /**
     * Reads a 4-byte header. Bytes 2 and 3 hold a little-endian length that covers the payload
     * plus 2 status bytes. The payload, 2 status bytes and 2 CRC bytes follow, and the CRC is read
     * but not compared. Returns (status, payload), or null on a short read, a length below 2 or an
     * IOException. Example: a header ending 05 00 gives length 5, so 3 payload bytes follow.
     */
    private fun RecvData(): Pair<ByteArray, ByteArray>? {
        try {
            var outResp = ByteArray(4)
            var bytesRead = InputStream!!.read(outResp)
            if (bytesRead < 4)
                return null
            // заголовок из 4 байт, длина ответа - в 3-м и 4-м байтах
            val respLength = ((outResp[3].toUInt() and 0xFFu) * 256u + (outResp[2].toUInt() and 0xFFu)).toShort()
            if (respLength.toInt() < 2)
                return null
            outResp = ByteArray(respLength - 2)
            val statusBytes = ByteArray(2)
            val CRCBytes = ByteArray(2)
            // полезные данные
            bytesRead = ByteStreams.read(InputStream!!, outResp, 0, outResp.size)
            if (bytesRead != respLength - 2)
                return null
            // считываем статус и контрольную сумму (4 байта)
            ByteStreams.read(InputStream!!, statusBytes, 0, statusBytes.size)
            ByteStreams.read(InputStream!!, CRCBytes, 0, CRCBytes.size)
            if (BuildHelper.isDev)
                Log.d("SendBluetoothCommand", " Received: ${bytesToHex(outResp)} ${bytesToHex(statusBytes)} ${bytesToHex(CRCBytes)}")
            return Pair(statusBytes, outResp)
        }
        catch(e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the frame AA 55, length low byte, length high byte, the data, then two CRC bytes. For
     * example, 3 bytes d0 d1 d2 go out as AA 55 03 00 d0 d1 d2 followed by the CRC. Write errors
     * are logged and rethrown, so send_string catches them.
     */
    private fun SendData(data: ByteArray) {
        val array = data.size.toUInt()
        val BETO = Array(array.toInt()) { 0.toByte() }
        for (i in BETO.indices)
            BETO[i] = data[i]
        val sendArr = ArrayList<Byte>()
        sendArr.add(0xAA.toByte())
        sendArr.add(0x55.toByte())

        // The length field keeps only the low 16 bits of the data size.
        val maskFF = (array and 0xFFu).toInt()
        val maskFF00 = (array and 0xFF00u).toInt()
        sendArr.add(maskFF.toByte())
        sendArr.add((maskFF00 shr 8).toByte())

        sendArr.addAll(BETO.asList())
        val crc = CalculateCRC(data, data.size).toShort()
        // CalculateCRC has already swapped its bytes, so this first byte is the high byte of the
        // CRC register. A register of 0x1234 goes out as 12, then 34.
        sendArr.add((crc.toInt() and 0xFF).toByte())
        sendArr.add(((crc.toInt() and 0xFF00) shr 8).toByte())
        val bytesToSend = ByteArray(sendArr.size)
        for (i in bytesToSend.indices) bytesToSend[i] = sendArr[i]
        try {
            OutputStream!!.write(bytesToSend)
            if (BuildHelper.isDev)
                Log.d("SendBluetoothCommand", " Sent: ${bytesToHex(bytesToSend)}")
        }
        catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        return String(Hex.encodeHex(bytes))
    }

    fun ConnectBluetoothDevice(guid: String) {
        try {
            CurrentSocket = device.createInsecureRfcommSocketToServiceRecord(
                UUID.fromString(
                    guid
                )
            )
            CurrentSocket!!.connect()
            OutputStream = CurrentSocket!!.outputStream
            InputStream = CurrentSocket!!.inputStream
        } catch (e: IOException) {
            Log.e("SendBluetoothCommand", e.message)
            try {
                CurrentSocket?.close()
            } catch (ignored: IOException) {
            }
            CurrentSocket = null
        }
    }

    fun Disconnect() {
        if (BuildHelper.isDev)
            Log.d("SendBluetoothCommand", " disconnecting")
        try {
            OutputStream?.close()
            InputStream?.close()
            CurrentSocket?.close()
        } catch (e: IOException) {
            if (BuildHelper.isDev)
                Log.e("SendBluetoothCommand", e.message)
        }
    }

    /**
     * Decrypts random with bw_key and sends 80 13 00 00 00 10 followed by the first 16 decrypted
     * bytes. Returns the reply as status hex, a space, then payload hex. Returns an empty string
     * if decryption gives null, no reply arrives or sending throws.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun ExternalAuth(): String {
        // ключ внешней аутентификации (заглушка)
        val bw_key = ubyteArrayOf(
            0x00u, 0x00u, 0x00u, 0x00u,
            0x00u, 0x00u, 0x00u, 0x00u,
            0x00u, 0x00u, 0x00u, 0x00u,
            0x00u, 0x00u, 0x00u, 0x00u)

        val ready_text = ThreeDes.decryptMode(
            bw_key.asByteArray(),
            random)
        if (ready_text == null) return ""

        // заголовок команды: CLA, INS, P1, P2 и длина данных (2 байта)
        var packet = ubyteArrayOf(0x80u, 0x13u, 0x00u, 0x00u, 0x00u)
        val sizeMask: UByte = 0x10u
        packet = packet.plus(sizeMask)
        val sendArr = ready_text.toUByteArray()
        // Copies exactly 16 bytes (sizeMask), so the decrypted text must be at least that long.
        for (i in 0 until sizeMask.toInt())
            packet = packet.plus(sendArr[i])
        return try {
            SendData(packet.asByteArray())
            val responce = RecvData()
            if (responce != null) {
                if (BuildHelper.isDev)
                    Log.d("SendBluetoothCommand", bytesToHex(responce.value0) + " " + bytesToHex(responce.value1))
                return (bytesToHex(responce.value0) + " " + bytesToHex(responce.value1))
            }
            ""
        } catch(e: java.lang.Exception) {
            Log.e("SendBluetoothCommand", "send_string ${e.message}")
            ""
        }
    }
    /**
     * Drops the first four characters of comm and decodes the rest as hex; for example, "123400A4"
     * sends 00 A4. A failure while sending, or an exception while receiving, closes the connection
     * and returns an empty string. A reply comes back as status hex, a space and payload hex, such
     * as "9000 0a0b".
     */
    open fun send_string(comm: String): String {
        try {
            val buffer = hexStringToByteArray(comm.substring(4))
            SendData(buffer)
            if (BuildHelper.isDev)
                Log.d("send_string", " Send: $comm")
        }
        catch(e: Exception) {
            Disconnect()
            return ""
        }
        try {
            val responce = RecvData()
            if (responce != null) {
                if (auth) random = responce.value1
                if (BuildHelper.isDev)
                    Log.d("SendBluetoothCommand", bytesToHex(responce.value0) + " " + bytesToHex(responce.value1))
                return (bytesToHex(responce.value0) + " " + bytesToHex(responce.value1))
            }
            else Log.d("send_string", " Not receive data")
        }
        catch(e: Exception) {
            Log.e("send_string", e.message)
            Disconnect()
        }
        return ""
    }

    companion object {
        var auth = false

        @JvmStatic
        fun CalculateCRC(data: ByteArray, lenght: Int): Int  {
            var dwCRCTmp = -1
            for (i in 0 until lenght) {
                val a = data[i]
                var value = a.toShort()
                // Maps a negative byte into 0..255 so that the XOR changes only the low 8 bits.
                if (value < 0)
                    value = (value.toInt() and 0xFF).toShort()
                dwCRCTmp = dwCRCTmp xor value.toInt()

                for (j in 0..7) {
                    var secondbit = dwCRCTmp and 0x00000001
                    dwCRCTmp = dwCRCTmp shr 1
                    dwCRCTmp = dwCRCTmp and 0xFFFF
                    // Together with the previous mask, this makes the shift behave as a logical
                    // shift of a 16-bit value.
                    dwCRCTmp = dwCRCTmp and 0x7FFF
                    if (secondbit == 1)
                        dwCRCTmp = (dwCRCTmp xor 0x00008408)
                    dwCRCTmp = dwCRCTmp and 0xFFFF
                }
            }
            val fst = (dwCRCTmp / 256).toShort()
            val scd = (dwCRCTmp % 256).toShort()
            val tmp = (scd.toInt() shl 8) or fst.toInt()
            return tmp
        }

        @JvmStatic
        @Throws(DecoderException::class)
        fun hexStringToByteArray(s: String): ByteArray {
            return Hex.decodeHex(s.toCharArray())
        }
    }
}
