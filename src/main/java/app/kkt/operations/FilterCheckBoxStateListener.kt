/*
 * Keeps the master check box in step with the list. After any box changes, the master is ticked
 * only when every box in the list is ticked.
 */
package app.kkt.operations

import android.widget.CheckBox
import android.widget.CompoundButton
import app.binding2.FragmentKktOperationsFilterBinding
import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFilterFragment

class FilterCheckBoxStateListener (
        val fragment: KktOperationsFilterFragment,
        val binding: FragmentKktOperationsFilterBinding,
        val checkBoxList: MutableList<CheckBox>):CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        var readyFlag = true
        // Raising pendingState before the master is unticked stops the master's own listener from
        // unticking every other box. It is lowered again once the master is set.
        if (!isChecked) {
            fragment.pendingState = true
        }

        for (checkBox in checkBoxList){
            if (!checkBox.isChecked) {
                readyFlag = false
                break
            }
        }

        binding.allCheckBox.isChecked = readyFlag
        if (!isChecked) {
            fragment.pendingState = false
        }
    }
}
