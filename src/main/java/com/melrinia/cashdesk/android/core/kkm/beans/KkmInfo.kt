/*
 * Holds a device's identifying and configuration values; vendor, model and kkmNumber have no
 * defaults, mode defaults to 0 and ffdVersion to V_1_05.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion

data class KkmInfo(
    val vendor: String,
    val model: String,
    val kkmNumber: String?,
    val fiscalStorageNumber: String? = null,
    val fnEndDate: Long? = null,
    val regNumber: String? = null,
    val mode: Int = 0,
    val connectionType: KkmConnectionType? = null,
    val organizationInn: String? = null,
    val ffdVersion: FFDVersion = FFDVersion.V_1_05
) {
    fun shortDescription():String {
        // Null fields are interpolated as the text "null", so a missing regNumber prints "Рег:
        // null"; the result always spans three lines.
        return "$model ($kkmNumber)" +
                "\nРег: ${regNumber} ИНН: $organizationInn" +
                "\nФН: $fiscalStorageNumber"
    }
}
