/*
 * Binds one order row of a route sheet from its item model. The public constructor maps the layout
 * into 17 slots, the private one casts them into the base fields, and init clears tags and
 * requests a full first pass. setVariable and invalidateAll set bits in dirtyFlags under
 * synchronized(this) and request a rebind; executeBindings takes and clears those bits, computes
 * every value from the model in one pass, then writes all views together. Completion state of
 * this, the previous and the next position picks the border lines, icon, colour and cell
 * background.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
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
import androidx.databinding.adapters.ViewBindingAdapter
import app.ui.lorreren.RouteSheetItemModel
import app.ui.text.CustomTypefaceSpan
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

/**
 * Takes the view array from mapBindings and hands views to the base class by index; each index
 * must match the layout order.
 */
class ItemLayoutRouteSheetOrderBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    textViews:Array<Any?>
)
    : ItemLayoutRouteSheetOrderBinding(
    component,
    root,
    textViews[7] as TextView,
    textViews[6] as TextView,
    textViews[13] as View,
    textViews[1] as ConstraintLayout,
    textViews[5] as TextView,
    textViews[4] as TextView,
    textViews[10] as TextView,
    textViews[9] as TextView,
    textViews[8] as TextView,
    textViews[2] as TextView,
    textViews[12] as ImageView,
    textViews[3] as TextView,
    textViews[11] as View
) {

    // Dirty flags of pending bindings.
    var dirtyFlags: Long = -1L

    /**
     * Runs after dirtyFlags gets -1, so invalidateAll replaces it with bit 2. The root
     * ConstraintLayout from slot 0 also has its tag cleared, before setRootTag stores this binding
     * on the root.
     */
    init {
        addressView.tag = null
        addressDivider.tag = null
        leftBorder.tag = null
        cellBackground.tag = null
        clientNameView.tag = null
        clientNameIcon.tag = null
        commentView.tag = null
        commentDivider.tag = null
        deliveryTimeView.tag = null
        (textViews[0] as ConstraintLayout).tag = null
        orderTitleView.tag = null
        statusIcon.tag = null
        paidView.tag = null
        rightBorder.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The cast throws ClassCastException for a non-null value of another type. Bit 1 is ORed in
     * under the lock, so it merges with a pending bit 2 instead of replacing it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Data binding variable id of the item model.
        if (266 == variableId) {
            this.viewModel = variable as RouteSheetItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            return false
        }
        return true;
    }

    /**
     * Overwrites rather than ORs, dropping a pending bit 1; both lie under the 3L mask, so the
     * next pass still recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Every value starts as null or 0, and that is what the views get when viewModel is null:
     * empty texts, no drawables, paid text colour 0, and visibilities from
     * objectEmptyVisibility(null).
     */
    override fun executeBindings() {
        var paidText: String? = null
        var leftBorderTopDrawable: Drawable? = null
        var cellBackgroundBackgroundDrawable: Drawable? = null
        var statusIconImageDrawable: Drawable? = null
        var rightBorderTopDrawable: Drawable? = null
        var color: Int = 0
        var routeOrder: RouteSheetOrder? = null
        var timeTxt: String? = null;
        var orderAddr: String? = null
        var orderComment: String? = null
        var orderClientName: String? = null
        var addressVisibility = 0
        var commentVisibility = 0
        var clientNameVisibility = 0
        val bindingsString: Long;
        // Reading and clearing under the same lock as setVariable means a variable set during this
        // pass leaves fresh bits, so another rebind follows instead of the change being lost.
        synchronized(this) {
            bindingsString = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel

        var titleStr: SpannableString? = null
        // Bit 1 (new model) and bit 2 (full rebind) lead to the same full recomputation; there is
        // no per-field update.
        if ((bindingsString and 0x3L) != 0L) {
            if (viewModel != null) {
                val context = root.context
                val isPaid = viewModel.order.paid
                // Anything other than true selects the not-paid text.
                if (isPaid == true) {
                    paidText = context.getString(R.string.paid)
                } else {
                    paidText = context.getString(R.string.not_paid)
                }
                // The upper border is drawn except when there is a single order or this is
                // position 1 of several; it is solid only when this and the previous position are
                // both completed.
                if (viewModel.ordersSize != 1 && (viewModel.ordersSize <= 1 || viewModel.order.lorreRenDocumentPosition != 1)) {
                    // Example: with ordersSize 3 and position 2, a dotted line is used unless both
                    // the previous position and this one are completed, in which case the accent
                    // colour is used; position 1 of 3 gets no line.
                    rightBorderTopDrawable =
                        if (!viewModel.previousPositionCompleted || !viewModel.isCompleted) {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_dotted_line_vertical
                            )
                        } else {
                            ContextCompat.getDrawable(context, R.color.colorAccent)
                        }
                } else {
                    rightBorderTopDrawable = null
                }
                // isCompleted alone picks the status icon, the paid text colour and the cell
                // background, so these three always agree.
                statusIconImageDrawable = if (viewModel.isCompleted) {
                    ContextCompat.getDrawable(context, R.drawable.ic_route_order_done)
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_route_order_in_progress
                    )
                }
                color = if (viewModel.isCompleted) {
                    ContextCompat.getColor(context, R.color.greenText)
                } else {
                    ContextCompat.getColor(context, R.color.dark50Text)
                }
                routeOrder = viewModel.order
                cellBackgroundBackgroundDrawable = if (viewModel.isCompleted) {
                    ContextCompat.getDrawable(context, R.drawable.cell_border_bg)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.cell_bg)
                }
                // The item count part after the number gets the regular font and a smaller size.
                val sb = String.format("\u2116 %s", viewModel.order.externalId)
                // The count is formatted into a string built from the prefix. Example: externalId
                // "12" gives a 4-character prefix, so both spans run from index 4 to the end and
                // cover only the count part.
                val sb2 = String.format(sb + " (%s \u043f\u043e\u0437\u0438\u0446.)", viewModel.order.size)
                val sp = SpannableString(sb2)
                // The !! throws if the font resource cannot be loaded.
                sp.setSpan(
                    CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.regular)!!),
                    sb.length,
                    sp.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                sp.setSpan(
                    AbsoluteSizeSpan(AppSettings.spToPx(context)),
                    sb.length,
                    sp.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Stays null when there is no model, which clears the title.
                titleStr = sp
                // The lower border is skipped for a single order or the last position; it is solid
                // only when this and the next position are both completed.
                if (viewModel.ordersSize == 1 || viewModel.ordersSize == viewModel.order.lorreRenDocumentPosition) {
                    leftBorderTopDrawable = null
                } else {
                    // Example: with ordersSize 3, position 3 gets no line; position 1 gets a solid
                    // accent line only when it and the next position are both completed, otherwise
                    // a dotted one.
                    leftBorderTopDrawable =
                        if (!viewModel.nextPositionCompleted || !viewModel.isCompleted) {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_dotted_line_vertical
                            )
                        } else {
                            ContextCompat.getDrawable(context, R.color.colorAccent)
                        }
                }
            }
            // Nullable, so the no-order branch can hold null until safeUnbox turns it into 0.
            var orderDeliveryTime: Long?

            if (routeOrder != null) {
                orderAddr = routeOrder.address
                orderDeliveryTime = routeOrder.deliveryTime
                orderComment = routeOrder.comment
                orderClientName = routeOrder.clientName
            } else {
                orderAddr = null
                orderDeliveryTime = null
                orderComment = null
                orderClientName = null
            }
            // The returned value is used directly as a View visibility code for both the text and
            // its paired divider or icon.
            addressVisibility = AppSettings.objectEmptyVisibility(orderAddr)
            // A null delivery time unboxes to 0, so a missing time is still formatted.
            val deliveryTime = ViewDataBinding.safeUnbox(orderDeliveryTime)
            commentVisibility = AppSettings.objectEmptyVisibility(orderComment)
            clientNameVisibility = AppSettings.objectEmptyVisibility(orderClientName)
            timeTxt = AppSettings.formatTime(deliveryTime)
        }

        // The same mask as above; when neither bit is set, no view is touched.
        if ((bindingsString and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(addressView, orderAddr)
            addressView.visibility = addressVisibility
            addressDivider.visibility = addressVisibility
            // The line toward the next position goes on leftBorder; a null drawable clears its
            // background.
            ViewBindingAdapter.setBackground(leftBorder, leftBorderTopDrawable)
            ViewBindingAdapter.setBackground(cellBackground, cellBackgroundBackgroundDrawable)
            TextViewBindingAdapter.setText(clientNameView, orderClientName)
            clientNameView.visibility = clientNameVisibility
            clientNameIcon.visibility = clientNameVisibility
            TextViewBindingAdapter.setText(commentView, (orderComment))
            commentView.visibility = commentVisibility
            commentDivider.visibility = commentVisibility
            TextViewBindingAdapter.setText(deliveryTimeView, timeTxt);
            TextViewBindingAdapter.setText(orderTitleView, titleStr)
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusIconImageDrawable)
            TextViewBindingAdapter.setText(paidView, paidText);
            // With no model, color stays 0 and is applied as the text colour.
            paidView.setTextColor(color)
            // The line toward the previous position goes on rightBorder.
            ViewBindingAdapter.setBackground(rightBorder, rightBorderTopDrawable)
        }

    }

    /**
     * Stays true from any setVariable or invalidateAll until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }



    /**
     * Kept on the companion so the secondary constructor can pass viewIds to mapBindings before
     * any instance exists.
     */
    companion object {

        /**
         * These views have ids but no binding expressions; their indices follow the 14 bound views
         * and are included in the total of 17 passed to mapBindings.
         */
        val viewIds: SparseIntArray? = SparseIntArray().also {
            it.put(R.id.separator, 14)
            it.put(R.id.linesConstraintLayout, 15)
            it.put(R.id.deliveryDateTitleTextView, 16)
        };

    }

    /**
     * The public entry point: mapBindings walks root and fills 17 slots, which the private
     * constructor casts by index. A layout whose views do not match those types fails there with
     * ClassCastException.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds)
    )
}
