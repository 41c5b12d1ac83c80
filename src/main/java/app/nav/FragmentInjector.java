/*
 * Argument-free injection hook that HiltFragment calls once on attach.
 */
package app.nav;

public interface FragmentInjector {

    void inject();
}
