/*
 * Maps the checked radio button of the delete-item reason dialog to an OnlineOrderItemReason code
 * and posts it to the dialog view model's counter. postValue allows the call from any thread, and
 * any other id, such as -1 when the check is cleared, posts nothing.
 */
package app.orders.dialog

import android.widget.RadioGroup
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemDialog
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason

class ReasonRadioListener(val dialog: ReasonDeleteItemDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // обработка изменения выбранного RadioButton
        if (checkedId == R.id.radio_button_shortage) {
            dialog.viewModel.counter.postValue(OnlineOrderItemReason.SHORTAGE.code)
        } else if (checkedId == R.id.radio_button_defects) {
            dialog.viewModel.counter.postValue(OnlineOrderItemReason.DEFECTS.code)
        } else if (checkedId == R.id.radio_button_refusal) {
            dialog.viewModel.counter.postValue(OnlineOrderItemReason.REFUSAL.code)
        } else if (checkedId == R.id.radio_button_not_adult) {
            dialog.viewModel.counter.postValue(OnlineOrderItemReason.NOT_ADULT.code)
        }
    }
}
