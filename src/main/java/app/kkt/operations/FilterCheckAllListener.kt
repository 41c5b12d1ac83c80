/*
 * Mirrors a master check box onto every check box in its list, setting each one to the master's
 * new state.
 */
package app.kkt.operations

import android.widget.CheckBox
import android.widget.CompoundButton
import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFilterFragment

class FilterCheckAllListener(val fragment: KktOperationsFilterFragment,
                        val checkBoxList: MutableList<CheckBox>):CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // This is skipped while the fragment's pendingState is set, so unticking a single box does
        // not clear all the others.
        if (!fragment.pendingState){
            checkBoxList
                    .forEach { checkBox -> checkBox.isChecked = isChecked }
        }
    }
}
