/*
 * Abstract activity component type that combines the enter and main activity injectors with Hilt's
 * view-model factory and fragment-builder entry points.
 */
package app.di;

import app.enter.EnterActivityInjector;
import app.main.ActivityInjector;

public abstract class BaseComponent implements EnterActivityInjector, ActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
