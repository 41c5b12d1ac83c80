/*
 * Defines a list item for a weight mark code row, with a fixed layout and view type 1, plus a
 * companion helper that builds a gray serial label span.
 */
package app.orders.edit

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

class MarkCodeItem : ListItem {

	override val layoutId: Int = R.layout.item_layout_weight_mark_code_item



	companion object {
		/**
		 * Colors the whole fixed text, from 0 to its length, with darkGrayText resolved through
		 * the given context; INCLUSIVE_INCLUSIVE lets text inserted at either end take the color
		 * too.
		 */
		fun buildSerialSpan(context: Context): SpannableString {
			val serialText = "Serial: null"
			val builder = SpannableString(serialText)
			builder.setSpan(
				ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)), 0, builder.length,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE
			)
			return builder
		}
	}

	override val viewType: Int get() {
		return 1
	}

	// Items carry no state, so any two of them are equal.
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is MarkCodeItem) {
			return false
		}
		return true
	}

	// Items are not meant to be hashed.
	override fun hashCode(): Int {
		throw NullPointerException()
	}

	override fun toString(): String {
		return "MarkCodeItemViewModel(update=null, item=null, code=null, contains=false, weightMark=null)"
	}

}
