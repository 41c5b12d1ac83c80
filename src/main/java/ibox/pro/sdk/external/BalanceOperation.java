/*
 * Balance-inquiry operation wrapping a BalanceInquiryContext. submit passes the session, the
 * reader type string, the captured reader data and info, the input type and the context's acquirer
 * code to APIClient.Balance.inquiry. It refuses EMV and NFC, so swipe is the only input left
 * accepted by the inherited defaults.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;

import java.io.Serializable;

class BalanceOperation extends AbstractOperation {
    private BalanceInquiryContext balanceInquiryContext;

    public BalanceOperation(SessionData sessionData, BalanceInquiryContext balanceInquiryContext) {
        super(sessionData);
        this.balanceInquiryContext = balanceInquiryContext;
    }

    public Serializable getOperationContext() {
        return this.balanceInquiryContext;
    }

    public APIPaymentActionResult submit(Context context) {
        return APIClient.Balance.inquiry(context, this.getSessionData(), null, this.getReaderTypeString(), this.getReaderData(), this.getReaderInfo(), this.getInputType(), this.getAcquirerCode());
    }

    /**
     * A fixed nominal 1.0, independent of the context.
     */
    public double getAmount() {
        return 1.0D;
    }

    public PaymentController.Currency getCurrency() {
        return this.balanceInquiryContext.getCurrency();
    }

    /**
     * Delegates to the context, so submit picks up whatever acquirer code was set there.
     */
    public String getAcquirerCode() {
        return this.balanceInquiryContext.getAcquirerCode();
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
