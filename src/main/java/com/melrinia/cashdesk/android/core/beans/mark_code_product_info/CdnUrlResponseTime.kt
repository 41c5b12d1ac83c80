/*
 * Pairs a URL with a response time; sorting orders instances from lowest time up.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

class CdnUrlResponseTime (
        var url: String? = null,
        var responseTime: Long = 0
) : Comparable<CdnUrlResponseTime>{
    override fun compareTo(other: CdnUrlResponseTime): Int {
        return responseTime.compareTo(other.responseTime)
    }

}
