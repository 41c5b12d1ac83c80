/*
 * Single no-argument hook the fragment's generated component is cast to.
 */
package app.hilt.fragment2;

public interface FragmentInjector {
    void inject();
}
