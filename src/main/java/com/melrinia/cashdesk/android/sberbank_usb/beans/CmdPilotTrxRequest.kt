/*
 * Builds command 109, whose payload is a fixed four-byte prefix followed by the bytes built from
 * the Tlv set. Each factory method adds an operation-type tag and the params-flags value 1024
 * (little-endian), plus the amount, request id or RRN the operation needs. Callers get a request
 * from a factory method and then call packData.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets

open class CmdPilotTrxRequest : AbstractRequest() {
    /**
     * Assigned only in init, so the !! dereferences in packData and in the factories succeed.
     */
    private var tlvs: Tlv? = null

    override fun packData(): ByteArray {
        val baos = ByteArrayOutputStream()
        baos.write(0xFA)
        baos.write(0xFA)
        baos.write(0xFF)
        baos.write(0xFF)
        val data = tlvs!!.build()
        baos.write(data, 0, data.size)
        return baos.toByteArray()
    }

    override fun toString() : String {
        val resCode = this.sequence
        val comName = "CMD_PILOT_TRX"
        return "$resCode: $comName {" +
                "tlvs=" + tlvs +
                '}'
    }

    init {
        command = 109
        tlvs = Tlv()
    }

    companion object {
        fun payment(centAmount: Long, requestId: Long): CmdPilotTrxRequest {
            val result = CmdPilotTrxRequest()
            // The amount in cents is 4 bytes little-endian, so 15000 gives 98 3A 00 00, but the
            // request id is big-endian, so 1 gives 00 00 00 01; values beyond 32 bits are cut.
            result.tlvs!!.addBytes(Tags.TAG_MSB_SERVER_AMT, ByteUtils.reverseBytes(centAmount, 4))
                    .addByte(Tags.TAG_TTK_PILOT_OPER_TYPE, 1.toByte())
                    .addBytes(Tags.TAG_TTK_REQUEST_ID, ByteUtils.bytes(requestId, 4))
                    .addBytes(Tags.TAG_MSB_PARAMS_FLAGS, ByteUtils.reverseBytes(1024, 4))
            return result
        }

        fun refund(centAmount: Long, rrn: String, requestId: Long): CmdPilotTrxRequest {
            val result = CmdPilotTrxRequest()
            result.tlvs!!.addBytes(Tags.TAG_MSB_SERVER_AMT, ByteUtils.reverseBytes(centAmount, 4))
                    .addByte(Tags.TAG_TTK_PILOT_OPER_TYPE, 3.toByte())
                    .addBytes(Tags.TAG_TTK_REQUEST_ID, ByteUtils.bytes(requestId, 4))
                    .addBytes(Tags.TAG_TTK_CLIENT_RRN, rrn.toByteArray(StandardCharsets.US_ASCII))
                    .addBytes(Tags.TAG_MSB_PARAMS_FLAGS, ByteUtils.reverseBytes(1024, 4))
            return result
        }

        fun xReport(full: Boolean): CmdPilotTrxRequest {
            val result = CmdPilotTrxRequest()
            // The full flag is sent under the card-type tag as 1 or 0.
            result.tlvs!!.addByte(Tags.TAG_TTK_PILOT_OPER_TYPE, 9.toByte())
                    .addByte(Tags.TAG_TTK_CARD_TYPE, if (full) 1.toByte() else 0.toByte())
                    .addBytes(Tags.TAG_MSB_PARAMS_FLAGS, ByteUtils.reverseBytes(1024, 4))
            return result
        }

        fun reconciliation(): CmdPilotTrxRequest {
            val result = CmdPilotTrxRequest()
            result.tlvs!!.addByte(Tags.TAG_TTK_PILOT_OPER_TYPE, 7.toByte())
                    .addBytes(Tags.TAG_MSB_PARAMS_FLAGS, ByteUtils.reverseBytes(1024, 4))
            return result
        }

        fun emergencyCancel(): CmdPilotTrxRequest {
            val result = CmdPilotTrxRequest()
            result.tlvs!!.addByte(Tags.TAG_TTK_PILOT_OPER_TYPE, 13.toByte())
                    .addBytes(Tags.TAG_MSB_PARAMS_FLAGS, ByteUtils.reverseBytes(1024, 4))
            return result
        }
    }
}
