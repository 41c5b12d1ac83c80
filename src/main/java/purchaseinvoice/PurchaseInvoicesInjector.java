package purchaseinvoice;

/**
 * Component contract that the purchase invoices base fragment calls once on attach.
 */
public interface PurchaseInvoicesInjector{
    void initialize();
}
