/*
 * Holds the numeric command codes used in frames and maps each one to a readable name for logging.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

open class Commands {

    companion object {

        const val CMD_PILOT_TRX = 109
        const val CMD_MASTERCALL = 160
        const val CMD_GETREADY = 80
        const val CMD_CARD_TEST = 239
        const val CMD_GET_PARAMS = 165
        const val CMD_EMV_CONFIG = 234
        const val CMD_SETCONST = 21
        const val CMD_RUNSCREEN = 192
        const val CMD_MASTERCALL_COMPL = 168

        /**
         * Code 0 is listed as "RESP", so frames with code 0 log under that name.
         */
        val MAP: kotlin.collections.Map<Int, String> = mapOf(
                Pair(CMD_PILOT_TRX, "CMD_PILOT_TRX"),
                Pair(CMD_MASTERCALL, "CMD_MASTERCALL"),
                Pair(CMD_GETREADY, "CMD_GETREADY"),
                Pair(CMD_CARD_TEST, "CMD_CARD_TEST"),
                Pair(CMD_GET_PARAMS, "CMD_GET_PARAMS"),
                Pair(CMD_EMV_CONFIG, "CMD_EMV_CONFIG"),
                Pair(CMD_SETCONST, "CMD_SETCONST"),
                Pair(CMD_RUNSCREEN, "CMD_RUNSCREEN"),
                Pair(CMD_MASTERCALL_COMPL, "CMD_MASTERCALL_COMPL"),
                Pair(0, "RESP")
        )

        /**
         * Returns null for any code that is not a key in MAP.
         */
        fun logCommand(code: Int): String? {
            return MAP[code]
        }
    }

}
