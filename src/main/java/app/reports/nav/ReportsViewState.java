/*
 * Observable state holder for a reports screen. Only setQrCode and setHasReceipt notify bound
 * views.
 */
package app.reports.nav;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ReportsViewState extends BaseObservable {

    public boolean hasReceipt = false;

    @Nullable
    public Bitmap qrCode = null;

    /**
     * isEmpty, isError, isLoading and hasPindropError are assigned directly, so changing them
     * sends no property-change notification.
     */
    public boolean isEmpty = false;

    public boolean isError = false;

    public boolean isLoading = false;

    public boolean hasPindropError = false;

    public final void setQrCode(@Nullable Bitmap value) {
        this.qrCode = value;
        // Notifies with a fixed property id after the field is updated.
        this.notifyPropertyChanged(285);
    }

    public final void setHasReceipt(boolean value) {
        this.hasReceipt = value;
        this.notifyPropertyChanged(317);
    }
}
