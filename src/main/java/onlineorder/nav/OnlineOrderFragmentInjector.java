package onlineorder.nav;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment;

// Injects the dependencies of an OnlineOrderFragment
public interface OnlineOrderFragmentInjector {
  /**
   * Called with the fragment whose fields receive their dependencies.
   */
  void inject(OnlineOrderFragment fragment);
}
