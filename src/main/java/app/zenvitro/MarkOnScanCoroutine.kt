/*
 * Runs a scanned mark code through a chain of checks and, if all pass, hands it to `validateScan`.
 * The first failed check posts an error event and returns. The expiration and GTIN checks run only
 * when their boolean preference is on. The duplicate check against the order and the "?kiz="
 * extraction always run. The loading flag covers the whole run and is cleared in `finally`, so
 * every early return clears it too.
 */
package app.zenvitro

import app.base.Event
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.utils.MarkUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlin.coroutines.cancellation.CancellationException

suspend fun MarkCodesScanViewModel.runMarkOnScan(inputCode: String) {
    try {
        loading.set(true)
        var markCode = inputCode
        if (userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
            val expStatus = AppSettings.checkExpirationStatus(markCode)
            // `NOT_VALID` is rejected on the local check alone, before any organization or network
            // lookup.
            if (expStatus == CheckExpirationValueType.NOT_VALID) {
                errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                return
            }

            val currentOrg = organizationRepository.fetchOrganization(userContext.requiredOrgId())
            if (AppSettings.isNetworkAvailable(context)) {
                // Online, only codes without an expiration date of their own get the remote check;
                // offline, they pass.
                if (expStatus == CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE) {
                    val isExpired = crptRepository.checkMarkCodeExpired(
                        markCode, currentOrg, OnScanMessageHandler(this)
                    )
                    if (isExpired) {
                        errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                        return
                    }
                }
            }
        }

        if (userContext.getBooleanProperty(BoolPref.CHECK_NOMENCLATURE_GTIN)) {
            val nomId = currentItem.value?.nomenclatureId
            val nom = if (nomId != null) {
                codeRepository.loadNomenclature(nomId, false)
            } else {
                // Without a current item, the nomenclature is looked up by the scanned code,
                // taking the first one found.
                codeRepository.searchByCode(markCode, userContext.requiredOrgId(), userContext.requiredToId()).calretec.firstOrNull()
            }
            // A missing nomenclature, or a null or empty GTIN, skips the check, so only a known
            // non-empty GTIN can reject a code.
            if (nom != null) {
                nom.gtin?.let {
                    if (it.isNotEmpty()) {
                        if (MarkUtils.convertToMarkCode(markCode).gtin != nom.gtin) {
                            errorMessage.postValue(Event(context.getString(R.string.gtin_check_failed)))
                            return
                        }
                    }
                }
            }
        }

        for (onlineOrderItem in container.onlineOrderItems) {
            // A code counts as a duplicate if any order item lists it in `elteTec` or holds it as
            // a `weightMarks` key.
            if (onlineOrderItem.elteTec != null && onlineOrderItem.elteTec!!.contains(markCode) ||
                (onlineOrderItem.weightMarks != null && onlineOrderItem.weightMarks!!.containsKey(markCode))
            ) {
                errorMessage.postValue(
                    Event(context.getString(R.string.code_already_in_order_error))
                )
                return
            }
        }

        if (markCode.contains("?kiz=")) {
            try {
                // Keeps the piece after the first "?kiz=" up to any next one, so "a?kiz=b?kiz=c"
                // becomes "b".
                markCode = markCode.split("?kiz=")[1]
            } catch (e: Exception) {
                errorMessage.postValue(
                    Event(context.getString(R.string.unsupported_fur_marking_format))
                )
                return
            }
        }

        this.validateScan(markCode)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Falls back to `toString` when the exception has no message.
        errorMessage.postValue(Event(e.message ?: e.toString()))
    } finally {
        loading.set(false)
    }
}
