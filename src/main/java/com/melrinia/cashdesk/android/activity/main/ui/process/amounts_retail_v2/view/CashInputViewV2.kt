/*
 * Inflates a cash keyboard layout into this frame and wires its six amount buttons to the text
 * fields passed in. Call setupButtons after construction and before setButtonsEnabled, because it
 * fills the lateinit button fields that setButtonsEnabled reads. When more than one field is
 * given, the buttons start disabled and each field gets a ViewFocusChangeListener built with this
 * view. Every button then gets a ButtonClickHandler built from the fields, the number 10, the
 * button itself and this view.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import app.displacement.ButtonClickHandler
import app.focus.ViewFocusChangeListener
import com.melrinia.cashdesk.android.activity.R

class CashInputViewV2(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    lateinit var buttons: List<Button>
    lateinit var button100: Button
    lateinit var button200: Button
    lateinit var button500: Button
    lateinit var button1000: Button
    lateinit var button2000: Button

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view as root makes the keyboard buttons children of this frame, so the
        // findViewById calls in setupButtons can find them.
        inflater.inflate(R.layout.include_cash_keyboard_v2, this, true)
    }

    fun setupButtons(vararg fields: EditText) {
        button100 = findViewById<Button>(R.id.button_100)!!
        button200 = findViewById<Button>(R.id.button_200)!!
        button500 = findViewById<Button>(R.id.button_500)!!
        button1000 = findViewById<Button>(R.id.button_1000)!!
        button2000 = findViewById<Button>(R.id.button_2000)!!
        // The 5000 button is kept only in this local, so afterwards it can be reached only through
        // buttons.
        val button5000 = findViewById<Button>(R.id.button_5000)!!

        buttons = listOf(button100, button200, button500, button1000, button2000, button5000)

        // With one field or none, the buttons keep their state from the layout and no focus
        // listeners are set; with two fields they are disabled first.
        val anyValid = fields.size > 1
        if (anyValid) {
            setButtonsEnabled(false)
            for (field in fields) {
                val listener = ViewFocusChangeListener(this, 0)
                field.onFocusChangeListener = listener
            }
        }

        for (button in buttons) {
            val listener = ButtonClickHandler(fields, 10, button, this)
            button.setOnClickListener(listener)
        }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        // Throws if setupButtons has not run yet, since buttons is lateinit.
        for (button in buttons) {
            button.isEnabled = enabled
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
