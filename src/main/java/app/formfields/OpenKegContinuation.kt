/*
 * Opens a keg for the view model's nomenclature by building a record from the form fields and the
 * user context, saving it locally, optionally closing the chosen kegForClosing and syncing both
 * with the server when online. The loading flag wraps the whole call, and the finally block resets
 * it even when a forced non-null value or the volume parse throws. Outcomes go out through
 * kegOpeningResult, errorMessage and loadingState.
 */
package app.formfields

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import java.math.BigDecimal
import java.util.UUID

suspend fun BeerKegOpeningViewModel.openKeg() {
        loading.set(true)
        try {

        val currentOrganization = userContext.currentOrganization!!
        val currentTradeObject = userContext.currentTradeOject!!
        // Organization, trade object and stored workplace are all forced non-null, so a missing
        // one throws before anything is written.
        val workplaceId = workplaceRepository.loadWorkplace(userContext.currentOrganization!!)!!.id
        val nomenclatureId = nomenclature.nomenclatureId
        val collectorId = userContext.requiredUserId()

        val weight = formData.text5
        val kegOpeningTime = DateUtils.convertTimeForKegOpening(formData.text4)

        // Volume comes from text5 through BigDecimal, so blank or non-numeric text throws here;
        // the random localId gives each record its own client-side key.
        val newKegOpening: KegOpeningEntity = KegOpeningEntity(
                organizationId = currentOrganization,
                evneVexId = currentTradeObject,
                workplaceId = workplaceId,
                nomenclatureId = nomenclatureId,
                userId = collectorId,
                tapName = formData.text1,
                volume = BigDecimal(weight),
                expirationDate = kegOpeningTime,
                mark = formData.text2,
                opened = System.currentTimeMillis(),
                status = KegOpeningStatus.OPEN,
                localId = UUID.randomUUID().toString()
        )

        // A keg is already open for this nomenclature and none is being closed: hand it back instead of saving
        val existKegOpening = tareOpeningRepository.kegOpeningDao.findOpenByNomenclatureId(nomenclature.nomenclatureId.toString())
        // The posted entity was never inserted, so the observer receives an unsaved record.
        if (existKegOpening != null && kegForClosing == null) {
            kegOpeningResult.postValue(Event(newKegOpening))
            loading.set(false)
            return
        }

        tareOpeningRepository.kegOpeningDao.insert(newKegOpening)

        // The old keg is marked closed only after the new record is inserted.
        kegForClosing?.let {
            it.status = KegOpeningStatus.CLOSED
            tareOpeningRepository.kegOpeningDao.update(kegForClosing!!)

        }

        // Both rows are already stored locally, so being offline only skips the server calls.
        val networkAvailable = AppSettings.isNetworkAvailable(context);
        if (networkAvailable) {
            kegForClosing?.let {
                // Close is sent before create, and each call's failure callback forwards to
                // errorMessage.
                tareOpeningRepository.closeKegOpening(it) {
                    ProviderHelper.postMessage(it, errorMessage)
                }
            }
            tareOpeningRepository.createKegOpening(newKegOpening) {
                ProviderHelper.postMessage(it, errorMessage)
            }
        } else {
            errorMessage.postValue(Event(context.getString(R.string.no_internet_beer_keg_error_message)))
        }

        // True means a keg was swapped and false means it was a plain opening.
        if (kegForClosing != null) {
            loadingState.postValue(Event(true))
        } else {
            loadingState.postValue(Event(false))
        }

        } finally {
            loading.set(false)
        }
    }
