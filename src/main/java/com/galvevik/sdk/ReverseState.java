/*
 * Serializable state of a requested reversal: target id, currency, action, decimals and amount,
 * plus a fixed mask allowing every card input method.
 */
package com.galvevik.sdk;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ReverseState implements Serializable {
    public String transactionId;

    public PaymentController.Currency currency;

    public int decimals;
    public BigDecimal amount;

    public PaymentController.ReverseAction action;
    public final int supportedMethods = PaymentController.CardInputMethod.All();

    public final Double getAmountDouble() {
        return getScaledAmount() == null ? null : this.getScaledAmount().doubleValue();
    }

    /**
     * Truncates with RoundingMode.DOWN to currency.getE() places, e.g. 12.349 with 2 decimals
     * gives 12.34. Without a currency the raw amount is returned, and a null amount stays null.
     */
    public final BigDecimal getScaledAmount() {
        BigDecimal amount = this.amount;
        if (amount != null) {
            if (currency != null) {
                amount = amount.setScale(currency.getE(), RoundingMode.DOWN);
            }
        }
        return amount;
    }

    public final boolean supportsMethod(PaymentController.CardInputMethod method) {
        return (method.flag() & this.supportedMethods) == method.flag();
    }
}
