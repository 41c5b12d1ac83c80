/*
 * Opens or closes a shift through the wrapped protocol, depending on isOpen, and passes the
 * cashier's name and inn, both null when no cashier is given.
 */
package com.melrinia.cashdesk.android.mercurius

import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

class ShiftAction(
    private val isOpen: Boolean,
    private val protocol: MercuriusProtocol,
    private val cashier: Cashier?
) : () -> Unit {
    override fun invoke() {
        if (isOpen) {
            protocol.protocol?.openShift(cashier?.name, cashier?.inn)
        } else {
            protocol.protocol?.closeShift(cashier?.name, cashier?.inn)
        }
    }
}
