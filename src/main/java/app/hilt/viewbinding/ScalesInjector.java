/*
 * Single no-argument hook the fragment's generated component is cast to.
 */
package app.hilt.viewbinding;

public interface ScalesInjector {
    void inject();
}
