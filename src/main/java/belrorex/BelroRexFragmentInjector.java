/*
 * Declares the single method a generated component uses to inject a BelroRexManagementFragment.
 */
package belrorex;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.belroRex.BelroRexManagementFragment;

/**
 * Injects dependencies into {@link BelroRexManagementFragment}.
 */
public interface BelroRexFragmentInjector {

    void injectFragment(BelroRexManagementFragment viewInjectedFragment) ;
}
