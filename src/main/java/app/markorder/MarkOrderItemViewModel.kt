/*
 * Builds the text of a confirmation prompt for one order item. A stored preference and a
 * permission decide whether the action offered is to remove the item or to skip it, and the item's
 * saved description is put into the question. resultView is the same LiveData object as event, so
 * anything posted to event is seen through resultView.
 */
package app.markorder

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.StringPref

class MarkOrderItemViewModel(
        context: Context,
        userContext: UserContext,
        state: SavedStateHandle
) : ViewModel() {
  val prompt: ObservableDescription = ObservableDescription()
  private val event = MutableLiveData<Event<Boolean>>()
  val resultView = event
  init {
    // The preference counts as "remove" only when its value is exactly "1"; any other value, or
    // null, gives false.
    val markDefaultRemove = (userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1")
    // The item is removed unless skipping marks is both preferred and permitted
    val doRemove = markDefaultRemove || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)
    val enabledBtnText: String = if (doRemove) "Удалить" else "Пропустить"

    // If no "description" entry is saved, toString on the null value gives the text "null", and
    // that text appears in the prompt.
    val name: String = state.get<Any>("description").toString()
    // With removal chosen, the text is the remove label, the quoted name and the order suffix;
    // with skipping, it is the skip label, the quoted name and a bare question mark.
    prompt.text = enabledBtnText+" \""+name+"\" ${if(doRemove)"из заказа?" else "?"}"
  }
}
