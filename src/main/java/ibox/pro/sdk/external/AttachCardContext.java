/*
 * Serializable, chainable record of a card-binding request: acquirer code, currency, deferred
 * flag, and the reader type, info and data captured at read time. Each setter returns this so
 * calls can chain. AttachCardOperation writes the input type and reader data here as they arrive,
 * so this object reflects the latest read and serializes with it as the operation context.
 */
package ibox.pro.sdk.external;

import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo;

import java.io.Serializable;

public class AttachCardContext implements Serializable {
    /**
     * A fixed value, so Java serialization does not compute one from the class shape and reject
     * saved contexts after compatible edits.
     */
    private static final long serialVersionUID = -6342012222801223727L;
    private String acquirerCode;
    private PaymentController.ReaderType deferredReaderType;
    private PaymentController.Currency currency;
    private PaymentController.PaymentInputType inputType;
    private ReaderInfo readerInfo;
    private String readerData;
    private boolean deferred;

    public AttachCardContext() {
    }

    public PaymentController.ReaderType getDeferredReaderType() {
        return this.deferredReaderType;
    }

    /**
     * Stores readerType as deferredReaderType. Any argument may be null, and prepareRetry relies
     * on this to clear a previous read.
     */
    public AttachCardContext setReaderData(PaymentController.ReaderType readerType, ReaderInfo readerInfo, String readerData) {
        this.deferredReaderType = readerType;
        this.readerInfo = readerInfo;
        this.readerData = readerData;
        return this;
    }

    public PaymentController.Currency getCurrency() {
        return this.currency;
    }

    public AttachCardContext setCurrency(PaymentController.Currency currency) {
        this.currency = currency;
        return this;
    }

    public PaymentController.PaymentInputType getInputType() {
        return this.inputType;
    }

    public AttachCardContext setInputType(PaymentController.PaymentInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * This is the raw flag; AttachCardOperation.isDeferred also requires a reader whose
     * offlineSupported is true.
     */
    public boolean isDeferred() {
        return this.deferred;
    }

    public AttachCardContext setDeferred(boolean deferred) {
        this.deferred = deferred;
        return this;
    }

    public String getAcquirerCode() {
        return this.acquirerCode;
    }

    public AttachCardContext setAcquirerCode(String acquirerCode) {
        this.acquirerCode = acquirerCode;
        return this;
    }

    public String getReaderData() {
        return this.readerData;
    }

    public ReaderInfo getReaderInfo() {
        return this.readerInfo;
    }
}
