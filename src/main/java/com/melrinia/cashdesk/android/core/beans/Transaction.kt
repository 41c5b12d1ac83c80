/*
 * Mutable holder for one payment transaction. Only id and amount are required, and every other
 * field stays null until it is set.
 */
package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.TerminalType
import java.math.BigDecimal

class Transaction(
        var id: Long,
        var amount: BigDecimal,
        var cardReaderProvider: String? = null,
        var receiptId: Long? = null,
        var slip: String? = null,
        var terminalId: String? = null,
        var transactionId: String? = null,
        var transactionTime: Long? = null,
        var terminalType: TerminalType? = null
)
