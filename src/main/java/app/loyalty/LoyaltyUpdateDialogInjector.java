/*
 * Hook the Hilt component implements so LoyaltyUpdateDialogBase can request injection.
 */
package app.loyalty;

public interface LoyaltyUpdateDialogInjector {
  void inject();
}
