/*
 * Mutable holder for fiscal register connection settings (type, address, model and flags), all of
 * which default to null or false.
 */
package com.melrinia.cashdesk.android.incotex.beans

class IncotexConnectionSettings {
    var connectionType: String? = null
    var address: String? = null
    var isFfd2 = false
    private val taxSystemCode: Long = 0L
    var model: IncotexModel? = null

    /**
     * Отправлять ли чеки в ОФД.
     */
    var isSendReceiptInOfd = false
}
