/*
 * Wraps a list of CzLocalModuleResult entries, each holding its own codes.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleMarkCheckResponse(
    val results: List<CzLocalModuleResult>
)
