/*
 * Normalizes a scanned code by swapping configured symbols for the GS character. It then passes
 * the code to checkBarcode either directly or after an expiration check. A NOT_VALID status shows
 * a prompt and stops. A code without an expiration date may also be checked online, and if it is
 * reported expired an error is posted and the scan stops.
 */
package app.datamatrix

import app.base.Event
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

suspend fun DataMatrixViewModel.handleBarcodeEvent(receivedBarcodeData: String) {
  // replace configured symbols with the GS separator
  val barcode = scannersRepository.getReplaceSymbols().fold(receivedBarcodeData) { barcodeData, repl: ReplaceSymbolsEntity ->
    if (barcodeData.contains(repl.symbol)) {
      barcodeData.replace(repl.symbol, "\u001d")
    } else {
      barcodeData
    }
  }
  if (!userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
    checkBarcode(barcode)
  } else {
    val status = AppSettings.checkExpirationStatus(barcode)
    // This failure is shown through the input prompt, while the online failure below posts to
    // errorMessage instead.
    if (status == CheckExpirationValueType.NOT_VALID) {
      val errorMessage = context.getString(R.string.error_date_expiration)
      inputState.prompt = errorMessage
      inputState.notifyPropertyChanged(60)
    } else {
      val org = organizationRepository.fetchOrganization(userContext.requiredOrgId())
      val isNetworkAvailable = AppSettings.isNetworkAvailable(context)
      // The online check is skipped when offline, when the code carries a date or when the OISM
      // check is disabled, and the code then goes on to checkBarcode.
      if (isNetworkAvailable && status == CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE && !userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
        // The callback forwards repository messages as events, and only the returned flag decides
        // whether scanning stops.
        val isInvalidCode = crptRepository.checkMarkCodeExpired(barcode, org, { message -> errorMessage.postValue(Event(message)) })
        if (isInvalidCode) {
          errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
          return
        }
      }
      checkBarcode(barcode)
    }
  }
}
