package app.scanner.bluetooth;

/**
 * Component hook cast from the generated component to inject the scanner fragment.
 */
public interface BluetoothScannerInjector {
    void inject();
}
