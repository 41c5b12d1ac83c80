/*
 * The injection contract that HiltBaseFragment.onAttach calls through its component to fill in a
 * SelectOrganizationFragment.
 */
package app.selectorg.nav;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationFragment;

public interface SelectOrganizationInjector {
    void injectSelectOrganizationFragment(SelectOrganizationFragment fragment);
}
