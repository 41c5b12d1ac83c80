/*
 * ComScannerFragmentBase casts its component to this and invokes inject() once per instance.
 */
package app.scanner;

public interface ComScannerInjector {
    void inject();
}
