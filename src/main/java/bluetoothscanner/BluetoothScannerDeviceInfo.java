/*
 * Observable data-binding holder for a scanner's name and address, either of which may be null.
 */
package bluetoothscanner;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class BluetoothScannerDeviceInfo extends BaseObservable {
   @Nullable
   public String deviceName;
   @Nullable
   public String deviceAddress;
}
