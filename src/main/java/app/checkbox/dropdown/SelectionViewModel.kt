package app.checkbox.dropdown

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.db.dao.PurchaseOrderDocumentDao
import com.melrinia.cashdesk.android.context.UserContext

class SelectionViewModel(context: Context, user: UserContext, val repository: PurchaseOrderDocumentDao, savedState: SavedStateHandle) : ViewModel() {

    init {
        // Created here and not kept
        ObservableModel()
    }

    // For event that is true or false
    val booleanEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Read-only view of booleanEvent; observers cannot post values through it.
     */
    val booleanEvents: LiveData<Event<Boolean>> = booleanEvent

    // For other events that can have any object
    val eventState: MutableLiveData<Event<Any>> = MutableLiveData()
    /**
     * Read-only view of eventState for observers.
     */
    val events: LiveData<Event<Any>> = eventState
}
