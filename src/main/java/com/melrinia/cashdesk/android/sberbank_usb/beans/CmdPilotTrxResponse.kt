/*
 * Turns a raw reply payload into a transaction result. parseCommand checks for a TLV marker,
 * strips it, hands the rest to Tlv.parse, then copies the values of known tags into the public
 * fields and keeps the whole parsed set in tlvs. Tags that are absent leave their field at its
 * default.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.readAscii
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.readBytesToReverseLong
import com.melrinia.cashdesk.android.sberbank_usb.beans.ByteUtils.readCp866
import java.io.ByteArrayInputStream
import java.util.Arrays

open class CmdPilotTrxResponse : AbstractResponse() {
    /**
     * Stays 0 unless the error-code tag is present, so a reply without that tag reads as result 0.
     */
    var result: Int = 0
    var authCode: String? = null
    var rrn: String? = null
    var sequence: String? = null
    var operationDate: String? = null
    var operationTime: String? = null
    var terminal: String? = null
    var requestId: String? = null
    var merchantId: String? = null
    var slip: String? = null
    var tlvs: Tlv? = null

    override fun toString(): String {
        return "CmdPilotTrxResponse{" +
                "result=" + result +
                ", authCode='" + authCode + '\''.toString() +
                ", rrn='" + rrn + '\''.toString() +
                ", sequence='" + sequence + '\''.toString() +
                ", operationDate='" + operationDate + '\''.toString() +
                ", operationTime='" + operationTime + '\''.toString() +
                ", terminal='" + terminal + '\''.toString() +
                ", requestId='" + requestId + '\''.toString() +
                ", merchantId='" + merchantId + '\''.toString() +
                ", slip='" + slip + '\''.toString() +
                ", tlvs='" + tlvs + '\''.toString() +
                '}'.toString()
    }

    companion object {

        /**
         * Always returns a new response object; it never returns null here, although the type
         * allows it.
         */
        fun parseCommand(raw: ByteArray): CmdPilotTrxResponse? {
            var i = 0
            val resp = CmdPilotTrxResponse()
            var tlv = false
            // TLV payloads start with either FA FA FF FF or FF FE
            if (raw[0] == 0xfa.toByte() &&
                    raw[1] == 0xfa.toByte() &&
                    raw[2] == 0xff.toByte() &&
                    raw[3] == 0xff.toByte()
            ) {
                i = 4
                tlv = true
            } else if (raw[0] == 0xff.toByte() && raw[1] == 0xfe.toByte()) {
                i = 2
                tlv = true
            }
            // When a marker was found, i is its length (4 or 2), and data is a copy of the bytes
            // after it; otherwise data is the same array as raw.
            val data = if (i > 0) Arrays.copyOfRange(raw, i, raw.size) else raw
            if (tlv) {
                val tlvs = Tlv.parse(data)
                resp.tlvs = tlvs

                var b: ByteArray? = tlvs.find(Tags.TAG_TTK_SERVER_AUT_CODE)
                if (b != null) resp.authCode = readAscii(b)
                b = tlvs.find(Tags.TAG_TTK_REQUEST_ID)
                if (b != null) resp.requestId = readAscii(b)
                b = tlvs.find(Tags.TAG_TTK_MERCHANT_ID)
                if (b != null) resp.merchantId = readAscii(b)
                b = tlvs.find(Tags.TAG_TTK_SERVER_TSN)
                if (b != null) resp.sequence = readAscii(b)
                b = tlvs.find(Tags.TAG_TTK_TERMINAL_ID)
                if (b != null) resp.terminal = readAscii(b)
                b = tlvs.find(Tags.TAG_TTK_SERVER_RRN)
                if (b != null) resp.rrn = readAscii(b)
                b = tlvs.find(Tags.TAG_TTK_ERROR_CODE)
                // The tag value is ASCII digits that are parsed as a decimal number, so "05" gives
                // 5.
                if (b != null) resp.result = Integer.parseInt(readAscii(b))
                b = tlvs.find(Tags.TAG_TTK_UPOS_MESSAGE)
                // Sets the errorMessage inherited from AbstractResponse, decoding the bytes as
                // CP866 text instead of ASCII.
                if (b != null) resp.errorMessage = readCp866(b)
                b = tlvs.find(Tags.TAG_MSB_DATE)
                if (b != null)
                    // Only four bytes of the tag value go through readBytesToReverseLong, and the
                    // resulting Long is stored as its decimal string, not as a formatted date.
                    resp.operationDate = readBytesToReverseLong(4, ByteArrayInputStream(b)).toString()
                b = tlvs.find(Tags.TAG_MSB_TIME)
                if (b != null)
                    resp.operationTime = readBytesToReverseLong(4, ByteArrayInputStream(b)).toString()

            } else {
                // Without a marker, nothing is parsed: the response keeps result 0 and null
                // fields.
                println("serialized")
            }


            return resp
        }
    }

}
