/*
 * Serializable inputs for a payment: amounts, description, currency, reference, auth code, retry
 * count and a bitmask of allowed card input methods. The mask defaults to All() and the payment
 * method defaults to CARD.
 */
package com.galvevik.sdk;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class PaymentParams implements Serializable {
    public BigDecimal amount;
    public BigDecimal baseAmount;
    public String description;
    public PaymentController.Currency currency;
    public int cardInputMethods = PaymentController.CardInputMethod.All();
    public PaymentController.PaymentMethod paymentMethod = PaymentController.PaymentMethod.CARD;
    public String reference;
    public String authCode;
    public int retryCount;

    public PaymentParams() {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        this.amount = bigDecimal;
        this.baseAmount = bigDecimal;
    }

    public final BigDecimal getAmount() {
        // A null amount reads as zero. With a currency set, the amount is cut, not rounded, to
        // currency.getE() decimal places, so 10.999 at a scale of 2 gives 10.99.
        return this.amount == null ? BigDecimal.ZERO : this.currency != null ? this.amount.setScale(this.currency.getE(), RoundingMode.DOWN) : this.amount;
    }

    public final double getAmountDouble() {
        return getAmount() == null ? 0.0d : getAmount().doubleValue();
    }

    public final boolean supportsInputMethod(PaymentController.CardInputMethod cardInputMethod) {
        // True only when every bit of the method's flag is present in the mask.
        return (this.cardInputMethods & cardInputMethod.flag()) == cardInputMethod.flag();
    }
}
