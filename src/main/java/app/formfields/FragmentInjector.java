/*
 * Single-method hook that the generated component implements. The attached fragment calls it to
 * inject itself.
 */
package app.formfields;

public interface FragmentInjector {
    void injectFragment();
}
