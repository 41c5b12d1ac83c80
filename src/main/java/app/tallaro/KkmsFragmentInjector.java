/*
 * Single-method hook that the Hilt fragment base calls once on attach to inject.
 */
package app.tallaro;

public interface KkmsFragmentInjector {
   void inject();
}
