/*
 * Injection hook that the confirm dialog base calls on its cast Hilt component, once per fragment.
 */
package bluetoothscanner;

public interface BluetoothScannerConfirmInjector {
   void injectConfirmDialog();
}
