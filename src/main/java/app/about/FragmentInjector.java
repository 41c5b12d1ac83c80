/*
 * Contract through which a fragment's component performs its one injection call.
 */
package app.about;

public interface FragmentInjector {
  void injectFragment();
}
