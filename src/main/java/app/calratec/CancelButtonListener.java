/*
 * Handles the fragment's stop button in one of two ways, chosen by motoMode. In manual-entry mode
 * it reverses the screen changes made when manual entry opened and restarts the wait for a card
 * through the host. Otherwise it asks for confirmation in a dialog whose buttons are
 * ConfirmCancelListener and ResumeInputListener.
 */
package app.calratec;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elnodex.smartskyposlib.R;

public final class CancelButtonListener implements View.OnClickListener {
    public final CalraTecFragment fragment;

    public CancelButtonListener(final CalraTecFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // motoPending is cleared before cancelCardReading and startPayment are called, the reverse
        // of the card-icon click that set it. The button's text and 24F size are restored.
        if (fragment.motoMode) {
            if (((PaymentActivity) fragment.presenter).paymentType.equals("cancel"))
                fragment.typeText.setText(R.string.elnodex_type_cancel);
            fragment.motoCard.setVisibility(View.GONE);
            fragment.statusText.setText(R.string.elnodex_title_moto);
            fragment.motoMode = false;
            fragment.stopButton.setText(R.string.elnodex_title_cancel);
            fragment.stopButton.setTextSize(24F);
            ((PaymentActivity) fragment.presenter).motoPending = false;
            ((PaymentActivity) fragment.presenter).cancelCardReading();
            ((PaymentActivity) fragment.presenter).startPayment();
        } else {
            // The dialog is stored in fragment.cancelDialog so that onDestroyView can dismiss it.
            fragment.cancelDialog = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(R.string.elnodex_dialog_cancel_title).setMessage(R.string.elnodex_dialog_cancel_message).setPositiveButton(R.string.elnodex_dialog_cancel_positive, new ConfirmCancelListener(CancelButtonListener.this)).setNegativeButton(R.string.elnodex_dialog_cancel_negative, new ResumeInputListener(CancelButtonListener.this)).create();
            fragment.cancelDialog.show();
        }
    }
}
