/*
 * Lists online-order payment methods; the exhaustive when gives every constant a Russian label, so
 * a new constant needs one too.
 */
package com.melrinia.cashdesk.android.core.documents.orders

enum class OnlineOrderPaymentMethod {
    CASH,
    CARD,
    SBP;

    companion object {
        fun convertToString(paymentMethod: OnlineOrderPaymentMethod): String {
            return when (paymentMethod) {
                CASH -> "Наличными"
                CARD -> "Безналичными"
                SBP -> "СБП"
            }
        }
    }
}
