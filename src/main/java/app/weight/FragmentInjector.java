/*
 * Declares the single inject call that HiltWeightFragment makes on its generated component at
 * first attach.
 */
package app.weight;

public interface FragmentInjector {
  void inject();
}
