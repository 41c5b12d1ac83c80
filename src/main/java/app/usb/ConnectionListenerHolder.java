package app.usb;

import androidx.annotation.NonNull;

/**
 * UsbReceiver casts its listener to this type to reach driver.listener, so this is the listener
 * type it expects.
 */
public final class ConnectionListenerHolder implements UsbReceiver.ConnectionListener {

    @NonNull
    public final UsbDriver driver;

    /**
     * @param driver драйвер, которому передаются события подключения
     */
    public ConnectionListenerHolder(@NonNull UsbDriver driver) {

        this.driver = driver;
    }
}
