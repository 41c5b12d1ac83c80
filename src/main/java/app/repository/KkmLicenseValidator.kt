package app.repository

import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.sdk.KkmValidator

/**
 * The KKM service's licence check, handed to KkmService by MainActivity as it binds the service: the backend validates
 * the KKM stored under kkmId with its factory number (DevicesRepository.validateKkm), and a refusal is thrown with the
 * backend's text. A KKM with no id yet (one being set up) is not checked, and the KKM validated last is not asked again.
 */
class KkmLicenseValidator(private val devicesRepository: DevicesRepository) : KkmValidator {

    private var validated: Pair<Long, String?>? = null

    override suspend fun validateIfNeeded(kkmId: Long?, factoryNumber: String?) {
        if (kkmId == null || validated == kkmId to factoryNumber) return
        ApiCallWrapper.safeApiCall { devicesRepository.validateKkm(kkmId, factoryNumber) }.throwIfError()
        validated = kkmId to factoryNumber
    }
}
