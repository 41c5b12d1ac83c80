/*
 * Handles clicks in popup menus, branching on the type flag given at construction. For a printer
 * menu it runs the repository change inside the view model's coroutine scope and then calls
 * loadData so the list is rebuilt; only delete also posts an Event on actionResult. For a dropdown
 * it writes the chosen title into the field and, when an onSelected callback is set, finds the
 * item whose label equals that title and passes it on.
 */
package app.navigation.printers

import android.view.MenuItem
import android.widget.EditText
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.base.ValueCallback
import app.format.DropdownPopupHelper
import app.format.ItemLabeler
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch
import app.base.Event

// type 0: printer item menu (target is the view model, payload the printer);
// otherwise a dropdown selection (target is the edit text, payload the popup helper)
class MenuClickListener(private val type:Int,private val target:Any, private val payload:Any) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(type){
            0 -> {
                (target as PrintersViewModel)
                // The cast on the line above smart-casts target for the rest of this branch, so
                // repository and viewModelScope are reached without casting again; a target of any
                // other type throws ClassCastException.
                val setting = (payload as PrinterItemModel).setting
                when(item.itemId) {
                    R.id.delete -> {
                        val id = setting.id
                        // The delete and the reload run in one coroutine, so loadData starts only
                        // after deleteById has returned.
                        target.viewModelScope.launch {
                            target.repository.deleteById(id)
                            target.loadData()
                            target.actionResult.postValue(Event(Any()))
                        }
                    }

                    R.id.make_default -> {
                        val id = setting.id
                        target.viewModelScope.launch {
                            // The organization id comes from the user context, not from the
                            // printer setting.
                            val currentOrganization = target.userContext.requiredOrgId()
                            target.repository.setDefault(id,currentOrganization)
                            target.loadData()
                        }
                    }

                    R.id.unmake_default -> {
                        val id = setting.id
                        target.viewModelScope.launch {
                            target.repository.clearDefault(id)
                            target.loadData()
                        }
                    }
                }

            }
            else -> {
                (target as EditText)
                val dropdownHelper: DropdownPopupHelper<Any?> = payload as DropdownPopupHelper<Any?>

                target.setText(item.title)
                target.clearFocus()
                val onSelected : ValueCallback<Any>? = dropdownHelper.onSelected
                if (onSelected != null) {
                        // throws if no option carries the chosen title
                        val option = dropdownHelper.items.first { candidate ->
                            val converter : ItemLabeler<Any?>? = dropdownHelper.converter
                            // Each candidate is labelled the way the menu titles are compared:
                            // with no converter, an item whose toString is "A4" matches a menu
                            // item titled "A4".
                            val collectedTitle =
                                if (converter != null) converter.label(candidate) else candidate.toString()
                            collectedTitle == item.title
                        }
                        onSelected.onValue(option)
                }

            }

        }
        // Returning true marks every click as handled, even an item id that no branch matches.
        return true
    }
}
