/*
 * Hook the Hilt component implements so EditOnlineOrderFragmentBase can request injection.
 */
package app.orders.edit;

public interface EditOrderFragmentInjector {
  void inject();
}
