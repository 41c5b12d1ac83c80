package app.di;

import app.enter.EnterActivityInjector;
import app.main.ActivityInjector;

/**
 * Joins the activity injectors into a single generated component type.
 */
public abstract class BaseComponent implements EnterActivityInjector, ActivityInjector,
        viewmodel.ViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2,
        components.GeneratedComponent {
}
