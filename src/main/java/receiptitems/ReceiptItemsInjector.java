package receiptitems;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface ReceiptItemsInjector {

    void inject();
}
