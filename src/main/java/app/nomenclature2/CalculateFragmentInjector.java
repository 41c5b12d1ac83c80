/*
 * InjectedFragment casts its component to this and calls injectFragment on first attach.
 */
package app.nomenclature2;

public interface CalculateFragmentInjector {
    void injectFragment();
}
