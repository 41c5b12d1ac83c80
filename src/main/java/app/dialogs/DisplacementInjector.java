/*
 * Component contract the dialog base casts to; inject takes no target.
 */
package app.dialogs;

public interface DisplacementInjector {
    void inject();
}
