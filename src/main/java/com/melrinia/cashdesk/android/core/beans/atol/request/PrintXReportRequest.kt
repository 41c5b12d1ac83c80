package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.OperatorInfoEntity

/**
 * Реквест X-отчета
 */
class PrintXReportRequest(
        val operator: OperatorInfoEntity? = null,
) : AbstractRequest("reportX")
