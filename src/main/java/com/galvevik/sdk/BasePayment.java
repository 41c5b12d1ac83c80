/*
 * Abstract base for a payment operation. Subclasses supply execute, the amount, currency,
 * description, code, result and the request built from a Context. The other hooks are defaults
 * that a subclass may override: the four can* checks return true, the transaction type is SALE,
 * and reset, prepare, cancel, setMessage and setReference do nothing. Input type, reader info and
 * connection mode are kept in public fields.
 */
package com.galvevik.sdk;

import android.content.Context;

import com.galvevik.sdk.entities.PaymentRequest;
import com.galvevik.sdk.hardware.reader.IReaderHandler;

import java.io.Serializable;

import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo;

public abstract class BasePayment {
    public PaymentController.PaymentInputType inputType;
    public boolean handled;
    public String externalId;
    public String connectionMode;
    public ReaderInfo readerInfo;
    public final Credentials credentials;

    public BasePayment(Credentials credentials) {
        this.credentials = credentials;
    }

    /**
     * Reads from the PaymentController singleton on every call, so the result reflects whichever
     * reader type is current at that moment.
     */
    public static PaymentController.ReaderType getReaderType() {
        return PaymentController.getInstance().getReaderType();
    }

    /**
     * Calls getReaderType twice, so the null check and the returned name come from two separate
     * reads of the controller.
     */
    public static String getReaderTypeName() {
        return getReaderType() == null ? null : getReaderType().getType();
    }

    public boolean canRetry() {
        return true;
    }

    public boolean canCancel() {
        return true;
    }

    public boolean canSwitchReader() {
        return true;
    }

    public IReaderHandler.TransactionType getTransactionType() {
        return IReaderHandler.TransactionType.SALE;
    }

    public void reset() {
    }

    public String getErrorMessage() {
        return null;
    }

    public void prepare() {
    }

    public String getHint() {
        return null;
    }

    public void cancel() {
    }

    public boolean canStart() {
        return true;
    }

    public void setMessage(String message) {
    }

    public void setInputType(PaymentController.PaymentInputType inputType) {
        this.inputType = inputType;
    }

    public void setReaderInfo(PaymentController.ReaderType readerType, ReaderInfo readerInfo, String connectionMode) {
        this.connectionMode = connectionMode;
        this.readerInfo = readerInfo;
    }

    public void setReference(String reference) {
    }

    public abstract void execute();

    public abstract double getAmount();

    public abstract PaymentController.Currency getCurrency();

    public abstract String getDescription();

    public abstract int getCode();

    public abstract Serializable getResult();

    public abstract PaymentRequest createRequest(Context context);
}
