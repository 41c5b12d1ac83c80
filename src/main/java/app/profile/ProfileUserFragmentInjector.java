/*
 * Component view that injects a ProfileUserFragment's dependencies.
 */
package app.profile;

import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserFragment;

public interface ProfileUserFragmentInjector {
  void injectProfileFragment(ProfileUserFragment fragment);

}
