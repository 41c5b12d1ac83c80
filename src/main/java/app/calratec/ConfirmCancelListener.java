/*
 * Confirms a cancellation from the stop-button dialog. It sets the fragment's cancelConfirmed flag
 * before dismissing the dialog and asking the host to stop card reading, so the flag is already
 * set when that call runs.
 */
package app.calratec;

import android.content.DialogInterface;

public final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    public final CancelButtonListener cancelListener;

    public ConfirmCancelListener(final CancelButtonListener cancelListener) {
        super();
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        cancelListener.fragment.cancelConfirmed = true;
        dialog.dismiss();
        ((PaymentActivity) cancelListener.fragment.presenter).cancelCardReading();
    }
}
