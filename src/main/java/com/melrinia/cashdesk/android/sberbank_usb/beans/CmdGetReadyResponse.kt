/*
 * Decodes the whole reply as cp866 text and takes fields at fixed character positions. The serial
 * is characters 46 to 57, and the model starts at 66. Text shorter than 58 characters makes
 * substring throw.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

open class CmdGetReadyResponse : AbstractResponse() {
    var info: String? = null
        private set
    var serial: String? = null
        private set
    var model: String? = null
        private set

    override fun toString(): String {
        val resCode = this.counter
        val comName = "CMD_GETREADY_RESPONSE"
        return "$resCode: $comName {" +
                "info='" + info + '\'' +
                ", serial='" + serial + '\'' +
                ", model='" + model + '\'' +
                '}'
    }

    companion object {
        fun parseCommand(data: ByteArray): CmdGetReadyResponse {
            val result = CmdGetReadyResponse()
            result.info = ByteUtils.readCp866(data)
            result.serial = result.info!!.substring(46, 58)
            var mPos: Int = result.info!!.indexOf("=*=")
            // If the "=*=" marker is missing (-1) or sits at or before position 66, the model runs
            // to the end of the text.
            if (mPos > 66) {
                result.model = result.info!!.substring(66, mPos)
            } else {
                result.model = result.info!!.substring(66)
            }
            return result
        }
    }
}
