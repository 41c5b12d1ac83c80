package app.talvozo

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R

suspend fun OpenedTalvoZoViewModel.openOneMoreKeg() {
    loading.set(true)
    // The new opening is stored locally before the network check, so it is kept when offline.
    tareOpeningRepository.kegOpeningDao.insert(this.keg)
    if (AppSettings.isNetworkAvailable(context)) {
        tareOpeningRepository.createKegOpening(
            kegOpening = keg,
            onError = { ProviderHelper.postMessage(it, errorMessage) }
        )
    } else {
        errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
    }
    loading.set(false)
    // Saving is reported as done even after the offline error: the opening is kept on the device.
    savingState.postValue(Event(true))
}
