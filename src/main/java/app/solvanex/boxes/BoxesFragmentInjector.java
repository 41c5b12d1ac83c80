/*
 * Injection entry point for the fragment's component; injectFragment takes no fragment argument.
 */
package app.solvanex.boxes;

public interface BoxesFragmentInjector {
    void injectFragment();
}
