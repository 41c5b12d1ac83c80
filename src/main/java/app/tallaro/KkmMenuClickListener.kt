/*
 * Handles popup menu picks for both KKM and card terminal rows. When kind is 0, the owner and row
 * are cast to the KKM types; any other value casts them to the terminal types. Delete checks the
 * matching edit permission and otherwise posts the no_rule message. Make default, and for
 * terminals unmake default, launch in the owner's viewModelScope with no permission check.
 */
package app.tallaro

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.terminals.DeleteTerminalAction
import app.terminals.MakeDefaultTerminalAction
import app.terminals.TerminalItemModel
import app.terminals.TerminalsViewModel
import app.terminals.UnmakeDefaultTerminalAction
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission
import app.base.ListItem as ItemViewModel
import kotlinx.coroutines.launch

class KkmMenuClickListener(
    private val owner: BaseViewModel,
    private val item: ItemViewModel,
    private val kkm: ItemViewModel,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    /**
     * These are unchecked casts, valid only when kind is 0; a mismatched owner or row throws
     * ClassCastException on first access.
     */
    val THIS get() = owner as KkmsViewModel
    val KKM get() = kkm as KkmItemModel

    /**
     * Used only for a non-zero kind, with the same cast rule as THIS.
     */
    val TERMINALS get() = owner as TerminalsViewModel
    val TERMINAL get() = kkm as TerminalItemModel

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when(kind) {
            0 -> {
                val setting = KKM.setting
                when (menuItem.itemId) {
                    R.id.delete -> {
                        if (THIS.userContext.hasPermission(Permission.KKM_EDIT)) {
                            THIS.viewModelScope.launch {
                                // AppSettings.let returns the lambda's value, so the row's
                                // setting.id is what gets passed to the delete continuation.
                                DeleteKkmContinuation(THIS, AppSettings.let {
                                    setting.id
                                })
                            }
                        } else {
                            // Without KKM_EDIT the user gets the no_rule string and nothing is
                            // deleted.
                            THIS.infoMessage.postValue(Event(THIS.context.getString(R.string.no_rule)))
                        }
                    }
                    // Unlike delete, no permission is checked before making the KKM default.
                    R.id.make_default ->
                        THIS.viewModelScope.launch {
                            MakeDefaultKkmContinuation(THIS, AppSettings.let {
                                setting.id
                            })
                        }
                }
            }
            else -> {
                // Terminal actions are objects whose run() is called inside the launched
                // coroutine.
                val setting = TERMINAL.setting
                when (menuItem.itemId) {
                    R.id.delete ->
                        if (TERMINALS.userContext.hasPermission(Permission.CARD_TERMINALS_EDIT)) {
                            TERMINALS.viewModelScope.launch {
                                DeleteTerminalAction(TERMINALS, AppSettings.let {
                                    setting.id
                                }).run()
                            }
                        } else {
                            TERMINALS.infoMessage.postValue(Event(TERMINALS.context.getString(R.string.no_rule)))
                        }
                    R.id.make_default ->
                        TERMINALS.viewModelScope.launch {
                            MakeDefaultTerminalAction(TERMINALS, AppSettings.let {
                                setting.id
                            }).run()
                        }
                    R.id.unmake_default ->
                        TERMINALS.viewModelScope.launch {
                            UnmakeDefaultTerminalAction(TERMINALS, AppSettings.let {
                                setting.id
                            }).run()
                        }
                }
            }
        }
        // Always reports the click as handled, even for ids not matched above.
        return true
    }
}
