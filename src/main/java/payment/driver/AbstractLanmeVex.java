/*
 * Base for the payment terminal adapters: it reports no USB device list and, unless overridden,
 * ignores configuration bundles.
 */
package payment.driver;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class AbstractLanmeVex implements RxMultipos {

    @Override
    public final List<UsbDevice> getUsbDevices() {
        return null;
    }

    @Override
    public void setConfiguration(@Nullable Bundle bundle) {

    }
}
