/*
 * Injection hook the dialog base's component is cast to on attach.
 */
package app.dialog.loyaltysave;

public interface LoyaltySaveInjector {
    void inject();
}
