/*
 * Interface with a single method, inject, which takes a ReceiptsRetailFragment.
 */
package app.receipts.retail;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment;

public interface ReceiptsRetailFragmentInjector {

    void inject(ReceiptsRetailFragment fragment);
}
