/*
 * Report kinds with Russian labels; params defaults to null and neither entry sets it.
 */
package com.melrinia.cashdesk.android.core.enums

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(
    val description: String,
    val params: List<ParamInfo>? = null
) {
    X("X-отчет"),
    PRINT_BY_FD("Печать копии чека по номеру ФД");

    companion object {
        @JvmStatic
        fun fromDescription(desc: String): Report? {
            return entries.find { it.description == desc }
        }
    }
}
