/*
 * Mutable state for the scales screen: loading, connected and searching flags, an optional scale
 * type, status message and USB device, plus three string lists.
 */
package app.hilt.viewbinding;

import android.hardware.usb.UsbDevice;

import androidx.databinding.BaseObservable;

import kotlin.collections.EmptyList;

import com.melrinia.cashdesk.android.core.scale.ScaleType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScalesViewState extends BaseObservable {

    public boolean loading;

    public boolean connected;

    public boolean searching;

    @Nullable
    public ScaleType scaleType;

    @Nullable
    public String statusMessage;

    @Nullable
    public UsbDevice usbDevice;

    /**
     * The lists start as Kotlin's shared empty list, never null; assign new lists rather than
     * adding to these.
     */
    @NotNull
    public List<String> names = EmptyList.INSTANCE;

    @NotNull
    public List<String> labels = EmptyList.INSTANCE;

    @NotNull
    public List<String> messages = EmptyList.INSTANCE;

}
