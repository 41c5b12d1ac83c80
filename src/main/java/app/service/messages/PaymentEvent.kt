/*
 * Wraps a receipt payment request emitted by requestPayment before it awaits a result.
 */
package app.service.messages

data class PaymentEvent(val request: ReceiptPaymentRequest) {
    override fun toString(): String = "Payment(request=$request)"
}
