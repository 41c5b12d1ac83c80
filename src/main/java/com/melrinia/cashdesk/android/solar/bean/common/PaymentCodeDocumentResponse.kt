/*
 * Payment code document as received: every field is nullable, including terminal, provider,
 * amounts and merchantData, and stays null until filled, so readers must check each.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class PaymentCodeDocumentResponse {

    var traceReferenceNumber: String? = null
    var externalId: String? = null
    var registered: String? = null
    var status: String? = null
    var description: String? = null
    var terminal: Terminal? = null
    var provider: Provider? = null
    var amounts: Amounts? = null
    var payload: String? = null
    var merchantData: MerchantData? = null

}
