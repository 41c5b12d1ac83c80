/*
 * Declares the injection hook that the dialog base class calls on first attach.
 */
package app.datebinding;

public interface InventoryCreationEntryPoint {
    void inject();
}
