package app.service.messages

data class PaymentRequestResult(val result: String) {
    /**
     * The custom string names the class Payment, not PaymentRequestResult.
     */
    override fun toString(): String = "Payment(result=$result)"
}
