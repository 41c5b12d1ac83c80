/*
 * Declares the one injection hook that OrganizationsManagementBaseFragment calls with itself on
 * first attach.
 */
package app.management.organizations;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment;

/**
 * Dependency Injection entry point for [OrganizationsManagementFragment]
 */
public interface OrganizationsManagementEntryPoint {

    void injectFragment(OrganizationsManagementFragment fragment);
}
