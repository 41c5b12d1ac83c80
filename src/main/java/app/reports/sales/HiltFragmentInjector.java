/*
 * Component view that injects a ProductsFragment's dependencies.
 */
package app.reports.sales;

public interface HiltFragmentInjector {
  void injectFragment(ProductsFragment fragment);

}
