/*
 * HiltDialogFragment casts its component to this and calls inject once.
 */
package inventory.dialogs;

public interface DialogInjector {
    void inject();
}
