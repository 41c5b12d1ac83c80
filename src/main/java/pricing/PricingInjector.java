package pricing;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface PricingInjector {

    void inject();
}
