/*
 * After the alcohol check, records a cash payment equal to the card input minus advance payments.
 * It then runs the payment step and fires the without-change event from that step's callback.
 */
package app.evritor

import app.base.Event
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal

internal suspend fun EvriTorViewModel.withoutChangePay() {

    if (checkUtmForAlcohol()) {
        val value = MathUtils.parseOrZero(amountsState.cardInput)
        // The result is clamped at zero. A card input of 500 with advances of 600 records 0, and
        // with advances of 200 records 300.
        val amount = value.subtract(advancePaymentsTotal).max(BigDecimal.ZERO)

        selectedPayments[PaymentType.CASH] = amount
        paymentAmountsInfo[PaymentType.CASH.description] = amount

        processStep {
            withoutChangeEvent.value = Event(Unit)
        }
    }
}
