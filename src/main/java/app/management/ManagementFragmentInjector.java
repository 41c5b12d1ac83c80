/*
 * Declares the hook through which a generated component injects ManagementFragment.
 */
package app.management;

import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment;

public interface ManagementFragmentInjector {
    void inject(ManagementFragment object);
}
