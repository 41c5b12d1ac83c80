/*
 * Reports that can be requested, looked up by their Russian description.
 */
package com.melrinia.cashdesk.android.mspos.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

/**
 * params defaults to null, and neither entry sets it.
 */
enum class Report(val description: String, val params: List<ParamInfo>? = null) {
    X(description = "X-отчет"),
    PRINT_BY_FD(
        description = "Печать копии чека по номеру ФД"
    );

    companion object {
        @JvmStatic
        fun fromDescription(desc: String) = Report.values().find { it.description == desc }
    }
}
