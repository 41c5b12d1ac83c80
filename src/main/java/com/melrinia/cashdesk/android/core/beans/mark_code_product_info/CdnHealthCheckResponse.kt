/*
 * Mutable holder for a health check's code, description and average time.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

class CdnHealthCheckResponse (
    var code: Long? = null,
    var description: String? = null,
    var avgTimeMs: Long? = null
) {



}
