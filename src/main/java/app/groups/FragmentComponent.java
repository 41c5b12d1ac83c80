package app.groups;

/**
 * Injector used by {@link HiltInjectedFragment} once its context is attached.
 */
public interface FragmentComponent {
    /**
     * Called once per fragment instance, from onAttach.
     */
    void inject();
}
