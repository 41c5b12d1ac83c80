/*
 * Callback through which a SupplyDocumentFragment passes itself once it reports being ready.
 */
package app.supply.document;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment;

public interface SupplyDocumentFragmentListener {
    void onSupplyDocumentReady(SupplyDocumentFragment fragment);
}
