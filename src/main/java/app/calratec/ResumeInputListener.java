/*
 * Negative button of the cancel-confirmation dialog. It closes the dialog, then puts focus and the
 * soft keyboard back on the fragment's expiry-year field; flag 1 is SHOW_IMPLICIT.
 */
package app.calratec;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

public final class ResumeInputListener implements DialogInterface.OnClickListener {
    public final CancelButtonListener cancelListener;

    public ResumeInputListener(final CancelButtonListener cancelListener) {
        super();
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        final InputMethodManager imm = (InputMethodManager) cancelListener.fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        cancelListener.fragment.expYearInput.requestFocus();
        imm.showSoftInput(cancelListener.fragment.expYearInput, 1);
    }
}
