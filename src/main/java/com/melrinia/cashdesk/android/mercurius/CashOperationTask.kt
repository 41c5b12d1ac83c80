/*
 * Prints the optional lines, then runs a cash operation on the wrapped protocol for the cashier's
 * name and amount.
 */
package com.melrinia.cashdesk.android.mercurius

import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

import java.math.BigDecimal

class CashOperationTask(
    private val lines: List<String>?,
    private val protocol: MercuriusProtocol,
    private val isCashIn: Boolean,
    private val cashier: Cashier,
    private val amount: BigDecimal,
) : () -> Unit {
    override fun invoke() {
        lines?.let { protocol.printLines(it) }
        if (isCashIn) {
            // Cash-in passes false as the last flag and cash-out passes true; if the inner
            // protocol is null, the call is skipped.
            protocol.protocol?.cashOperation(cashier.name, amount, false)
        } else {
            protocol.protocol?.cashOperation(cashier.name, amount, true)
        }
    }
}
