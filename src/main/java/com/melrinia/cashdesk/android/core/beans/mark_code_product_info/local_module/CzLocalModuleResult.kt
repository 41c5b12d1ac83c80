/*
 * One check result: request metadata, a numeric code, a description and the CzLocalModuleCode
 * entries it covers.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleResult(
    val version: String,
    val reqTimestamp: Long,
    val reqId: String,
    val inst: String,
    val description: String,
    val codes: List<CzLocalModuleCode>,
    val code: Int
)
