/*
 * Observable state with ports, scan and connection flags, scanned codes and an optional USB
 * device; both flags start false.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;

import androidx.databinding.BaseObservable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.EmptyList;

public final class ComScannerState extends BaseObservable {
    @NotNull
    public List<String> availablePorts;

    public boolean isScanning;

    public boolean isConnected;

    @NotNull
    public List<String> scannedCodes;

    @Nullable
    public UsbDevice usbDevice;

    public ComScannerState() {
        // Starts with Kotlin's shared read-only empty list, so assign a new list rather than
        // adding to this one.
        this.availablePorts = (List)EmptyList.INSTANCE;
    }
 }
