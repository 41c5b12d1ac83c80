/*
 * Lists printable reports by description and numeric code. fromDescription returns the one whose
 * description matches exactly, or null.
 */
package com.melrinia.cashdesk.android.core.beans.atol

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(val description: String, val code: Int, val params: List<ParamInfo>? = null) {
    X("X-отчет", 1),
    PRINT_BY_FD("Печать копии чека по номеру ФД", 7);

    companion object {
        @JvmStatic
        fun fromDescription(desc: String): Report? {
            return Report.values().find { it.description == desc }
        }
    }
}
