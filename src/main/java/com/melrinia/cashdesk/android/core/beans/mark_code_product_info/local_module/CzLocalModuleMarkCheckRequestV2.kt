/*
 * Same cis_list key as the plain request, but each element is a CzLocalModuleCisV2 object instead
 * of a string.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

import com.google.gson.annotations.SerializedName

data class CzLocalModuleMarkCheckRequestV2(
    @SerializedName("cis_list")
    val cisList: List<CzLocalModuleCisV2>
)
