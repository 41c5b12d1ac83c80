/*
 * Lists report kinds, each with a display description and parameters that both constants leave
 * null; fromDescription maps a description text back to its constant.
 */
package com.melrinia.cashdesk.android.salut.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(val description: String, val params: List<ParamInfo>? = null) {

    X("X-отчет"),

    PRINT_BY_FD("Печать копии чека по номеру ФД");


    companion object {
        @JvmStatic
        fun fromDescription(desc: String): Report? {
            // Exact, case-sensitive match in declaration order; returns null when nothing matches.
            for (report in values()) {
                if (report.description == desc) {
                    return report
                }
            }
            return null
        }
    }
}
