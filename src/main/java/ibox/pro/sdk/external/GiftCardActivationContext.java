/*
 * Serializable, chainable holder for a gift-card activation: an active flag fixed at construction,
 * plus currency, amount, acquirer code and activation id. getAmount normalizes the stored amount
 * to the scale given by the currency's getE().
 */
package ibox.pro.sdk.external;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class GiftCardActivationContext implements Serializable {
    private final boolean active;
    private PaymentController.Currency currency;
    private BigDecimal amount;
    private String acquirerCode;
    private String activationId;

    public GiftCardActivationContext(boolean active) {
        this.active = active;
    }

    public boolean active() {
        return this.active;
    }

    public String getAcquirerCode() {
        return this.acquirerCode;
    }

    public GiftCardActivationContext setAcquirerCode(String acquirerCode) {
        this.acquirerCode = acquirerCode;
        return this;
    }

    public String getActivationId() {
        return this.activationId;
    }

    public GiftCardActivationContext setActivationId(String activationId) {
        this.activationId = activationId;
        return this;
    }

    /**
     * A null amount yields ZERO, and without a currency the amount is returned unscaled. Otherwise
     * it is truncated toward zero to getE() places, so 12.349 with getE() 2 gives 12.34, and
     * -1.239 gives -1.23.
     */
    public BigDecimal getAmount() {
        if (this.amount == null) {
            return BigDecimal.ZERO;
        } else {
            return this.currency == null ? this.amount : this.amount.setScale(this.currency.getE(), RoundingMode.DOWN);
        }
    }

    public GiftCardActivationContext setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public PaymentController.Currency getCurrency() {
        return this.currency;
    }

    public GiftCardActivationContext setCurrency(PaymentController.Currency currency) {
        this.currency = currency;
        return this;
    }
}
