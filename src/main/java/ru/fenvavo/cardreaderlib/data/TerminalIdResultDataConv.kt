/*
 * Holds merchant ids and a result code; only the ids reach toString.
 */
package ru.fenvavo.cardreaderlib.data

import androidx.camera.camera2.internal.b_2

class TerminalIdResultDataConv(
    val merchantIdDataList: List<String>,
    val resultCode: String,
) {
    override fun toString(): String {
        var data = ""
        // Ids are joined with no separator, so an empty list gives an empty string.
        for (merchantIdData in merchantIdDataList) {
            data += merchantIdData
        }

        return b_2.e("MerchantList", data)
    }
}
