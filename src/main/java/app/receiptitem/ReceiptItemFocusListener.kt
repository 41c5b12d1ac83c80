/*
 * Records which of four input fields holds focus in the view model's view data. Indexes 0, 1 and 2
 * map to PRICE, QUANTITY and TOTAL, and any other index maps to DISCOUNT. Any field losing focus
 * sets currentFocus back to null, whichever field it was. So the stored value stays right only if
 * the field losing focus is notified before the one gaining it. Each field needs its own listener
 * instance with its own index.
 */
package app.receiptitem

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData

class ReceiptItemFocusListener(val fragment: ReceiptItemFragment, val caseIndex: Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(caseIndex){
            0 ->
                //Цена
                if (hasFocus) {
                    fragment.viewModel.viewData.currentFocus = ReceiptItemViewData.CurrentFocus.PRICE
                } else {
                    fragment.viewModel.viewData.currentFocus = null
                }
            1 -> {
                //Количество
                if (hasFocus) {
                    fragment.viewModel.viewData.currentFocus = ReceiptItemViewData.CurrentFocus.QUANTITY
                } else {
                    fragment.viewModel.viewData.currentFocus = null
                }
            }
            2 -> {
                //Общее
                if (hasFocus) {
                    fragment.viewModel.viewData.currentFocus = ReceiptItemViewData.CurrentFocus.TOTAL
                } else {
                    fragment.viewModel.viewData.currentFocus = null
                }
            }
            else ->
                //Скидка
                if (hasFocus) {
                    fragment.viewModel.viewData.currentFocus = ReceiptItemViewData.CurrentFocus.DISCOUNT
                } else {
                    fragment.viewModel.viewData.currentFocus = null
                }
        }
    }
}
