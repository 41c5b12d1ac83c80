/*
 * Injection hook that the dialog base casts its component to on attach.
 */
package app.dialog.cancelsubstatus;

public interface CancelSubStatusInjector {
    void inject();
}
