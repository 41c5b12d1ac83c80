/*
 * Maps a nullable ReceiptType to its styling resources: frame and selector drawables, selector and
 * plain text colours, a theme style and the pager indicator drawable id. Each correction variant
 * shares the look of its base type: return types are orange or green, purchase is blue and
 * correction purchase is red. Null and any unlisted type, SALE included, fall back to the accent
 * or default resources. @JvmStatic lets Java call the methods on the object directly.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

object ReceiptTypeStyles {
    @JvmStatic
    fun getFrameBackground(type: ReceiptType?, context: Context): Drawable? {
        // For example, CORRECTION_SALE_RETURN gives the orange frame and SALE reaches else and
        // gives the accent frame.
        val resId = when (type) {
            ReceiptType.PURCHASE -> R.drawable.button_blue_frame_bg
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.drawable.button_orange_frame_bg
            ReceiptType.CORRECTION_PURCHASE -> R.drawable.button_red_frame_bg
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.drawable.button_green_frame_bg
            else -> R.drawable.button_accent_frame_bg
        }
        // The drawable is resolved against the context, and the return type allows null.
        return ContextCompat.getDrawable(context, resId)
    }

    @JvmStatic
    fun getSelectorBackground(type: ReceiptType?, context: Context): Drawable? {
        // The mapping keeps the same colour per type as getFrameBackground; only the resource
        // family is different.
        val resId = when (type) {
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.drawable.selector_button_orange
            ReceiptType.PURCHASE -> R.drawable.selector_button_blue
            ReceiptType.CORRECTION_PURCHASE -> R.drawable.selector_button_red
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.drawable.selector_button_green
            else -> R.drawable.selector_button
        }
        return ContextCompat.getDrawable(context, resId)
    }

    @JvmStatic
    fun getSelectorTextColor(type: ReceiptType?, context: Context): ColorStateList? {
        val resId = when (type) {
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.color.selector_button_text_orange
            ReceiptType.PURCHASE -> R.color.selector_button_text_blue
            ReceiptType.CORRECTION_PURCHASE -> R.color.selector_button_text_red
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.color.selector_button_text_green
            else -> R.color.selector_button_text
        }
        // A ColorStateList, so the text colour can follow the button's pressed and disabled states
        // the way the selector background does.
        return ContextCompat.getColorStateList(context, resId)
    }

    @JvmStatic
    fun getTextColor(type: ReceiptType?, context: Context): Int {
        // Builds on getTextColorResId, so the resolved colour and the raw id can never disagree.
        return ContextCompat.getColor(context, getTextColorResId(type))
    }

    /** The theme of a receipt-type screen, in the same colours as its text. */
    @JvmStatic
    operator fun get(type: ReceiptType?): Int = when (type) {
        // Kotlin callers can write ReceiptTypeStyles[type] through this operator.
        ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.style.AppThemeOrange
        ReceiptType.PURCHASE -> R.style.AppThemeBlue
        ReceiptType.CORRECTION_PURCHASE -> R.style.AppThemeRed
        ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.style.AppThemeGreen
        else -> R.style.AppThemeAccent
    }

    /**
     * Returns a raw colour id for callers that resolve it themselves; getTextColor resolves it
     * through this method.
     */
    @JvmStatic
    fun getTextColorResId(type: ReceiptType?): Int {
        return when (type) {
            // SALE and CORRECTION_SALE are listed explicitly, but they get the same colour as the
            // else branch.
            ReceiptType.SALE, ReceiptType.CORRECTION_SALE -> R.color.colorAccent
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.color.orangeText
            ReceiptType.PURCHASE -> R.color.blueText
            ReceiptType.CORRECTION_PURCHASE -> R.color.redText
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.color.greenText
            else -> R.color.colorAccent
        }
    }
    /** The pager indicator's dot in the receipt type's colour (the type's button selector). */
    @JvmStatic
    fun indicatorBackground(type: ReceiptType?): Int = when (type) {
        // These are the same drawable ids that getSelectorBackground resolves, returned here
        // without resolving. The two mappings must be changed together.
        ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.drawable.selector_button_orange
        ReceiptType.PURCHASE -> R.drawable.selector_button_blue
        ReceiptType.CORRECTION_PURCHASE -> R.drawable.selector_button_red
        ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.drawable.selector_button_green
        else -> R.drawable.selector_button
    }
}
