/*
 * Merchant details held as nullable strings; memberId is private, and setMemberId returns this
 * object so calls can be chained.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class MerchantData {

    private var memberId: String? = null

    var name: String? = null
    var city: String? = null
    var address: String? = null
    var country: String? = null

    fun getMemberId() = memberId

    fun setMemberId(memberId: String?) = apply { this.memberId = memberId }

}
