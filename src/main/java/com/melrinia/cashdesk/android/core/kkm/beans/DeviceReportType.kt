/*
 * Describes one device report: an id, a display name and optional parameters.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

import com.melrinia.cashdesk.android.core.beans.ParamInfo

data class DeviceReportType(
    val id: String,
    val name: String,
    val params: List<ParamInfo>? = null
)
