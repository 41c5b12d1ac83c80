/*
 * Implements Hilt's activity component builder: activity() must first receive a non-null activity,
 * then build() creates a HiltActivityComponent from the two parent components given to the
 * constructor.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (HiltActivityComponent) over the app and activity-retained
 * components.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

    public ActivityCBuilder(ApplicationComponent host, AppComponent registry) {
        this.owner = host;
        this.registry = registry;
    }

    public final ApplicationComponent owner;
    public final AppComponent registry;

    public Activity activity;

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public HiltActivityComponent build() {
        // Throws IllegalStateException if activity() was never called.
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new HiltActivityComponent(owner, registry);
    }
}
