/*
 * Maps a fixed action code, chosen at construction, to what a dialog button press does to the
 * dialog, ignoring which button was pressed.
 */
package app.enter;

import android.content.DialogInterface;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 2, 7 and unknown codes dismiss; 3, 6 and 8 cancel; 1, 4
     * and 5 leave the dialog open.
     */
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For example, action 3 calls cancel, which also runs any cancel listener, while action 9
        // falls to default and only dismisses.
        switch (action) {
            case 0: {
                // Reading the static field makes sure EnterActivity is initialized.
                int initState = EnterActivity.initTrigger;
                dialog.dismiss();
                break;
            }
            // Codes 1, 4 and 5 do nothing, so the dialog stays as it is.
            case 1: {
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.cancel();
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                dialog.cancel();
                break;
            }
            case 7: {
                dialog.dismiss();
                break;
            }
            case 8: {
                dialog.cancel();
                break;
            }
            // Any code not listed, including negatives, dismisses the dialog.
            default:
                dialog.dismiss();
        }
    }
}
