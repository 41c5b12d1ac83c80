/*
 * Component-side hook that receives an EditOrganizationFragment to inject into.
 */
package organizations;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditOrganizationFragment;

public interface EditOrganizationInjector {
    void injectEditOrganization(EditOrganizationFragment fragment);
}
