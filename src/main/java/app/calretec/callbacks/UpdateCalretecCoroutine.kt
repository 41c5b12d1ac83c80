/*
 * Runs the same load as reloadCalretecCoroutine, but posts Event(false) on success, so toast
 * observers can tell the two apart. busyState is raised before loadCalretec and lowered after it.
 */
package app.calretec.callbacks

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel

suspend fun updateCalretecCoroutine(viewModel: CalretecViewModel) {
    viewModel.busyState.update(true)
    viewModel.nomenclatureRepository.loadCalretec(
        userContext = viewModel.userContext,
        onSuccess = {
            viewModel.toastEvents.postValue(Event(false))
        },
        onError = {
            ProviderHelper.postMessage(it, viewModel.errorMessage)
        }
    )
    viewModel.busyState.update(false)
}
