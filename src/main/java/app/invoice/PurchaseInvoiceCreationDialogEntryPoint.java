package app.invoice;

/**
 * Injection hook obtained from the purchase-invoice creation dialog's generated component.
 */
public interface PurchaseInvoiceCreationDialogEntryPoint {
    void injectDialog();
}
