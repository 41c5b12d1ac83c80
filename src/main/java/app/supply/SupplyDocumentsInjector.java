/*
 * Declares the single injection call made on the fragment's component.
 */
package app.supply;

public interface SupplyDocumentsInjector {
    void injectSupplyFragment();
}
