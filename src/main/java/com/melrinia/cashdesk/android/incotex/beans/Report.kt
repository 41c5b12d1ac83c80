/*
 * Report kinds with a display description and an optional parameter list; X declares no
 * parameters.
 */
package com.melrinia.cashdesk.android.incotex.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(
    val description: String,
    val params: List<ParamInfo>? = null
) {
    X("X-отчет"),
}
