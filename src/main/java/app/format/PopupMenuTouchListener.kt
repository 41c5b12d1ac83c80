/*
 * Opens the dropdown when a tap ends while the field is unfocused and the helper has items, then
 * focuses the field; focus is cleared again when the menu closes.
 */
package app.format

import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu

class PopupMenuTouchListener<T> constructor(
    private val menuOwner: DropdownPopupHelper<T>,
    private val popupMenu: PopupMenu
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (!v.isFocused && menuOwner.items.isNotEmpty()) {
                popupMenu.show()
            }
            v.requestFocus()
        }
        // Every touch event is consumed, so the EditText's own touch handling never runs.
        return true
    }

}
