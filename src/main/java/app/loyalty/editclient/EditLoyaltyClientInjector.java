package app.loyalty.editclient;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment;

/**
 * Called by the edit fragment's Hilt base on first attach, to inject that fragment.
 */
public interface EditLoyaltyClientInjector {

  void inject(EditLoyaltyClientFragment fragment);

}
