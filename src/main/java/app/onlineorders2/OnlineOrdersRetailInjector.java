package app.onlineorders2;

/**
 * Implemented by the generated component; called once when {@link OnlineOrdersRetailFragmentBase} attaches.
 */
public interface OnlineOrdersRetailInjector {
  void inject();
}
