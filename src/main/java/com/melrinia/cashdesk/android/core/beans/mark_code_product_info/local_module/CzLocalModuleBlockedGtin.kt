/*
 * Holds three non-null Long values, with the same field shape as the blocked-CIS class.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleBlockedGtin(
    val timeLag: Long,
    val serverDocCount: Long,
    val localDocCount: Long
)
