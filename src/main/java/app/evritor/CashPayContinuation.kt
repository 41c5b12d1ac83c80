/*
 * Pays after the alcohol check passes, then fires the cash payment event for observers.
 */
package app.evritor

import app.base.Event

internal suspend fun EvriTorViewModel.cashPay() {

    if (!checkUtmForAlcohol()) return

    val advanceTotal = advancePaymentsTotal

    doPay()

    cashPaymentEvent.value = Event(Unit)
}
