package entry;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface EntryFragmentInjector {

    void inject();
}
