/*
 * Declares the one call, injectRemoveMarkCodes, that a component cast to this type offers for
 * injection.
 */
package app.ui.evvevex;

public interface RemoveMarkCodesEntryPoint {
    void injectRemoveMarkCodes();
}
