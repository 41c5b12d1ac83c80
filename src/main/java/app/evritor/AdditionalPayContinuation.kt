/*
 * Runs the next payment step only when the alcohol check passes.
 */
package app.evritor

internal suspend fun EvriTorViewModel.additionalPay() {

    if (checkUtmForAlcohol()) {

        val advanceTotal = advancePaymentsTotal

        processStep()
    }
}
