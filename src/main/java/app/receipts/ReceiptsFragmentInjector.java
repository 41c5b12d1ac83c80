/*
 * Declares the callback that receives the receipts fragment on its first attach.
 */
package app.receipts;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment;

public interface ReceiptsFragmentInjector {
    void onReceiptsReady(ReceiptsFragment frag);
}
