/*
 * Hook that HiltCreateOrganizationFragment casts its generated component to, passing itself to be
 * injected.
 */
package app.nav.organization;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment;

public interface CreateOrganizationFragmentInjector {

    void injectCreateOrganizationFragment(CreateOrganizationFragment fragment);
}
