/*
 * Payment-specific SdkException whose mutable error field is null unless a caller sets it after
 * construction.
 */
package com.galvevik.sdk;

public final class PaymentException extends SdkException {
    public PaymentController.PaymentError error;

    public PaymentException() {
    }

    public PaymentException(int code) {
    }

    public PaymentException(String message) {
        super(message);
    }

    public PaymentException(Throwable cause) {
        super(cause);
    }
}
