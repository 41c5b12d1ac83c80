/*
 * Wraps one terminal setting as a list row using the terminal item layout, with a callback that
 * opens its menu.
 */
package app.terminals

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import app.base.ListItem as ItemViewModel

class TerminalItemModel(
    val setting: TerminalSettingEntity,
    val onMenu: (View, TerminalItemModel) -> Unit
) : ItemViewModel {

    override val layoutId = R.layout.item_layout_terminal
    override val spanSize = 0

    val menuVisibility: Boolean = true

    /**
     * Rows are equal only when setting, callback and menu visibility all match.
     */
    override fun equals(other: Any?) = this === other ||
            (other is TerminalItemModel &&
                    setting == other.setting &&
                    onMenu == other.onMenu &&
                    menuVisibility == other.menuVisibility
            )

    /**
     * Hashes the same three fields as equals, mapping the Boolean to 1 or 0.
     */
    override fun hashCode(): Int {
        var result = setting.hashCode()
        result = 31 * result + onMenu.hashCode()
        result = 31 * result + if (menuVisibility) 1 else 0
        return result
    }

    override fun toString(): String =
        "TerminalItemModel(setting=$setting, onMenu=$onMenu, menuVisibility=$menuVisibility)"

}
