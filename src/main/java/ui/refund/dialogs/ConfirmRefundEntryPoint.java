package ui.refund.dialogs;

/**
 * Entry point whose inject runs once, when BaseConfirmRefundDialog first attaches.
 */
public interface ConfirmRefundEntryPoint {
    void inject();
}
