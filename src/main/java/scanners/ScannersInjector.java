package scanners;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface ScannersInjector {

    void inject();
}
