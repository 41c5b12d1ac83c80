package com.melrinia.cashdesk.android.rest.bean.shared_kkm

import java.math.BigDecimal

/**
 *  Результат операции регистрации чека на ККМ
 */
data class DocumentRegistrationResult(

    var documentId: Long? = null,

    var response: Any? = null,

    var kkmId: Long? = null,

    var fiscalDocument: Long? = null,

    var fiscalAmount: BigDecimal? = null,

    var fiscalTime: Long? = null,

    var fiscalSign: Long? = null,

    var fiscalDrive: Long? = null,

    var shiftNumber: Long? = null,

    var receiptNumber: Long? = null,

    var isSuccess: Boolean = false
)
