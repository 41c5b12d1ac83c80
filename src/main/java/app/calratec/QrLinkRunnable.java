package app.calratec;

import android.util.Log;

import com.elnodex.smartskyposlib.ui.SkyPaymentActivityV2;

/**
 * Logs the QR link and posts {@link QrCodeRenderer} to the fragment's handler
 * if the fragment is attached and the link is present.
 */
public final class QrLinkRunnable implements Runnable {
    public final SkyPaymentActivityV2 activity;
    public final String qrLink;

    public QrLinkRunnable(SkyPaymentActivityV2 activity, String qrLink) {
        this.activity = activity;
        this.qrLink = qrLink;
    }

    /**
     * The link is logged even when it is not rendered. A null link or a detached fragment posts
     * nothing.
     */
    @Override
    public final void run() {
        CalraTecFragment fragment = activity.calraTecFragment;
        String link = qrLink;
        Log.d("SSPAAR SkyCalraTecFragm", "onQrLink " + link);
        if (fragment.isAdded() && link != null) {
            fragment.mainHandler.post(new QrCodeRenderer(fragment, link));
        }
    }
}
