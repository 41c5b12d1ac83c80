package app.checkbox.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.R.id as ViewIds

// Define a custom adapter for the checkboxes
class CheckBoxListAdapter(
    context: Context,
    val items: List<String>,
    val dropdown: AutoCompleteTextView
) : ArrayAdapter<String>(context, 0, items) {

    // Define a list of checkboxes
    val checkBoxes = mutableListOf<CheckBox>()
    // Define a boolean array to hold the checkbox states
    val checked = BooleanArray(items.size)

    // Populate the view for each item in the list
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled views are reused, so the same CheckBox may later show a different position.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.item_checkbox, parent, false
        )
        // The inflated root itself must be a CheckBox, or the cast throws.
        if (!checkBoxes.contains(view)) {
            // Each distinct view is kept once so Select All can update every visible checkbox.
            checkBoxes.add(view as CheckBox)
        }
        val checkbox = view.findViewById<CheckBox>(ViewIds.checkbox)!!
        checkbox.text = items[position]
        // State comes from the checked array, not the view, so recycled views show the right
        // value.
        checkbox.isChecked = checked[position]

        // Handle checkbox clicks
        checkbox.setOnClickListener(CheckBoxClickListener(position, checkbox, this))

        return view
    }
}
