/*
 * Replaces the waiting views with the transaction result on the activity's fragment, and returns
 * early when that fragment is detached. It hides progress, stop button and QR cards with the
 * container's APPEARING animation off. It sets views from the result codes, turns the animation
 * back on and starts the result icon animation. RC "00" or "001" counts as approved and RC "08"
 * brings the progress bar back. Other results count as declined only when getCode() is 0;
 * otherwise only the hiding step applies.
 */
package app.calratec;

import android.animation.LayoutTransition;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.TransactionResult2;
import com.elnodex.smartskyposlib.ui.SkyPaymentActivityV2;

/**
 * Shows the transaction result on the card-wait screen.
 * Hides progress, then dispatches on the result RC into approved/declined views
 * or shows the progressbar again for RC 08.
 */
public final class ResultDisplayRunnable implements Runnable {
    public final SkyPaymentActivityV2 activity;
    public final TransactionResult2 result;

    public ResultDisplayRunnable(SkyPaymentActivityV2 activity, TransactionResult2 result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        CalraTecFragment fragment = activity.calraTecFragment;
        // A detached fragment gets no view changes; the method logs and stops.
        if (!fragment.isAdded()) {
            Log.e("SSPAAR SkyCalraTecFragm", "Unexpected state: Fragment is detached");
            return;
        }

        fragment.progressBar.setVisibility(View.GONE);
        fragment.stopButton.setVisibility(View.GONE);
        LayoutTransition layoutTransition = fragment.positionContainer.getLayoutTransition();
        // With APPEARING off, views made visible below show at once instead of animating in; it is
        // turned back on after the result views are set.
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        fragment.qrCenterCard.setVisibility(View.GONE);
        fragment.qrRightCard.setVisibility(View.GONE);

        TransactionResult2 r = result;
        // Approval is tested first, so an approved RC wins whatever getCode() returns.
        if ("00".equals(r.getRc()) || "001".equals(r.getRc())) {
            fragment.resultIcon.setImageResource(R.drawable.elnodex_anim_ok_24);
            fragment.statusText.setText(R.string.elnodex_status_approved);
            fragment.resultIcon.setVisibility(View.VISIBLE);
            fragment.terminalIcon.setVisibility(View.GONE);
            fragment.cardIcon.setVisibility(View.GONE);
            fragment.arrowTopIcon.setVisibility(View.GONE);
            fragment.motoCard.setVisibility(View.GONE);
        } else if ("08".equals(r.getRc())) {
            // For RC 08 the status text and icons keep whatever the last state set.
            fragment.progressBar.setVisibility(View.VISIBLE);
        } else if (r.getCode() == 0) {
            fragment.resultIcon.setImageResource(R.drawable.elnodex_anim_fail_24);
            fragment.statusText.setText(R.string.elnodex_status_declined);
            fragment.resultIcon.setVisibility(View.VISIBLE);
            fragment.terminalIcon.setVisibility(View.GONE);
            fragment.cardIcon.setVisibility(View.GONE);
            fragment.arrowTopIcon.setVisibility(View.GONE);
            fragment.motoCard.setVisibility(View.GONE);
        }
        layoutTransition.enableTransitionType(LayoutTransition.APPEARING);

        // Starts the result icon's drawable in every branch, including RC 08 and unmatched results
        // where the icon keeps its earlier image.
        Drawable drawable = fragment.resultIcon.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
