package app.di;

/**
 * Exposes the view-model entry point as a generated component.
 */
public abstract class BaseHostE implements viewmodel.ViewModelFactory.ViewModelEntryPoint,
        components.GeneratedComponent {
}
