/*
 * Pairs a required numeric newVersion with a non-null message.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleInfo(
    val newVersion: Long,
    val message: String
)
