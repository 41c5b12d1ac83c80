package app.hilt.terminaldialog

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

/**
 * One row of the terminal choice list; a click hands [value] (the terminal setting) back.
 */
class HeaderModel(val terminal: TerminalSettingEntity) : ListItem {

    override val layoutId: Int = R.layout.item_layout_terminal_dialog_item

    val title: String? = terminal.settings?.get("NAME")

    val value: TerminalSettingEntity
        get() = terminal
}
