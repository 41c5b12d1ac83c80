/*
 * Replaces the open keg of the same nomenclature with the new one. Online, the old opening is
 * closed through the repository before the new one is created. Offline, an error message is posted
 * instead, and saving is still reported as done in both cases.
 */
package app.talvozo

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus

suspend fun OpenedTalvoZoViewModel.retireAndOpenKeg() {
    loading.set(true)
    // Both the old keg's local close and the new keg's local insert happen before the network
    // check.
    val oldKeg = tareOpeningRepository.kegOpeningDao.findOpenByNomenclatureId(keg.nomenclatureId.toString())!!
    // The lookup above throws if this nomenclature has no open keg, so one must already be open.
    oldKeg.status = KegOpeningStatus.CLOSED
    tareOpeningRepository.kegOpeningDao.update(oldKeg)
    tareOpeningRepository.kegOpeningDao.insert(keg)
    if (AppSettings.isNetworkAvailable(context)) {
        tareOpeningRepository.closeKegOpening(
            kegOpening = oldKeg,
            onError = { ProviderHelper.postMessage(it, errorMessage) }
        )
        tareOpeningRepository.createKegOpening(
            kegOpening = keg,
            onError = { ProviderHelper.postMessage(it, errorMessage) }
        )
    } else {
        errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
    }
    loading.set(false)
    savingState.postValue(Event(true))
}
