/*
 * Contract that the filter sheet's component is cast to; inject runs once per instance.
 */
package app.kkt.operations;

public interface KktOperationsFilterInjector {
    void inject();
}
