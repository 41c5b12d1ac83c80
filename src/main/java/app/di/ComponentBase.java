package app.di;

/**
 * Adds reset() through Resettable alongside the flag entry point.
 */
public abstract class ComponentBase implements Resettable, flags.DisableFlags.DisableFlagEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.h_2.a_2,
        components.GeneratedComponent {
}
