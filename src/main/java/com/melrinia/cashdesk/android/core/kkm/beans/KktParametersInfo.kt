package com.melrinia.cashdesk.android.core.kkm.beans

/**
 * Параметры ККТ.
 */
data class KktParametersInfo(
    var orgName: String? = null,
    var orgAddress: String? = null,
    var physicalAddress: String? = null,
    var senderEmail: String? = null,
    var fnsServerAddress: String? = null,
    var cashierTaxId: String? = null,
    var vendingSerial: String? = null
)
