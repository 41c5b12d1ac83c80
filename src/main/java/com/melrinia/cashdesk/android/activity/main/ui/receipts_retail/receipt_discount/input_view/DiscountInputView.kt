/*
 * Provides a discount keypad whose six preset buttons write their own value into a bound EditText
 * and then notify an optional change listener. Buttons stay inert until setEditText wires them,
 * and background changes go to the 5 button once init has found it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat

class DiscountInputView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs, 0
) {

    private lateinit var button5: Button

    /**
     * Calls made before init assigns button5 fall through to the frame itself; after that, only
     * the 5 button is recoloured.
     */
    override fun setBackground(color: Drawable) {
        if (::button5.isInitialized) button5.background = color else super.setBackground(color)
    }

    var textChangeListener: OnTextChangeListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.include_discount_keyboard, this, true)
        button5 = findViewById<Button>(R.id.button_5)!!
    }

    /**
     * Each call installs new click listeners on all six buttons, replacing earlier ones, so only
     * the latest EditText receives values.
     */
    fun setEditText(editText: EditText) {
        val digitListener = EditTextDigitListener(editText)
        for (id in listOf(
            R.id.button_5,
            R.id.button_10,
            R.id.button_15,
            R.id.button_25,
            R.id.button_30,
            R.id.button_50
        )) {
            val button = findViewById<Button>(id)!!
            button.setOnClickListener {
                // The label is parsed as the value, so a button showing 15 writes 15; a
                // non-numeric label would throw.
                digitListener.onDigit(Integer.valueOf(button.text.toString()))
                if (textChangeListener != null) textChangeListener!!.onTextChanged()
            }
        }
    }

    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener) {
        textChangeListener = onTextChangeListener
    }

    interface OnDigitListener {
        fun onDigit(digit: Int)
    }

    interface OnTextChangeListener {
        fun onTextChanged()
    }

    inner class EditTextDigitListener(val editText: EditText) : OnDigitListener {
        override fun onDigit(digit: Int) {
            if (editText.selectionEnd - editText.selectionStart > 0)
                editText.setText(null)
            var text = editText.text.toString()
            if (text.isEmpty())
                text = "0"
            var dotPosition = text.indexOf('.')
            if (dotPosition != -1 && dotPosition == text.length - 1)
                editText.setText(text.substring(0, text.length - 1))
            // This last setText overwrites whatever the earlier steps left, so the field holds
            // only the pressed preset: pressing 15 after 5 shows the formatted 15, not 20.
            editText.setText(PriceFormat.formatPrice(MathUtils.parseOrZero(digit.toString(), 0)))
            // The cursor moves to the end so the next keystroke appends.
            editText.setSelection(editText.text.length)
        }
    }

    companion object {
        const val INITIAL_VALUE =0
    }
}
