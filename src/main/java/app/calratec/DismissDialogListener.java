/*
 * Negative button of the manual-entry confirmation; it closes the dialog with cancel(), which also
 * fires any cancel listener.
 */
package app.calratec;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
        super();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
