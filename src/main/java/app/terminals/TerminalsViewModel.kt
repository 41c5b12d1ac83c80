/*
 * Holds the current organization's terminal settings as list rows and shows a popup menu for each
 * row. loadData queries the DAO on viewModelScope, wraps each setting in a TerminalItemModel whose
 * callback is menu, and posts the list to terminalItems, which items exposes to the view. The
 * delete and default actions write through repository, then call loadData to refresh. Loading
 * starts once at construction.
 */
package app.terminals

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.db.dao.TerminalSettingDao
import app.tallaro.KkmMenuClickListener
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import app.base.ListItem as ItemViewModel
import kotlinx.coroutines.launch

class TerminalsViewModel(
    val context: Context,
    val userContext: UserContext,
    val repository: TerminalSettingDao
) : BaseViewModel() {

    /**
     * Starts empty so observers get a list before the first query finishes.
     */
    val terminalItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val items: MutableLiveData<List<ItemViewModel>> = terminalItems

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val listItems = mutableListOf<ItemViewModel>()

            val orgId = userContext.requiredOrgId()
            val terminals = repository.getByOrganization(orgId)
            listItems.addAll(terminals.map { setting ->
                TerminalItemModel(setting, ::menu)
            })

            terminalItems.postValue(listItems)
        }
    }

    private fun menu(view: View, item: ItemViewModel) {
        val model = item as TerminalItemModel
        val activity = context
        // The web server flavor offers only delete; otherwise a default terminal gets the short
        // menu and the others get the full one.
        val pm = if (!AppSettings.isWebServerFlavor()) {
            PopupMenu(ContextThemeWrapper(activity, R.style.PopupMenu), view, Gravity.BOTTOM)
                .apply {
                    if (model.setting.isDefault) {
                        inflate(R.menu.menu_terminals)
                    } else {
                        inflate(R.menu.menu_terminals_full)
                    }
                }
        } else {
            PopupMenu(ContextThemeWrapper(activity, R.style.PopupMenu), view, Gravity.BOTTOM)
                .apply {
                    inflate(R.menu.menu_terminals_only_delete)
                }
        }
        pm.setOnMenuItemClickListener(KkmMenuClickListener(this, item, model, 1))
        pm.show()
    }
}
