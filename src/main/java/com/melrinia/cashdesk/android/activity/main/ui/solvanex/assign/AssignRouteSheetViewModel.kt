/*
 * Starts a route sheet assignment as soon as the view model is built: init hands this view model
 * to assignRouteSheet in viewModelScope, so lorreRenId and assignmentHolder are set before it
 * runs, and observers read result through resultEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.assign

import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.SolvaNexRepository
import e9.RouteSheetDataSource
import kotlinx.coroutines.launch
import o6.AssignmentHolder

class AssignRouteSheetViewModel(
    val context: Context,
    state: SavedStateHandle,
    val userContext: UserContext,
    val routeSheetService: SolvaNexRepository,
    val solvaNexRepository: RouteSheetDataSource
) : ViewModel() {

    /**
     * Read as Number so an Int or Long argument both work; without "id" this throws and the view
     * model is never created.
     */
    val lorreRenId: Long = state.get<Number>("id")!!.toLong()
    val assignmentHolder = AssignmentHolder()

    val result = MutableLiveData<Event<Boolean>>()
    val resultEvent: LiveData<Event<Boolean>> = result

    init {
        // Cancelled with viewModelScope once the view model is cleared.
        viewModelScope.launch {
            assignRouteSheet(this@AssignRouteSheetViewModel)
        }
    }
}
