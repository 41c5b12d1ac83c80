package app.di;

/**
 * The app (singleton) component's type: injects the App, answers the fragment-context flag (under the app's and
 * Hilt's entry point) and
 * builds the activity-retained and service components.
 */
public abstract class ComponentBase implements App_GeneratedInjector, app.flags.FragmentContextFix.DisableFlagEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
