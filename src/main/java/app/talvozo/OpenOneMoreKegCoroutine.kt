package app.talvozo

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

suspend fun OpenedTalvoZoViewModel.openOneMoreKeg() {
    loading.set(true)
    // The local opening record is deleted before the network check, so it stays deleted even when
    // offline.
    tareOpeningRepository.kegOpeningDao.delete(this.keg)
    if (AppSettings.isNetworkAvailable(context)) {
        tareOpeningRepository.createKegOpening(
            kegOpening = keg,
            onError = { ProviderHelper.postMessage(it, errorMessage) }
        )
    } else {
        errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
    }
    loading.set(false)
    // Saving is reported as done even after the offline error, so the dialog finishes either way.
    savingState.postValue(Event(true))
}
