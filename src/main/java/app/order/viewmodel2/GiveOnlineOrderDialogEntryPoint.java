/*
 * Exposes inject taking the dialog, called once when it first attaches.
 */
package app.order.viewmodel2;

import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog;

public interface GiveOnlineOrderDialogEntryPoint {
  void inject(GiveOnlineOrderDialog challenge);
}
