package scannerfragment;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface FragmentInjector {

    void inject();
}
