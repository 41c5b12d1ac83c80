/*
 * Declares the open and close lifecycle of a device connection.
 */
package com.melrinia.cashdesk.android.sberbank_usb

public interface SberbankDeviceConnection {
    public abstract fun close()

    public abstract fun  open()
}
