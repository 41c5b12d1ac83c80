/*
 * Reloads calretec data through the repository with busyState raised. It posts Event(true) to
 * toastEvents on success or the error message on failure, and lowers busyState once loadCalretec
 * returns.
 */
package app.calretec.callbacks

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel

suspend fun reloadCalretecCoroutine(viewModel: CalretecViewModel) {
    viewModel.busyState.update(true)
    viewModel.nomenclatureRepository.loadCalretec(
        userContext = viewModel.userContext,
        onSuccess = {
            viewModel.toastEvents.postValue(Event(true))
        }
    ) {
        ProviderHelper.postMessage(it, viewModel.errorMessage)
    }
    viewModel.busyState.update(false)
}
