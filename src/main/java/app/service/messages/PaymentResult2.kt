package app.service.messages

data class PaymentResult2(val result: String) {
    /**
     * The custom string leaves out the 2 suffix of the class name.
     */
    override fun toString(): String = "Payment(result=$result)"
}
