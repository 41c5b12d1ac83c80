/*
 * Builder handed out per fragment: it carries the application and activity-level components, takes
 * the fragment through fragment(), and build() turns them into a FragmentInjector.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentImpl implements FragmentComponentBuilder {
  public final ApplicationComponent appComponent;

  public final AppComponent activityComponent;

  public final HiltActivityComponent activityImpl;

  public FragmentComponentImpl(ApplicationComponent appComponent, AppComponent activityComponent,
      HiltActivityComponent activityImpl) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.activityImpl = activityImpl;
  }

  public Fragment fragment;

  @Override
  public FragmentComponentImpl fragment(Fragment fragment) {
    // Null is rejected here at once, so the requirement check in build only fails when fragment()
    // was never called.
    this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentInjector build() {
    dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentInjector(appComponent, activityComponent, activityImpl);
  }
}
