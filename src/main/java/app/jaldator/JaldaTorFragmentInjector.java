package app.jaldator;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment;

/**
 * Hilt entry point through which the generated component injects JaldaTorFragment.
 */
public interface JaldaTorFragmentInjector {
    void inject(JaldaTorFragment object);
}
