/*
 * Wraps a single token string in one immutable value.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleTokenRequest(
    val token: String
)
