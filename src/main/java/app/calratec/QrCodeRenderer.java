/*
 * Builds a 1200 by 1200 QR bitmap from qrData and gives the same bitmap to both the centre and
 * right QR views. Whichever QR card the state logic shows therefore displays it. Any exception is
 * logged and leaves both views unchanged.
 */
package app.calratec;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

/**
 * Encodes {@code qrData} into a bitmap and assigns it to {@code qrCenterIcon}
 * and {@code qrRightIcon}.
 * Queued by {@link QrLinkRunnable}.
 */
public final class QrCodeRenderer implements Runnable {
    public final CalraTecFragment fragment;
    public final String qrData;

    public QrCodeRenderer(CalraTecFragment fragment, String qrData) {
        this.fragment = fragment;
        this.qrData = qrData;
    }

    @Override
    public final void run() {
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Encodes the data as UTF-8 rather than with the encoder's default character set.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            Bitmap bitmap = barcodeEncoder.encodeBitmap(qrData, BarcodeFormat.QR_CODE, 1200, 1200, hints);
            fragment.qrCenterIcon.setImageBitmap(bitmap);
            fragment.qrRightIcon.setImageBitmap(bitmap);
        } catch (Exception exception) {
            Log.e("SSPAAR SkyCalraTecFragm", exception.toString());
        }
    }
}
