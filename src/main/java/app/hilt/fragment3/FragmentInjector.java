/*
 * Declares the single inject call that HiltInjectableFragment makes on its component, after
 * casting the component to this type during attach.
 */
package app.hilt.fragment3;

public interface FragmentInjector {

    void inject();

}
