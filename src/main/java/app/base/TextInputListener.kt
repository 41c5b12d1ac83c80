package app.base

import com.google.android.material.textfield.TextInputLayout

/**
 * Told each time the text in the layout's field changes.
 */
interface TextInputListener {
    fun onTextChanged(layout: TextInputLayout)
}
