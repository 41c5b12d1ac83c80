/*
 * Base checked exception of the SDK, extended by PaymentException, with only the standard
 * no-argument, message and cause constructors.
 */
package com.galvevik.sdk;

public class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
