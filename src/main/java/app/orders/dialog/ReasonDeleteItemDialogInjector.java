/*
 * Hook the dialog's base class casts its component to and calls once.
 */
package app.orders.dialog;

public interface ReasonDeleteItemDialogInjector {
    void inject();

}
