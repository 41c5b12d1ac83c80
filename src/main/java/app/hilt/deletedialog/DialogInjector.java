/*
 * Single no-argument hook the dialog's generated component is cast to.
 */
package app.hilt.deletedialog;

public interface DialogInjector {
    void inject();
}
