/*
 * Backs the route sheet assignment prompt. It reads the sheet id from saved state, and on creation
 * it loads that sheet from the local DAO to choose the text shown in formState. ItemConfirmAction
 * uses its context, repository, id and formState to do the assignment and reports completion
 * through finished.
 */
package l7

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.db.dao.RouteSheetDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.SolvaNexRepository

@HiltViewModel
class ItemViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    val userContext: UserContext,
    val routeSheetLocalSource: RouteSheetDao,
    val solvaNexRepository: SolvaNexRepository
) : ViewModel() {

    /**
     * Throws if the "id" argument is missing; any Number is accepted and converted to Long.
     */
    val lorreRenId: Long = state.get<Number>("id")!!.toLong()

    val formState = AssignRouteSheetState()

    private val _finished = MutableLiveData<Event<Boolean>>()
    val finishedEvent: LiveData<Event<Boolean>> = _finished
    /**
     * Gives ItemConfirmAction the mutable LiveData to post to, while observers use the read-only
     * finishedEvent.
     */
    val finished
        get() = _finished

    init {
        viewModelScope.launch {
            // A sheet missing from the local store makes this coroutine throw.
            val id = routeSheetLocalSource.getById(lorreRenId)!!
            // A sheet with no courier, or one assigned to the current user, gets the question. A
            // sheet held by another courier gets the warning with that courier's name.
            if (id.document.courierUserId != null) {
                if (id.document.courierUserId == userContext.userId) {
                    formState.routeSheetNumber = context.getString(R.string.assign_route_sheet_question)
                    formState.notifyPropertyChanged(619)
                } else {
                    formState.routeSheetNumber = context.getString(R.string.route_sheet_assign_warning, id.document.courierUserName)
                    formState.notifyPropertyChanged(619)
                }
            } else {
                formState.routeSheetNumber = context.getString(R.string.assign_route_sheet_question)
                formState.notifyPropertyChanged(619)
            }
        }
    }
}
