/*
 * Response holder with two nullable parts, response and paymentCodeDocument, both null until
 * something assigns them, so readers must check each.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.PaymentCodeDocumentResponse
import com.melrinia.cashdesk.android.solar.bean.common.Response

class PaymentCodeResponse {

    var response: Response? = null
    var paymentCodeDocument: PaymentCodeDocumentResponse? = null

}
