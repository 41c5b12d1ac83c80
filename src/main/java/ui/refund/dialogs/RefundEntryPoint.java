package ui.refund.dialogs;

/**
 * Injection hook obtained from the refund dialog's generated component.
 */
public interface RefundEntryPoint {
    void inject();
}
