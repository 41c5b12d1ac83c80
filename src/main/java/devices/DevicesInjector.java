package devices;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface DevicesInjector {

    void inject();
}
