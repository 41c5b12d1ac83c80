/*
 * View-model component type that exposes Hilt's view-model factories entry point.
 */
package app.di;

public abstract class BaseHostE implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
