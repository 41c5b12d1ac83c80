/*
 * Single hook that the payment dialog invokes on its component at first attach.
 */
package payment;

public interface ChooseOnlineOrderPaymentCallback {
    void onDialogReady();
}
