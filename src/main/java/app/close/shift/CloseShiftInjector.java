/*
 * CloseShiftDialogBase casts its component to this type before calling inject().
 */
package app.close.shift;

public interface CloseShiftInjector {
    void inject();
}
