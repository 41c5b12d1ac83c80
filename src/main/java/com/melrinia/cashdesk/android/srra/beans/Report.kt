/*
 * Lists the reports that can be requested, each with a Russian description and optional
 * parameters.
 */
package com.melrinia.cashdesk.android.srra.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(val description: String, val params: List<ParamInfo>? = null) {
    X(description = "X-отчет"),
    PRINT_BY_FD(description = "Печать копии чека по номеру ФД"),
    OFD_EXCHANGE_STATUS(description = "Отчет о статусе ОФД");

    companion object {
        @JvmStatic
        fun fromDescription(desc: String): Report? {
            // Exact, case-sensitive match: the first entry whose description equals desc wins, and
            // null means none did.
            Report.values().forEach {
                if (it.description == desc)
                    return it
            }
            return null
        }
    }
}
