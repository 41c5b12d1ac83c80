/*
 * Implemented by the generated component; InjectableFragment calls inject() once, on first attach.
 */
package app.ui.kegopening;

public interface FragmentInjector {
    void inject();
}
