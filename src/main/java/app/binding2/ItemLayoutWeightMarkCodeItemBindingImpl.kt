/*
 * Concrete weight mark-code row binding. When an item is bound, a rebind builds a badge span from
 * a fixed label plus a formatted quantity, styles it, loads the barcode icon, and asks
 * MarkCodeItem for the subtitle span. It then hides the icon and title. Only whether header is
 * non-null matters: none of the item's own properties are read. With no item, all texts and the
 * icon drawable are set to null and both views stay VISIBLE.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import app.orders.edit.MarkCodeItem
import app.ui.text.CustomTypefaceSpan
import app.util.MoneyFormatter

/**
 * Mapped slot 1 is the icon, 2 the title, 4 the subtitle and 3 the badge; slot 0 is the root
 * layout.
 */
class ItemLayoutWeightMarkCodeItemBindingImpl private constructor(
    root: View,
    mapped: Array<Any?>,
    bindingComponent: DataBindingComponent?
) : ItemLayoutWeightMarkCodeItemBinding(
    root,
    mapped[1] as ImageView,
    mapped[2] as TextView,
    mapped[4] as TextView,
    mapped[3] as TextView,
    bindingComponent
) {
    /**
     * All bits set until init's invalidateAll leaves only 2.
     */
    var dirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            5,
            null,
            null
        ),
        bindingComponent
    )

    init {
        iconView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        (mapped[0] as ConstraintLayout).tag = null
        badgeText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirty: Long
        // Snapshot and clear under the lock so a concurrent setVariable is not lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }

        var badgeTextVar: SpannableString? = null
        var subtitleSpanned: SpannableString? = null
        var iconDrawable: Drawable? = null
        var visibility = 0
        val currentItem = header
        val changed = dirty and 3L

        if (changed != 0L && currentItem != null) {
            val ctx = root.context

            val badgeSpan = SpannableString("\u0412\u0435\u0441: " + MoneyFormatter.formatQuantity(null))
            // The non-null assertion turns a missing font into a NullPointerException instead of
            // an unstyled badge.
            ResourcesCompat.getFont(ctx, R.font.medium)!!
                .let { tf -> badgeSpan.setSpan(CustomTypefaceSpan(tf), 0, 4, 18) }
            // The gray color spans the whole badge, so it also covers the quantity after the
            // label.
            badgeSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.darkGrayText)), 0, badgeSpan.length, 18
            )

            badgeTextVar = badgeSpan
            iconDrawable = ContextCompat.getDrawable(root.context, R.drawable.ic_barcode_icon)
            subtitleSpanned = MarkCodeItem.buildSerialSpan(root.context)
            // 8 is View.GONE, so the icon and title are hidden whenever an item is bound.
            visibility = 8
        }
        if (changed != 0L) {
            iconView.visibility = visibility
            ImageViewBindingAdapter.setImageDrawable(iconView, iconDrawable)
            // The title text is always cleared, whether or not an item is bound.
            TextViewBindingAdapter.setText(titleText, null)
            titleText.visibility = visibility
            TextViewBindingAdapter.setText(subtitleText, subtitleSpanned)
            TextViewBindingAdapter.setText(badgeText, badgeTextVar)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    /**
     * No observable fields are registered, so this never triggers a rebind.
     */
    override fun onFieldChange(fieldId: Int, item: Any, propertyId: Int): Boolean = false

    override fun setVariable(id: Int, value: Any?): Boolean {
        // Only id 266 is handled; any other id returns false and changes nothing.
        if (266 == id) {
            this.header = value as MarkCodeItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }
}
