/*
 * Fee entry whose currency, type, party and amount are all nullable strings, amount included.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Fee {

    var currency: String? = null

    var type: String? = null

    var party: String? = null

    var amount: String? = null

}
