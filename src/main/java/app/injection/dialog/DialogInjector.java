/*
 * Component view that InjectableBindingDialog casts to and calls once on attach.
 */
package app.injection.dialog;

public interface DialogInjector {
    void inject();
}
