package app.loyalty.addclient;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment;

/**
 * Component entry point used by the base fragment to inject an AddLoyaltyClientFragment.
 */
public interface AddLoyaltyClientInjector {
    void injectFragment(AddLoyaltyClientFragment fragment);
}
