/*
 * Contract the generated component implements to inject EditEvneVexFragment, called from
 * EditTradeObjectHiltFragment.
 */
package organizations;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditEvneVexFragment;

public interface EditTradeObjectInjector {
    void injectEditTradeObject(EditEvneVexFragment fragment);
}
