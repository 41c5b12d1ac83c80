package scannersettings;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface ScannerSettingsInjector {

    void inject();
}
