/*
 * Contract that the operations fragment's component is cast to; onInjected runs once per instance.
 */
package app.kkt.operations;

public interface KktOperationsInjector {
    void onInjected();
}
