/*
 * String keys for Intent extras that carry an amount, a payment purpose, a QR code byte array and
 * a timeout.
 */
package ru.taltavia.mpi.client.lib.android.constants;

public class IntentExtraDataKey {

    public static final String AMOUNT = "amount";
    public static final String PAYMENT_PURPOSE = "paymentPurpose";
    public static final String QRC_BYTE_ARRAY = "qrcByteArray";
    public static final String TIMEOUT = "timeout";
}
