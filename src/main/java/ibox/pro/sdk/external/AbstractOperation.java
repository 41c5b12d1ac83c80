/*
 * Base for card operations. It holds the session and the card data captured from a reader: input
 * type, reader info and data, last four digits, hash and the swipe-over-chip flag. Subclasses
 * supply the amount, currency, acquirer code, context object and the submit call. The default
 * hooks accept swipe, EMV and NFC, are not deferred, require a reader and report a SALE chip
 * transaction, and subclasses override what differs. prepareRetry clears the captured input so
 * that a new read can start on the same object.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo;

import java.io.Serializable;

abstract class AbstractOperation {
    private SessionData mSessionData;
    private PaymentController.PaymentInputType inputType;
    private ReaderInfo readerInfo;
    private String readerData;
    private String last4digits;
    private boolean allowSwipeOwerChip;
    private String hashPan;

    public AbstractOperation(SessionData sessionData) {
        this.mSessionData = sessionData;
    }

    /**
     * The object returned here is what a subclass exposes as its request context, and it must be
     * Serializable.
     */
    public abstract Serializable getOperationContext();

    public abstract APIPaymentActionResult submit(Context context);

    public abstract double getAmount();

    public abstract PaymentController.Currency getCurrency();

    public abstract String getAcquirerCode();

    public abstract int getERN();

    public abstract String getDescription();

    public boolean isDeferred() {
        return false;
    }

    public boolean acceptSwipe() {
        return true;
    }

    public boolean acceptEMV() {
        return true;
    }

    public boolean acceptNFC() {
        return true;
    }

    public IReaderHandler.ChipTransactionType getChipTransactionType() {
        return IReaderHandler.ChipTransactionType.SALE;
    }

    /**
     * These base versions return null and ignore set calls, so a value persists only where a
     * subclass overrides them.
     */
    public String getTransactionID() {
        return null;
    }

    public void setTransactionID(String transactionID) {
    }

    public String getExtOperationID() {
        return null;
    }

    public void setExtOperationID(String operationID) {
    }

    public String getExtID() {
        return null;
    }

    public String getExtTranData() {
        return null;
    }

    public final String getReaderData() {
        return this.readerData;
    }

    public final ReaderInfo getReaderInfo() {
        return this.readerInfo;
    }

    /**
     * Walks session, then auth result, then account, and returns 0 as soon as any link is null,
     * including a null session.
     */
    public final int getAccountID() {
        return this.mSessionData != null && this.mSessionData.getAuthResult() != null && this.mSessionData.getAuthResult().getAccount() != null ? this.mSessionData.getAuthResult().getAccount().getID() : 0;
    }

    /**
     * Asks PaymentController.getInstance() on each call, so the value reflects the controller's
     * current reader rather than anything stored in this object.
     */
    public final PaymentController.ReaderType getReaderType() {
        return PaymentController.getInstance().getReaderType();
    }

    public String getLast4digits() {
        return this.last4digits;
    }

    public void setLast4digits(String last4digits) {
        this.last4digits = last4digits;
    }

    public PaymentController.PaymentInputType getInputType() {
        return this.inputType;
    }

    public void setInputType(PaymentController.PaymentInputType inputType) {
        this.inputType = inputType;
    }

    /**
     * Returns null when no reader type is set; otherwise it returns that type's string, which
     * submit calls pass on.
     */
    public final String getReaderTypeString() {
        return this.getReaderType() == null ? null : this.getReaderType().getType();
    }

    public final SessionData getSessionData() {
        return this.mSessionData;
    }

    /**
     * This base version keeps the data and info; AttachCardOperation's override also records the
     * type in its context.
     */
    public void setReaderData(PaymentController.ReaderType readerType, ReaderInfo readerInfo, String readerData) {
        this.readerData = readerData;
        this.readerInfo = readerInfo;
    }

    public final boolean isAllowSwipeOwerChip() {
        return this.allowSwipeOwerChip;
    }

    public final void setAllowSwipeOwerChip(boolean allowSwipeOwerChip) {
        this.allowSwipeOwerChip = allowSwipeOwerChip;
    }

    public String getHashPan() {
        return this.hashPan;
    }

    public void setHashPan(String hashPan) {
        this.hashPan = hashPan;
    }

    public boolean requireReader() {
        return true;
    }

    /**
     * Clears through the overridable setters, so subclass overrides such as AttachCardOperation's
     * also clear their context. The last four digits and the swipe-over-chip flag are kept.
     */
    public final void prepareRetry() {
        this.setInputType(null);
        this.setReaderData(null, null, null);
        this.setHashPan(null);
    }
}
