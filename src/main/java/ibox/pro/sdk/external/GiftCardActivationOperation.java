/*
 * Gift-card activation operation over a GiftCardActivationContext. getAmount uses the context's
 * scaled amount only when the context is active and 1.0 otherwise. submit forwards that amount
 * with the active flag, the captured reader data, the acquirer code and the activation id to
 * APIClient.GiftCard.activate. EMV and NFC are refused, so swipe is the only input accepted.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;

import java.io.Serializable;

public class GiftCardActivationOperation extends AbstractOperation {
    private GiftCardActivationContext activationContext;

    public GiftCardActivationOperation(SessionData sessionData, GiftCardActivationContext activationContext) {
        super(sessionData);
        this.activationContext = activationContext;
    }

    public Serializable getOperationContext() {
        return this.activationContext;
    }

    public APIPaymentActionResult submit(Context context) {
        return APIClient.GiftCard.activate(context, this.getSessionData(), null, this.activationContext.active(), this.getAmount(), this.getReaderTypeString(), this.getReaderData(), this.getReaderInfo(), this.getInputType(), this.getAcquirerCode(), this.activationContext.getActivationId());
    }

    public double getAmount() {
        // If active, 500.129 with a currency scale of 2 becomes 500.12 as a double; if inactive,
        // the result is 1.0 whatever the amount is.
        return this.activationContext.active() ? this.activationContext.getAmount().doubleValue() : 1.0D;
    }

    public PaymentController.Currency getCurrency() {
        return this.activationContext.getCurrency();
    }

    public String getAcquirerCode() {
        return this.activationContext.getAcquirerCode();
    }

    public int getERN() {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    public boolean acceptEMV() {
        return false;
    }

    public boolean acceptNFC() {
        return false;
    }
}
