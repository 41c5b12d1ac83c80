/*
 * One no-argument hook, called once on first attach by BaseHiltFragment.
 */
package app.orders.my;

public interface FragmentInjector {
    void injectFragment();
}
