/*
 * Component view that InjectableBindingFragment casts to and calls once on attach.
 */
package app.injection.ui;

public interface FragmentInjector {
    void inject();
}
