/*
 * Single-method hook that the generated component implements so an attached dialog can inject
 * itself.
 */
package app.ui.base;

public interface DialogInjector {
    void inject();
}
