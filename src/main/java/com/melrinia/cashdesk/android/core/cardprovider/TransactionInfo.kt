/*
 * Holds the outcome of a card terminal operation: only status is required, error and cause are
 * fixed at construction, and every other field is mutable with a null, zero or false default, so
 * it can be filled in afterwards.
 */
package com.melrinia.cashdesk.android.core.cardprovider

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import java.math.BigDecimal

/**
 * As a data class, its equals and hashCode cover every constructor field, including the var ones,
 * so changing a field changes its hash; originalTransaction can nest another record.
 */
data class TransactionInfo(
    val status: OperationStatus,
    val error: String? = null,
    val cause: Throwable? = null,
    var transactionStatus: TransactionStatus? = null,
    var provider: String? = null,
    var transactionId: String? = null,
    var cardTerminalProvider: CardTerminalProvider? = null,
    var cardTerminalProtocol: CardTerminalProtocol? = null,
    var slips: List<String>? = null,
    var amount: BigDecimal? = null,
    var time: Long = 0,
    var refund: Boolean = false,
    var additional: Map<String, String>? = null,
    var originalTransaction: TransactionInfo? = null,
    var terminalShiftId: Long? = null,
    var terminalId: Long? = null
)
