/*
 * Marks the view model's keg opening as closed and saves it through the local DAO. When the
 * network is available, it then reports the closure to the server and routes server errors into
 * the view model's errorMessage. Offline, only the local save happens and a no-internet message is
 * posted instead.
 */
package app.ui.kegopening

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus

object CloseKegSuspend {
    suspend fun closeKeg(viewModel: OpenedBeerKegViewModel) {
        // The status is set before the DAO update so that the stored row is already closed, even
        // when the server call never runs.
        viewModel.kegOpening.status = KegOpeningStatus.CLOSED
        viewModel.tareOpeningRepository.kegOpeningDao.update(viewModel.kegOpening)
        if (AppSettings.isNetworkAvailable(viewModel.context)) {
            viewModel.tareOpeningRepository.closeKegOpening(
                viewModel.kegOpening,
                ShowErrorMessage(viewModel)
            )
        } else {
            val message = viewModel.context.getString(R.string.no_internet_beer_keg_error_message)
            viewModel.errorMessage.postValue(Event(message))
        }
    }

    /**
     * Adapts postMessage to the (String) -> Unit callback that closeKegOpening takes.
     */
    private class ShowErrorMessage(val viewModel: OpenedBeerKegViewModel): (String) -> Unit {
        override fun invoke(p1: String) {
            postMessage(p1, viewModel.errorMessage)
        }
    }
}
