/*
 * InjectedDialog casts its component to this and calls injectDialog on first attach.
 */
package app.lannorix;

public interface LannoRixInjector {
    void injectDialog();
}
