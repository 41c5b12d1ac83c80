// Stand-in for the payment controller of the 2can mPOS SDK (no registry serves that SDK); only
// what the built code names: the kind of a payment error that PaymentException carries, and the
// reader types legacy terminal settings name.
package com.galvevik.sdk;

public class PaymentController {
    public enum PaymentError {
        CONNECTION_ERROR,
        TRANSACTION_NULL_OR_EMPTY,
        SERVER_ERROR,
        NFC_NOT_ALLOWED,
        CANCELED,
        UNKNOWN
    }

    public enum ReaderType { P17, TTK, PELNELIN }
}
