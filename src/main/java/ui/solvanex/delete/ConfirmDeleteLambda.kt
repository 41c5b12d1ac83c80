package ui.solvanex.delete

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete.DeleteLorreRenViewModel

/**
 * The confirm button's work: removes the route sheet from the local store, then posts a true
 * result so the dialog closes and the list reloads.
 */
class ConfirmDeleteLambda(private val viewModel: DeleteLorreRenViewModel) {

    suspend operator fun invoke() {
        viewModel.routeSheetService.deleteRouteSheet(viewModel.lorreRenId)
        viewModel.loading.set(false)
        viewModel.result.postValue(Event(true))
    }
}
