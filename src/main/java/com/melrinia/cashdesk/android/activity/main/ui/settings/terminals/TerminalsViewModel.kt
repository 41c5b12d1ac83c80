/*
 * Loads the organization's terminal settings into a list of TerminalItem rows. Each row gets a
 * callback that opens a themed popup menu anchored to the tapped view. Default terminals get the
 * shorter menu resource and all others the full one, and menu clicks go to MenuItemClickListener
 * with this view model and the row's item.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import app.db.dao.TerminalSettingDao
import app.base.BaseViewModel
import app.base.ListItem
import s7.TerminalItem
import l7.MenuItemClickListener
import kotlinx.coroutines.launch

class TerminalsViewModel(
    val context: Context,
    val userContext: UserContext,
    private val terminalsRepository: TerminalSettingDao,
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers see no rows until loadData posts the loaded ones.
     */
    private val items = MutableLiveData<List<ListItem>>(listOf())

    /**
     * Exposes the same mutable object, not a read-only view.
     */
    val itemsLiveData = items

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            val terminals =
                terminalsRepository.getAll(userContext.requiredOrgId()).map { terminal ->
                    TerminalItem(terminal) { view: View, item: ListItem ->
                        menu(view, item)
                    }
                }
            // postValue hands the whole list to observers on the main thread in one update.
            items.postValue(terminals)
        }
    }

    private fun menu(view: View, item: ListItem) {
        // Smart-casts the item, so any ListItem other than a TerminalItem throws
        // ClassCastException here.
        item as TerminalItem
        // Wrapping the context with R.style.PopupMenu gives the popup its theme.
        val contextWrapper = ContextThemeWrapper(context, R.style.PopupMenu)
        val popup = PopupMenu(contextWrapper, view, Gravity.BOTTOM)
        if (item.terminal.isDefault()) {
            popup.inflate(R.menu.menu_terminals)
        } else {
            popup.inflate(R.menu.menu_terminals_full)
        }
        popup.setOnMenuItemClickListener(MenuItemClickListener(this, item, 2))
        popup.show()
    }
}
