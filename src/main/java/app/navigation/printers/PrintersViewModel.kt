/*
 * Loads the current organization's printer settings into a LiveData list and opens each row's
 * popup menu. loadData wraps each setting in a PrinterItemModel whose onMenu points back at menu.
 * menu hands clicks to MenuClickListener with type 0, which calls loadData again after each
 * change.
 */
package app.navigation.printers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.base.ListItem
import app.db.dao.PrinterSettingDao
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.launch

class PrintersViewModel(
    val context: Context,
    val userContext: UserContext,
    val repository: PrinterSettingDao
) : ViewModel() {

    /**
     * Starts as an empty list so observers get a value before the first load finishes;
     * visiblePrinters exposes this same object.
     */
    private val printers = MutableLiveData<List<ListItem>>(emptyList())
    val visiblePrinters: MutableLiveData<List<ListItem>> = printers
    val actionResult = MutableLiveData<Event<Any>>()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val list = mutableListOf<ListItem>(
            )
            val currentOrganization = userContext.requiredOrgId()
            list.addAll(repository.getByOrganization(currentOrganization).map {
                PrinterItemModel(it, this@PrintersViewModel::menu)
            })
            // Each load replaces the whole list with the fresh query result instead of changing
            // rows in place.
            printers.postValue(list)
        }
    }

    private fun menu(view: View,item: ListItem){
        val printerItemModel = item as PrinterItemModel
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)
        val popup = PopupMenu(wrapper, view, Gravity.BOTTOM)
        // Default printers get the menu_terminals resource, all others menu_terminals_full.
        if(printerItemModel.setting.isDefault){
            popup.inflate(R.menu.menu_terminals)
        }else{
            popup.inflate(R.menu.menu_terminals_full)
        }
        popup.setOnMenuItemClickListener(MenuClickListener(0,this,printerItemModel))

        popup.show()
    }


}
