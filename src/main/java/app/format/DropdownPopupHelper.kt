/*
 * Builds a popup menu listing the items under a TextInputLayout and wires it to the field's
 * EditText. Labels come from the converter or fall back to toString, menu clicks go to
 * MenuClickListener together with this helper, and dismissal clears focus. The menu is not shown
 * here: PopupMenuTouchListener shows it when the field is tapped.
 */
package app.format

import android.view.Gravity
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputLayout
import app.base.ValueCallback
import app.navigation.printers.MenuClickListener

class DropdownPopupHelper<T> constructor(
    val converter: ItemLabeler<T>?,
    val onSelected: ValueCallback<Any>?,
    private val textInputLayout: TextInputLayout,
    val items: List<T>
) {

    fun showMenu() {
        // The layout must hold an EditText, otherwise the !! throws.
        val editText = textInputLayout.editText!!
        val contextThemeWrapper = ContextThemeWrapper(textInputLayout.context, R.style.PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, textInputLayout, Gravity.BOTTOM).apply {
            inflate(R.menu.menu_empty)
            setOnMenuItemClickListener(MenuClickListener(1, editText, this@DropdownPopupHelper))
            setOnDismissListener(ClearFocusOnDismissListener(editText))
        }
        items.forEach { item ->
            val label = converter?.label(item) ?: item.toString()
            popupMenu.menu.add(label)
        }
        editText.setOnTouchListener(PopupMenuTouchListener(this, popupMenu))
    }

}
