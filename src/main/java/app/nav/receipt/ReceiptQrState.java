/*
 * Holds QR display state as a data-binding observable: two visibility flags plus the bitmap that
 * GenerateQrContinuation fills before notifying observers.
 */
package app.nav.receipt;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class ReceiptQrState extends BaseObservable {

    public boolean showQr;
    public boolean showProgress;
    @Nullable
    public Bitmap qrBitmap;
}
