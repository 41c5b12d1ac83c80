package app.evdavik.nav;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikFragment;

/**
 * Implemented by the Hilt component. It fills in the fields of RetailEvdaVikFragment.
 */
public interface EvdaVikFragmentInjector {
    void injectEvdaVikFragment(RetailEvdaVikFragment fragment);
}
