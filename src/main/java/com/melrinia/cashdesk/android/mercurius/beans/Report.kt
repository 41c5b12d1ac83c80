/*
 * Lists reports with their descriptions; X keeps the default null parameter list.
 */
package com.melrinia.cashdesk.android.mercurius.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

enum class Report(
    val description: String,
    val params: List<ParamInfo>? = null,
) {
    X("X-отчет"),
}
