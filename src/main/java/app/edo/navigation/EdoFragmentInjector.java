package app.edo.navigation;

/**
 * Injects the dependencies of an EdoFragment.
 */
public interface EdoFragmentInjector {
    /**
     * Called once from the Hilt base fragment's first onAttach to inject its fields.
     */
    void inject();
}
