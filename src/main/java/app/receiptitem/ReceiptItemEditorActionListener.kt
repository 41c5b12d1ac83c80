/*
 * Handles keyboard actions on the receipt item screen. With caseIndex 0, Done clicks the
 * fragment's save button. With any other index, Next moves focus to the unit input. Only Next
 * returns true and consumes the action; Done still falls through to false.
 */
package app.receiptitem

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragment

class ReceiptItemEditorActionListener(val fragment: ReceiptItemFragment, val caseIndex: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(caseIndex){
            0 ->
                //Готово: нажимаем кнопку
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.binding.saveButton.performClick()
                }
            else ->
                //Далее: переводим фокус на следующее поле
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fragment.binding.unitInput.requestFocus()
                    return true
                }
        }

        return false
    }

}
