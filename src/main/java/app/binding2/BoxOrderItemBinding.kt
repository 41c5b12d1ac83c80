/*
 * Binds one order-box row, showing the box state icon, the order number and, for failed boxes, the
 * list of other boxes holding parts of the order. Setting the item model through setVariable marks
 * bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2. executeBindings later
 * takes and clears those bits under the instance lock. It then derives every display value from
 * the model and pushes it to the views in one pass. Fields read from the model are plain values,
 * so nothing is re-bound unless the variable is set again or invalidateAll runs.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.solvanex.box.OrderBoxItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.enums.BoxStatus

/**
 * The binding array comes from mapBindings with four slots: slot 0 is the root ConstraintLayout,
 * slot 1 the thumbnail handed to the superclass, and slots 2 and 3 the two text views.
 */
class BoxOrderItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemLayoutOrderBoxBinding(bindingComponent, root, bindings[1] as ImageView) {
    /**
     * Starts with every bit set, but the init block runs after this initializer and invalidateAll
     * narrows it to 0x2, so a first bind is always pending.
     */
    var dirtyFlags: Long = -0x1
    val orderNumberView: TextView
    val orderPartsView: TextView

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    ) {
    }

    init {
        // Clears the tags on the views once they have been mapped, so each view's tag is left
        // empty for other uses.
        thumbView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        orderNumberView = bindings[2] as TextView
        orderNumberView.tag = null
        orderPartsView = bindings[3] as TextView
        orderPartsView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes the pending bits and resets them under the lock, so a setVariable that lands after
        // this point sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var ViewVisibleGone = 0
        val itemModel = thumbState
        var itemModelThumbDrawableAndroidGraphicsDrawableBitmapDrawable: Drawable? = null
        var orderNumber: String? = null
        var subTitles: String? = null
        if (dirtyFlags and 0x3L != 0L) {

            var ViewVisibleGone1 = false
            // With a null model every text and the drawable stay null and the visibility stays 0
            // (VISIBLE), so all three views are cleared rather than left with old content.
            if (itemModel != null) {
                orderNumber = root.context
                    .getString(R.string.number_of_order, itemModel.orderId)
                val context = root.context
                val status = itemModel.status
                // Other box parts are listed only for failed boxes
                ViewVisibleGone1 = status != BoxStatus.FAIL
                // Each entry is written as " entry,", and the leading space and trailing comma are
                // then dropped. For example ["A", "B"] gives " A, B," and then "A, B". An empty
                // list gives "".
                val stringBuilder = StringBuilder()
                val boxOrderItemModellineSeparatorfilesJavaUtilList = itemModel.subTitle
                val i = boxOrderItemModellineSeparatorfilesJavaUtilList.iterator()
                while (i.hasNext()) {
                    val directions = i.next()
                    stringBuilder.append(" ").append(directions).append(",")
                }
                subTitles = context.getString(
                    R.string.part_order_in_other_box,
                    stringBuilder.toString().drop(1).dropLast(1)
                )
                // Used as an expression, the when must cover every BoxStatus value, so each status
                // maps to exactly one box drawable.
                itemModelThumbDrawableAndroidGraphicsDrawableBitmapDrawable = when (status) {
                    BoxStatus.SUCCESS -> context.getDrawable(R.drawable.box_done)!!
                    BoxStatus.FAIL -> context.getDrawable(R.drawable.box_fail)!!
                    BoxStatus.DEFAULT -> context.getDrawable(R.drawable.box_default)!!
                }
            }


            // The 0x4 and 0x8 bits are set only on the local copy of the flags, recording which
            // visibility branch was taken.
            if (dirtyFlags and 0x3L != 0L) {
                if (ViewVisibleGone1) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            if (ViewVisibleGone1) {
                ViewVisibleGone = View.GONE
            }
        }
        // All four view updates share the one dirty check, so any change rewrites every view
        // together.
        if (dirtyFlags and 0x3L != 0L) {

            ImageViewBindingAdapter.setImageDrawable(
                thumbView,
                itemModelThumbDrawableAndroidGraphicsDrawableBitmapDrawable
            )
            TextViewBindingAdapter.setText(
                orderNumberView,
                orderNumber
            )
            TextViewBindingAdapter.setText(
                orderPartsView,
                subTitles
            )
            orderPartsView.visibility = ViewVisibleGone
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets only the full-refresh bit, which still falls inside the 0x3 mask that executeBindings
     * checks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 266 is the id of the item model variable
        if (266 == variableId) {
            this.thumbState = variable as OrderBoxItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            // Schedules executeBindings instead of running it now, so several setVariable calls
            // before the next frame collapse into one pass.
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
}
