/*
 * Payment response holder for reference, fees, credit, debit and response; every field is nullable
 * and stays null until set, so readers must check each before use.
 */
package com.melrinia.cashdesk.android.solar.bean

import com.melrinia.cashdesk.android.solar.bean.common.AmountInfo
import com.melrinia.cashdesk.android.solar.bean.common.Fees
import com.melrinia.cashdesk.android.solar.bean.common.Reference
import com.melrinia.cashdesk.android.solar.bean.common.Response

class PaymentResponse {

    var reference: Reference? = null
    var fees: Fees? = null
    var credit: AmountInfo? = null
    var debit: AmountInfo? = null
    var response: Response? = null

}
