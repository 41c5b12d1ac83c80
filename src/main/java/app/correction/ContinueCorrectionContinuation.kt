/*
 * Builds a correction record from the form, attaches it and the parsed total to the loaded
 * receipt, saves the receipt and then posts a one-shot event. It needs loadData to have set
 * receiptContainer first, since every access uses !! and throws otherwise.
 */
package app.correction

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.Correction
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionType
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils

suspend fun CorrectionViewModel.continueCorrection() {
  val formState = formState

  // The total comes from the fiscalSign field, which loadData fills with the formatted receipt
  // total for versions other than 1.05.
  val totalToCorrect = MathUtils.parseOrZero(formState.fiscalSign, 2)

  val correction = Correction(
      CorrectionType.convertToCorrectionType(CorrectionReason.fromDescription(formState.reason)),
      formState.originalReceiptId.toString(),
      formState.kktRegNumber
  )
  // Only for FFD 1.05 is VAT taken from the form; other versions keep the receipt's existing VAT.
  if (ffdVersion === FFDVersion.V_1_05) {
    receiptContainer!!.receipt.vat = Vat.fromDescription(formState.vat)
  }

  receiptContainer!!.receipt.correction = correction
  receiptContainer!!.receipt.total = totalToCorrect
  receiptsRepository.saveReceipt(receiptContainer!!)

  // Posted only after saveReceipt returns, so observers react to a receipt already stored.
  correctionResult.postValue(Event(Any()))
}
