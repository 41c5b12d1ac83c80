/*
 * Single-method interface that takes the AddBoxFragment implementers bind to.
 */
package addbox.navigation;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment;

public interface AddBoxListener {

    void bind(AddBoxFragment fragment);
}
