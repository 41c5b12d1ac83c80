/*
 * Holds the KKM list for the current organization and builds the popup menu for each row. Loading
 * starts in init and runs again after a delete or a default change. Rows are rebuilt from the DAO
 * and posted to items, and visibleItems points at that same LiveData. message carries the events
 * posted after a default change.
 */
package app.tallaro

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.KkmSettingDao
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import app.base.ListItem as ItemViewModel
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import kotlinx.coroutines.launch

class KkmsViewModel(
        val context: Context,
        val userContext: UserContext,
        val kkmsApi: KkmsApi,
        val repository: KkmSettingDao
) : BaseViewModel() {

    private val items = MutableLiveData<List<ItemViewModel>>(emptyList())
    val visibleItems = items

    val message = MutableLiveData<Event<Any>>()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val newItems = mutableListOf<ItemViewModel>()
            // requiredOrgId is read inside the coroutine, and each row gets menu bound to this
            // instance as its callback.
            val orgId = userContext.requiredOrgId()
            newItems.addAll(repository.findByOrganizationId(orgId).map { model -> KkmItemModel(model, this@KkmsViewModel::menu) })
            items.postValue(newItems)
        }
    }

    fun menu(v: View, model: ItemViewModel) {
        val kkmItemModel = model as KkmItemModel
        val themedContext = ContextThemeWrapper(context, R.style.PopupMenu)
        val popupMenu = PopupMenu(themedContext, v, Gravity.BOTTOM)
        // Default KKMs inflate menu_kkms, and all others inflate menu_kkms_full.
        if (kkmItemModel.setting.isDefault) {
            popupMenu.inflate(R.menu.menu_kkms).let { AppSettings }
        } else {
            popupMenu.inflate(R.menu.menu_kkms_full).let { AppSettings }
        }
        // Kind 0 makes the listener treat this view model and the row as KKM types.
        val menuItemClickListener = KkmMenuClickListener(this, model, kkmItemModel, 0)
        popupMenu.setOnMenuItemClickListener(menuItemClickListener)
        popupMenu.show()
    }
}
