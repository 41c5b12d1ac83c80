package scanresult;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface ScanResultInjector {

    void inject();
}
