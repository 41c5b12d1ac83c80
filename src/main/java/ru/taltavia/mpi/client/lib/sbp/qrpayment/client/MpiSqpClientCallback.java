/*
 * Adapts a general MpiClientCallback to the SQP callback interface, forwarding each call to the
 * one delegate given at construction. Calls for displaying the QR code or cash reference form and
 * for cancel checks catch MpiClientCallbackException, log it with the exception under this class's
 * tag, and throw an SqpException of type PAYMENT_SERVICE_ERROR with a message fixed per step.
 * Logging, getDate and updateMpiOperationRecord forward straight through, so getDate and
 * updateMpiOperationRecord let MpiClientCallbackException pass unchanged.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.client;

import java.util.Date;

import ru.taltavia.mpi.client.lib.MpiClientCallback;
import ru.taltavia.mpi.client.lib.exceptions.MpiClientCallbackException;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecord;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.SqpException;

/**
 * Основная обертка для хранения колбеков СбпПлатежи API
 */
public class MpiSqpClientCallback implements MpiSqpClientCallbackInterface {
    /**
     * The fully qualified class name, used as the tag of every error logged from a catch block
     * here.
     */
    private static final String LOG_TAG = MpiSqpClientCallback.class.getName();

    /**
     * Sole target of every call; a null passed to the constructor fails only on first use, with a
     * NullPointerException.
     */
    private final MpiClientCallback mpiClientCallback;

    public MpiSqpClientCallback(MpiClientCallback mpiClientCallback) {
        this.mpiClientCallback = mpiClientCallback;
    }

    @Override
    public void finishDisplayCashRefPaymentForm() throws SqpException {
        try {
            this.mpiClientCallback.finishDisplayCashRefPaymentForm();
        } catch (MpiClientCallbackException e) {
            // Goes through this class's own three-argument logError, so the failure is reported
            // via the same delegate that just threw.
            logError(LOG_TAG, e.getMessage(), e);
            // Callers get only the error type and this fixed text; the caught exception's details
            // go to the log above.
            throw new SqpException(SqpException.ErrorType.PAYMENT_SERVICE_ERROR, "Ошибка при завершении показа формы оплаты");
        }
    }

    @Override
    public void finishDisplayQrCode() throws SqpException {
        try {
            this.mpiClientCallback.finishDisplayQrCode();
        } catch (MpiClientCallbackException e) {
            logError(LOG_TAG, e.getMessage(), e);
            throw new SqpException(SqpException.ErrorType.PAYMENT_SERVICE_ERROR, "Ошибка при завершении показа QR-кода");
        }
    }

    @Override
    public boolean isCashRefPaymentCanceled() throws SqpException {
        try {
            return mpiClientCallback.isCashRefPaymentCanceled();
        } catch (MpiClientCallbackException e) {
            logError(LOG_TAG, e.getMessage(), e);
            throw new SqpException(SqpException.ErrorType.PAYMENT_SERVICE_ERROR, "Ошибка при запросе состояния отмены оплаты");
        }
    }

    @Override
    public boolean isPaymentCanceled() throws SqpException {
        try {
            // Maps to the delegate's isQrPaymentCanceled, while isCashRefPaymentCanceled above
            // asks about the cash reference form; both wrap failure with the same message.
            return mpiClientCallback.isQrPaymentCanceled();
        } catch (MpiClientCallbackException e) {
            logError(LOG_TAG, e.getMessage(), e);
            throw new SqpException(SqpException.ErrorType.PAYMENT_SERVICE_ERROR, "Ошибка при запросе состояния отмены оплаты");
        }
    }

    @Override
    public void logDebug(String tag, String message) {
        // Logging methods forward tag and message unchanged and declare no checked exception, so
        // nothing is wrapped here.
        mpiClientCallback.logDebug(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        mpiClientCallback.logError(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        mpiClientCallback.logInfo(tag, message);
    }

    @Override
    public void logTrace(String tag, String message) {
        mpiClientCallback.logTrace(tag, message);
    }

    @Override
    public void logWarn(String tag, String message) {
        mpiClientCallback.logWarn(tag, message);
    }

    @Override
    public void startDisplayCashRefPaymentForm(StartDisplayQrCodeDto dto) throws SqpException {
        try {
            // The dto goes to the delegate as received; this wrapper reads none of its fields.
            mpiClientCallback.startDisplayCashRefPaymentForm(dto);
        } catch (MpiClientCallbackException e) {
            logError(LOG_TAG, e.getMessage(), e);
            throw new SqpException(SqpException.ErrorType.PAYMENT_SERVICE_ERROR, "Ошибка при попытке показа формы оплаты");
        }
    }

    @Override
    public void startDisplayQrCode(StartDisplayQrCodeDto dto) throws SqpException {
        try {
            this.mpiClientCallback.startDisplayQrCode(dto);
        } catch (MpiClientCallbackException e) {
            logError(LOG_TAG, e.getMessage(), e);
            throw new SqpException(SqpException.ErrorType.PAYMENT_SERVICE_ERROR, "Ошибка при попытке показа QR-кода");
        }
    }

    @Override
    public void logDebug(String tag, String message, Throwable throwable) {
        mpiClientCallback.logDebug(tag, message, throwable);
    }

    @Override
    public void logError(String tag, String message, Throwable throwable) {
        mpiClientCallback.logError(tag, message, throwable);
    }

    @Override
    public void logInfo(String tag, String message, Throwable throwable) {
        mpiClientCallback.logInfo(tag, message, throwable);
    }

    @Override
    public void logTrace(String tag, String message, Throwable throwable) {
        mpiClientCallback.logTrace(tag, message, throwable);
    }

    @Override
    public void logWarn(String tag, String message, Throwable throwable) {
        mpiClientCallback.logWarn(tag, message, throwable);
    }

    @Override
    public Date getDate() throws MpiClientCallbackException {
        // Unlike the display and cancel calls, a delegate failure here propagates as
        // MpiClientCallbackException rather than SqpException.
        return mpiClientCallback.getDate();
    }

    @Override
    public void updateMpiOperationRecord(String primaryKeyFieldValue, MpiOperationRecord newMpiOperationRecord) throws MpiClientCallbackException {
        // Hands the new record to the delegate's replaceMpiOperationRecord; failures propagate as
        // MpiClientCallbackException.
        mpiClientCallback.replaceMpiOperationRecord(newMpiOperationRecord);
    }
}
