/*
 * Confirms the route sheet assignment. It calls updateRouteSheet with the sheet id and an error
 * callback, posts a finished event when the call returns true, and then clears the loading flag
 * whether or not the update succeeded.
 */
package l7

import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

class ItemConfirmAction(
    private val viewModel: ItemViewModel) : () -> Unit {

    override fun invoke() {
        // Handed to the repository. It puts the given message into the assign error text, marks
        // the form dismissed and notifies bindings after each change.
        val finish = { message: String ->
            viewModel.formState.routeSheetNumber = viewModel.context.getString(R.string.error_route_sheet_assign, message)
            viewModel.formState.notifyPropertyChanged(619)
            viewModel.formState.dismissed = true
            viewModel.formState.notifyPropertyChanged(205)
        }
        viewModel.viewModelScope.launch {
            val result = viewModel.solvaNexRepository.updateRouteSheet(viewModel.lorreRenId, finish)
            if (result) {
                // postValue allows the event to be set from any thread.
                viewModel.finished.postValue(Event(true))
            }
            viewModel.formState.loading = false
            viewModel.formState.notifyPropertyChanged(398)
        }
    }

}
