package app.customerinfo;

/**
 * Hook that the customer-info base fragment calls once, after casting its Hilt component to this
 * type.
 */
public interface AddCustomerInfoInjector {
    void injectFragment();
}
