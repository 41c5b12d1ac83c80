/*
 * Builds the confirmation text for a marked order item from a string preference, a permission and
 * the "description" navigation argument. It also exposes close events as read-only LiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction

import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import c7.ObservableText
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.StringPref

class MarkActionViewModel(
    context: Context,
    userContext: UserContext,
    state: SavedStateHandle
) : ViewModel() {

    val dialogText = ObservableText()

    private val closeEvents = MutableLiveData<Event<Boolean>>()
    val closeEventsLive: LiveData<Event<Boolean>> = closeEvents

    init {
        // The preference value "1" selects the removal wording whatever the permission. Without
        // it, lacking SKIP_DATAMATRIX selects the removal wording too.
        val isSkipAction =
            userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1" || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)

        val action = if (isSkipAction) "Удалить" else "Пропустить"

        dialogText.apply {
            // The description is read as Any and inserted into the string as it is, so a missing
            // argument is printed as null. Only the removal wording adds the "из заказа?" suffix.
            text = "$action \"${state.get<Any>("description")}\" " + if (isSkipAction) "из заказа?" else "?"
            notifyPropertyChanged(132)
        }

    }
}
