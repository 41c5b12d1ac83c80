/*
 * Shows the card-wait screen's views for one state code, then sets the status text. run() tests
 * the code against groups of State codes. Connecting, data exchange and PIN entry leave only the
 * progress bar and close any cancel dialog. QR loading swaps the reader icons for the progress
 * bar. The three reading groups show icons, a QR card and the stop button. In those reading groups
 * a set cancelConfirmed flag calls cancelCardReading on the presenter, which is cast to
 * SkyPaymentPresenter. The title step afterwards runs for every code except READY and
 * UNFINISHED_OPERATION.
 */
package app.calratec;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.State;

/**
 * Updates the card-wait screen's views and title for the given state code.
 */
public final class CalraTecStateRunnable implements Runnable {
    /**
     * Fragment whose widgets are changed; every view and flag is read from it when run() executes,
     * not when the runnable is built.
     */
    public final CalraTecFragment fragment;
    /**
     * State code compared with the getCode() values; a code in no group changes no visibility but
     * still sets the status text.
     */
    public final int state;
    /**
     * Status text used when no MOTO-specific string applies.
     */
    public final String title;

    public CalraTecStateRunnable(CalraTecFragment fragment, int state, String title) {
        this.fragment = fragment;
        this.state = state;
        this.title = title;
    }

    @Override
    public final void run() {
        // These states hide every icon, both QR cards and the stop button, so only the progress
        // bar remains.
        if (state == State.CONNECTING.getCode() || state == State.DATA_EXCHANGE.getCode() || state == State.PIN_CODE_ENTERING.getCode()) {
            fragment.qrRightCard.setVisibility(View.GONE);
            fragment.qrCenterCard.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.resultIcon.setVisibility(View.GONE);
            fragment.terminalIcon.setVisibility(View.GONE);
            fragment.cardIcon.setVisibility(View.GONE);
            fragment.arrowTopIcon.setVisibility(View.GONE);
            fragment.stopButton.setVisibility(View.GONE);
            // dismiss the dialog if one is shown
            AppCompatDialog cancelDialog = fragment.cancelDialog;
            // The field is null when no cancel dialog exists, so the check skips the dismiss call
            // in that case.
            if (cancelDialog != null) {
                cancelDialog.dismiss();
            }
        } else if (state == State.QR_LOADING.getCode()) {
            fragment.terminalIcon.setVisibility(View.GONE);
            fragment.cardIcon.setVisibility(View.GONE);
            fragment.arrowTopIcon.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        } else if (state == State.QR_AND_CARD_READING.getCode()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.terminalIcon.setVisibility(View.VISIBLE);
            fragment.cardIcon.setVisibility(View.VISIBLE);
            fragment.arrowTopIcon.setVisibility(View.VISIBLE);
            fragment.qrRightCard.setVisibility(View.VISIBLE);
            Log.i("SSPAAR SkyCalraTecFragm", "ivQrFPSCardRight VISIBLE");
            fragment.qrCenterCard.setVisibility(View.GONE);
            fragment.stopButton.setVisibility(View.VISIBLE);
            // When the user has already confirmed cancelling, reading is cancelled as soon as a
            // reading state is shown; this repeats on each such update while the flag stays set.
            if (fragment.cancelConfirmed) {
                ((SkyPaymentPresenter) fragment.presenter).cancelCardReading();
            }
        } else if (state == State.QR_READING.getCode() || state == State.ECOM_READING.getCode()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.terminalIcon.setVisibility(View.GONE);
            fragment.cardIcon.setVisibility(View.GONE);
            fragment.arrowTopIcon.setVisibility(View.GONE);
            fragment.qrCenterCard.setVisibility(View.VISIBLE);
            Log.i("SSPAAR SkyCalraTecFragm", "ivQrFPSCardCenter VISIBLE");
            fragment.qrRightCard.setVisibility(View.GONE);
            fragment.stopButton.setVisibility(View.VISIBLE);
            if (fragment.cancelConfirmed) {
                ((SkyPaymentPresenter) fragment.presenter).cancelCardReading();
            }
        } else if (state == State.CARD_READING.getCode() || state == State.USE_CHIP_READER.getCode() || state == State.PRESENT_CARD_AGAIN.getCode() || state == State.USE_OTHER_INTERFACE.getCode() || state == State.USE_MAG_READER.getCode()) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.terminalIcon.setVisibility(View.VISIBLE);
            fragment.cardIcon.setVisibility(View.VISIBLE);
            fragment.arrowTopIcon.setVisibility(View.VISIBLE);
            fragment.resultIcon.setVisibility(View.GONE);
            fragment.stopButton.setVisibility(View.VISIBLE);
            fragment.qrRightCard.setVisibility(View.GONE);
            if (fragment.cancelConfirmed) {
                ((SkyPaymentPresenter) fragment.presenter).cancelCardReading();
            }
            fragment.terminalIcon.setVisibility(View.VISIBLE);
            fragment.cardIcon.setVisibility(View.VISIBLE);
            fragment.arrowTopIcon.setVisibility(View.VISIBLE);
            // Only drawables that implement Animatable are started; a static image is left as it
            // is.
            Drawable drawable = fragment.arrowTopIcon.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
            Drawable drawableTerminal = fragment.terminalIcon.getDrawable();
            if (drawableTerminal instanceof Animatable) {
                ((Animatable) drawableTerminal).start();
            }
            Drawable drawableCard = fragment.cardIcon.getDrawable();
            if (drawableCard instanceof Animatable) {
                ((Animatable) drawableCard).start();
            }
        }

        // For READY and UNFINISHED_OPERATION the status text is left unchanged.
        if (state != State.READY.getCode() && state != State.UNFINISHED_OPERATION.getCode()) {
            // With motoAllowed set, CARD_READING and QR_AND_CARD_READING use fixed MOTO strings
            // instead of the title; the combined one uses 22 instead of 24.
            if (((SkyPaymentPresenter) fragment.presenter).motoAllowed && state == State.CARD_READING.getCode()) {
                fragment.statusText.setText(R.string.elnodex_title_card_reading_and_moto);
                fragment.statusText.setTextSize(24);
            } else if (((SkyPaymentPresenter) fragment.presenter).motoAllowed && state == State.QR_AND_CARD_READING.getCode()) {
                fragment.statusText.setText(R.string.elnodex_title_qr_and_waitcard_and_moto);
                fragment.statusText.setTextSize(22);
            } else {
                // Any other state shows the passed title at size 24.
                fragment.statusText.setText(title);
                fragment.statusText.setTextSize(24);
            }
        }
    }
}
