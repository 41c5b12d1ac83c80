package purchasefilter;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface PurchaseFilterInjector {

    void inject();
}
