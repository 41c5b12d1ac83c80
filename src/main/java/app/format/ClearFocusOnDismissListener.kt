/*
 * Clears the field's focus when its popup menu is dismissed, so the next tap can open the menu
 * again.
 */
package app.format

import android.widget.EditText
import android.widget.PopupMenu

class ClearFocusOnDismissListener constructor(val editText: EditText) : PopupMenu.OnDismissListener {
    override fun onDismiss(menu: PopupMenu?) {
        editText.clearFocus()
    }
}
