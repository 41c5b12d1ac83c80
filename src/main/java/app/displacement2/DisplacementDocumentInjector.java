/*
 * Component contract that fills a displacement document fragment's dependencies on first attach.
 */
package app.displacement2;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment;

public interface DisplacementDocumentInjector {
    void injectFragment(DisplacementDocumentFragment fragment);
}
