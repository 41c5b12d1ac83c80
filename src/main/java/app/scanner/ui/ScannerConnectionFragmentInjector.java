/*
 * The component implements this single method to inject the scanner connection fragment.
 */
package app.scanner.ui;

public interface ScannerConnectionFragmentInjector {
    void injectScannerConnectionFragment();
}
