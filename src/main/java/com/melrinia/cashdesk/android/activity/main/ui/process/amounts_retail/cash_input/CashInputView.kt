/*
 * Inflates a keyboard of fixed-amount cash buttons and adds each pressed amount to a bound
 * EditText. The buttons do nothing until setEditText wires them to an AmountInputListener for that
 * field. On each click the listener reads the field, adds the button's value and writes the
 * formatted sum back. The optional CashInputListener is then told the text changed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input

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

class CashInputView(
	context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

	private lateinit var button100: Button

	var textChangeListener: CashInputListener? = null

	init {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		inflater.inflate(R.layout.include_cash_keyboard, this, true)
		button100 = findViewById<Button>(R.id.button_100)!!

	}

	/**
	 * The View superclass constructor can call setBackground before init has assigned button100,
	 * so the isInitialized check is needed; after that only the 100 button gets the drawable.
	 */
	override fun setBackground(color: Drawable) {
		if (::button100.isInitialized) button100.background = color
	}

	fun setEditText(editText: EditText) {
		val textChangeListener = AmountInputListener(editText)
		arrayOf(
			R.id.button_100, R.id.button_200, R.id.button_500, R.id.button_1000, R.id.button_2000,
			R.id.button_5000
		).forEach {
			with(findViewById<Button>(it)!!) {
				// Each button adds the amount shown on it
				this.setOnClickListener {
					// The button's label is parsed as the amount, so a label that is not an
					// integer throws here.
					textChangeListener.onAmountAdded(text.toString().toInt())
					this@CashInputView.textChangeListener?.onTextChanged()
				}
			}
		}
	}

	fun setOnTextChangeListener(onTextChangeListener: CashInputListener){
		this.textChangeListener = onTextChangeListener
	}

	interface OnAmountAddedListener {
		fun onAmountAdded(amount: Int)
	}

	inner class AmountInputListener(private val editText: EditText) : OnAmountAddedListener {
		override fun onAmountAdded(amount: Int) {

			//Clear all if text is highlighted
			if ((editText.selectionEnd - editText.selectionStart) > 0){
				editText.setText(null)
			}

			// An empty field counts as "0", so pressing the 500 button on an empty field writes
			// the formatted 500.
			val textAmount = editText.text.toString().ifEmpty { "0" }
			if (textAmount.indexOf('.') == (textAmount.length - 1)){
				val newText = textAmount.substring(0, textAmount.length-1)
				editText.setText(newText)
			}

			val addAmount = MathUtils.parseOrZero(textAmount, 2)
			editText.setText(
				PriceFormat.formatPrice(
					MathUtils.sum(
						addAmount, MathUtils.convert(amount)
					)
				)
			)
			// Moves the caret to the end so the next key press appends to the new sum.
			editText.setSelection(editText.text.length)
		}

	}

	interface CashInputListener {
		fun onTextChanged()
	}
}
