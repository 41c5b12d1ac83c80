/*
 * Sends a dialog button tap to the positive or negative handler of the DialogData, then dismisses
 * the AlertDialog. The handler always runs first, while the dialog is still showing, and only a
 * buttonType of exactly 0 takes the positive path.
 */
package app.util

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.DialogData

class DialogButtonClickListener(
    private val dialogData: DialogData,
    private val alertDialog: AlertDialog,
    private val buttonType: Int // 0 = positive, otherwise negative
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (buttonType) {
            0 -> {
                dialogData.onPositive()
                alertDialog.dismiss()
            }
            else -> {
                dialogData.onNegative()
                alertDialog.dismiss()
            }
        }
    }
}
