/*
 * Holds a result code, description and host list, each host a Gson string map.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

import com.google.gson.internal.LinkedTreeMap

class CdnInfoResponse(
        var code: Long? = null,
        val description: String? = null,
        val hosts: List<LinkedTreeMap<String, String>>? = null
) {


}
