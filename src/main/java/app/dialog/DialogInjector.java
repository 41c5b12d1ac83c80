/*
 * Injection hook that the dialog base casts its component to on attach.
 */
package app.dialog;

public interface DialogInjector {

    void inject();
}
