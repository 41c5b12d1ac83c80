package app.receiptitem;

/**
 * Injection entry point for ReceiptItemFragment, implemented by its generated component.
 */
public interface ReceiptItemInjector {
    /**
     * Called once per fragment instance from onAttach.
     */
    void inject();
}
