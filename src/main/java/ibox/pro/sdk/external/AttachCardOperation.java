/*
 * Card-binding operation built on AbstractOperation around an AttachCardContext. submit sends the
 * captured reader data, account id and acquirer code to APIClient.LinkedCard.Create unless the
 * operation is deferred. Deferral needs both the context flag and a current reader type whose
 * offlineSupported is true. The input-type and reader-data setters also write through to the
 * context, so the context returned by getOperationContext holds the same read.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo;

import java.io.Serializable;

class AttachCardOperation extends AbstractOperation {
    private AttachCardContext attachCardContext;

    public AttachCardOperation(SessionData sessionData, AttachCardContext attachCardContext) {
        super(sessionData);
        this.attachCardContext = attachCardContext;
    }

    public Serializable getOperationContext() {
        return this.attachCardContext;
    }

    public APIPaymentActionResult submit(Context context) {
        // A null result means nothing was sent because the operation is deferred, so callers must
        // treat null as not yet submitted.
        return this.isDeferred() ? null : APIClient.LinkedCard.Create(context, this.getSessionData(), this.getAccountID(), this.getReaderTypeString(), this.getReaderData(), this.getReaderInfo(), this.getInputType(), this.attachCardContext.getAcquirerCode());
    }

    /**
     * A fixed nominal 1.0, because the context carries no amount.
     */
    public double getAmount() {
        return 1.0D;
    }

    public PaymentController.Currency getCurrency() {
        return this.attachCardContext.getCurrency();
    }

    public String getAcquirerCode() {
        return this.attachCardContext.getAcquirerCode();
    }

    public int getERN() {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    public boolean isDeferred() {
        // For example, if the context flag is true but the reader type is null, this returns false
        // and submit sends immediately.
        return this.attachCardContext.isDeferred() && this.getReaderType() != null && this.getReaderType().offlineSupported();
    }

    public boolean requireReader() {
        return true;
    }

    /**
     * Calls super first so that the base field and the context always hold the same input type.
     */
    public void setInputType(PaymentController.PaymentInputType inputType) {
        super.setInputType(inputType);
        this.attachCardContext.setInputType(inputType);
    }

    public void setReaderData(PaymentController.ReaderType readerType, ReaderInfo readerInfo, String readerData) {
        super.setReaderData(readerType, readerInfo, readerData);
        this.attachCardContext.setReaderData(readerType, readerInfo, readerData);
    }
}
