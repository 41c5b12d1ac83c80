/*
 * Handles a click on one row of a checkbox dropdown: it writes the row's new state into the
 * adapter's shared checked array, keeps row 0 and the other rows consistent, then rebuilds the
 * dropdown text from the checked rows.
 */
package app.checkbox.dropdown

import android.view.View
import android.widget.CheckBox

class CheckBoxClickListener(private val position: Int, private val checkBox: CheckBox, private val adapter: CheckBoxListAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        val isChecked = checkBox.isChecked
        adapter.checked[position] = isChecked

        if (position == 0) {
            // Select All is clicked
            adapter.checked.fill(isChecked)
            for (cb in adapter.checkBoxes) {
                if (cb.isChecked != isChecked) {
                    cb.isChecked = isChecked
                }
            }
        } else {
            // Select All is checked only while every other item is checked
            adapter.checked[0] = adapter.checked.takeLast(maxOf(adapter.checked.size - 1, 0)).all { it }
        }

        // Row 0 never appears in the text; for example, items [All, A, B, C] with A and C checked
        // give "A, C".
        val selectedOptions = adapter.items.filterIndexed { index, _ ->
            adapter.checked[index] && index != 0
        }.joinToString(", ")
        adapter.dropdown.setText(selectedOptions, false)
    }
}
