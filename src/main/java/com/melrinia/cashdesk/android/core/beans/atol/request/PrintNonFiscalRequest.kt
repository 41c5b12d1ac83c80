package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.receiptElement.ReceiptElementEntity

/**
 * Реквест на нефискальный документ
 */
class PrintNonFiscalRequest(
    val items: List<ReceiptElementEntity>,
) : AbstractRequest("nonFiscal")
