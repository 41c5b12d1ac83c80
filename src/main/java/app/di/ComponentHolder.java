package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Keeps one reference to the app component for code that needs it later: builds the
 * activity-retained component (AppComponent) over it.
 */
public final class ComponentHolder implements ActivityRetainedComponentBuilder {
  public final ApplicationComponent appComponent;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ComponentHolder(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ComponentHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public AppComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new AppComponent(appComponent);
  }
}
