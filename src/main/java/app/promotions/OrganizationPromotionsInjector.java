/*
 * Entry point HiltFragment casts its component to for injecting the fragment.
 */
package app.promotions;

import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment;

public interface OrganizationPromotionsInjector {
    void inject(OrganizationPromotionsFragment fragment);
}
