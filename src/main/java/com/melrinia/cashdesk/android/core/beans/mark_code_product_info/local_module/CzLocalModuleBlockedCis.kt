/*
 * Holds three non-null Long values with data-class equality and copying.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleBlockedCis(
        val timeLag: Long,
        val serverDocCount: Long,
        val localDocCount: Long
)
