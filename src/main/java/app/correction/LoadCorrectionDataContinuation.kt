/*
 * Loads the receipt container by receiptId and publishes it. For versions other than FFD 1.05, it
 * clears fdNumber and moves the formatted discounted total into fiscalSign. It throws if receiptId
 * or the loaded container is null.
 */
package app.correction

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.utils.PriceFormat

suspend fun CorrectionViewModel.loadData() {
  receiptContainer = receiptsRepository.getReceiptContainer(receiptId!!)!!
  receiptLiveData.postValue(Event(receiptContainer!!))

  if (ffdVersion !== FFDVersion.V_1_05) {
    val priceDecimal = receiptContainer?.receipt?.totalWithDiscount()
    val formattedPrice = PriceFormat.formatPrice(priceDecimal)

    // в режиме коррекции ставим все в фискальный признак
    formState.fdNumber = ""
    // Each field assignment gets its own notify call so the bound form shows both changes.
    formState.notifyPropertyChanged(47)
    formState.fiscalSign = formattedPrice
    formState.notifyPropertyChanged(46)
  }
}
