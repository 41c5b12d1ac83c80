/*
 * Injection entry point that PrintersFragmentBase casts its component to and calls.
 */
package app.navigation.printers;

public interface PrintersFragmentCallback {
	void injectPrintersFragment();
}
