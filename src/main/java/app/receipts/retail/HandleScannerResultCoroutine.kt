/*
 * Normalizes a scanned string into a mark code, optionally rejects it on expiration, and otherwise
 * looks it up as a barcode. Every rejection posts an error event and returns early. As a result,
 * findNomenclatureByBarcode sees only codes that passed the checks enabled in user preferences.
 */
package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.util.regex.Pattern

suspend fun ReceiptsRetailViewModel.handleScannerResultCoroutine(result: String) {
		// Scans are ignored entirely while the current receipt is postponed.
		if ( receiptContainer?.status == ReceiptStatus.POSTPONED) return

		// Drop line breaks; spaces and configured symbols become the GS separator
		val regex: Pattern = Pattern.compile("[\\n\\r]")
		var source: String = regex.matcher(result).replaceAll("")
		source = source.replace(" ", "\u001D")

		for (it: ReplaceSymbolsEntity in replaceSymbols) {
			if (source.contains(it.symbol, false)) {
				source = source.replace(it.symbol, "\u001D")
			}
		}

		if (userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
			val expireDateStatus: CheckExpirationValueType = AppSettings.checkExpirationStatus(source)
			// The local check reads the code itself. NOT_VALID stops here, before any repository
			// or network call.
			if (expireDateStatus === CheckExpirationValueType.NOT_VALID) {
				val expirationErrorMsg: String = context.getString(R.string.error_date_expiration)
				errorMessage.postValue(Event(expirationErrorMsg))
				return
			}

			val org: OrganizationEntity? = organizationRepository.fetchOrganization(userContext.requiredOrgId())

			// Only codes that carry no date of their own go to the remote check. It also needs a
			// network and the DISABLE_OISM_CHECK preference left off.
			if (AppSettings.isNetworkAvailable(context) &&
					expireDateStatus === CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE &&
					!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
				// A true result means the code is expired. The action lets the repository post its
				// own error text while checking.
				if (crptRepository.checkMarkCodeExpired(source, org, ShowExpirationErrorAction(this))) {
					val expirationErrorMsg: String = context.getString(R.string.error_date_expiration)
					errorMessage.postValue(Event(expirationErrorMsg))
					return
				}
			}
		}

		findNomenclatureByBarcode(source)
}
/**
 * Callback that forwards a repository message to the view model's error stream.
 */
class ShowExpirationErrorAction(vm: ReceiptsRetailViewModel) : Function1<String, Unit> {
		private val vm: ReceiptsRetailViewModel = vm
		override fun invoke(msg: String) {
				ProviderHelper.postMessage(msg, vm.errorMessage)
		}
}
