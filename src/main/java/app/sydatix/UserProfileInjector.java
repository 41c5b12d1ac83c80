/*
 * HiltFragment casts its generated component to this to inject a UserProfileFragment.
 */
package app.sydatix;

import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment;

public interface UserProfileInjector {
    void inject(UserProfileFragment userProfileFragment);
}
