/*
 * Callbacks the host application implements to receive payment, reader and configuration events
 * from the SDK and to answer its questions during a payment. Methods that return a value are
 * decisions: which application or input type to use, and booleans for a cancellation timeout and
 * for failed schedule creation.
 */
package com.galvevik.sdk;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public interface PaymentCallback {
    void onAutoConfigFinished(boolean success, String message, boolean configured);

    void onBarcodeScanned(String result);

    void onBatteryState(double battery);

    boolean onCancellationTimeout();

    void onError(PaymentController.PaymentError error, String message, int resultCode);

    void onFinished(PaymentSnapshot result);

    void onInjectFinished(boolean success);

    void onPinEntered();

    void onPinRequest();

    void onReaderConfigFinished(boolean success);

    void onReaderConfigUpdate(String config, Hashtable<String, Object> info);

    void onReaderEvent(PaymentController.ReaderEvent event, Map<String, String> info);

    boolean onScheduleCreationFailed(PaymentController.PaymentError error, String message, int resultCode);

    /**
     * The index refers to the list passed in. ApplicationSelector maps it back to the reader's
     * full list and keeps out-of-range values as they are.
     */
    int onSelectApplication(List<String> applications);

    PaymentController.PaymentInputType onSelectInputType(List<PaymentController.PaymentInputType> inputTypes);

    void onSwitchedToCNP();

    void onTransactionStarted(String txnId);
}
