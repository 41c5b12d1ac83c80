/*
 * Request body whose string list Gson reads and writes under the JSON key cis_list.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

import com.google.gson.annotations.SerializedName

data class CzLocalModuleMarkCheckRequest(
    @SerializedName("cis_list")
    val cisList: List<String>
)
