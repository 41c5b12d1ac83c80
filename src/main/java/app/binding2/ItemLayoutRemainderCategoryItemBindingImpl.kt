/*
 * Binds a PopupInfoItem to a category row. The title text shows the formatted inventory count, the
 * subtitle the category name and the footer the total purchase price. The subtitle also gets a
 * touch listener that is given the model. setVariable and invalidateAll set dirty bits and request
 * a rebind; executeBindings takes and clears them under the lock before writing the views.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.popup.PopupInfoItem
import app.popup.PopupInfoTouchListener
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlin.jvm.internal.Ref

class ItemLayoutRemainderCategoryItemBindingImpl(
    component: Any?,
    view: View,
    title: TextView,
    subtitle: TextView,
    content: ConstraintLayout,
    caption: TextView
) : ItemLayoutRemainderCategoryItemBinding(component, view, title, subtitle, content, caption) {

    /**
     * Starts at 0 and the constructor does not invalidate, so nothing is drawn until setVariable
     * or invalidateAll runs. Bit 1 marks a new model and bit 2 a full rebind.
     */
    var dirtyFlags: Long = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            266 -> {
                viewModel = variable as PopupInfoItem?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
            
            else -> return false
        }
    }

    override fun executeBindings() {
        val dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val intFormat: String?
        val priceText: String?
        var name: String? = null
        
        val model = viewModel
        val lastBit = dirty and 0x3L
        // Mask 3 takes either bit. With a null model the texts are formatted from nulls, and the
        // subtitle keeps whatever touch listener it already had.
        if (lastBit != 0L) {
            val report = model?.item
            if (model != null) {
                val context = root.context
                // Each rebind installs a new listener with fresh, empty reference holders, so it
                // does not share holders with the listener it replaces.
                subtitleText.setOnTouchListener(PopupInfoTouchListener(Ref.ObjectRef<LayoutInflater?>(), context, Ref.ObjectRef<View?>(), Ref.ObjectRef<Int?>(), Ref.ObjectRef<Int?>(), Ref.ObjectRef<PopupWindow?>(), model))
            }
            name = report?.categoryName
            intFormat = PriceFormat.formatInt(report?.inventory)
            priceText = PriceFormat.format(report?.totalPurchasePrice)
        } else {
            priceText = null
            intFormat = null
        }
        if (lastBit != 0L) {
            TextViewBindingAdapter.setText(titleText, intFormat)
            TextViewBindingAdapter.setText(subtitleText, name)
            subtitleText.setVisibility(View.VISIBLE)
            TextViewBindingAdapter.setText(footerText, priceText)
        }
    }
}
