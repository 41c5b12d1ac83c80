/*
 * Binds a receipt-type model to an action button and a title view. setModel stores the model, sets
 * dirty bit 1 and requests a rebind. executeBindings then reads and clears the bits under the
 * binding's lock, applies the type-based colors and background, and attaches two cached click
 * listeners that it points at the current model. A button click posts to the model's events, and a
 * title click posts to its result.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import app.base.Event
import app.util.ReceiptTypeStyles
import melvotix.ReceiptTypeViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * Slots 1 and 2 of the array filled by mapBindings are the title and the button; slot 0 is the
 * root layout handled in the init block.
 */
class DialogFiscalizeReceiptBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<out Any?>
) : DialogFiscalizeReceiptBinding(view, bindings[2] as Button, bindings[1] as TextView, component) {

    @JvmField
    var mButtonActionHandlerClickAtAppLaxUtilReceiptTypeViewModelAndroidViewView: ButtonActionClickListener? = null

    @JvmField
    var mCancelActionHandlerClickAtAppLaxUtilReceiptTypeViewModelAndroidViewView: CancelActionClickListener? = null

    // Bit 1: model changed, bit 2: full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)
    )

    /**
     * Runs after mDirtyFlags is initialised to -1, so the 2 written by invalidateAll is the
     * starting state; setRootTag links the root view to this binding.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        actionButton.tag = null
        titleView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setModel(model: ReceiptTypeViewModel?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Reports a change of variable 617, the same id that setVariable maps to setModel, before
        // the rebind is scheduled.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mModel
        var type: ReceiptType? = null
        var buttonActionListener: ButtonActionClickListener? = null
        // Only bits 1 and 2 are used; for example, after setModel the flags are 1 and the views
        // are updated, while a pass with no bits set touches nothing.
        val bindingFlags = dirtyFlags and 3L
        val cancelActionListener: CancelActionClickListener?
        val background: Drawable?
        val textColors: ColorStateList?
        val textColor: Int
        if (bindingFlags != 0L) {
            // With a null model, type stays null and both listeners are null, so the click
            // listeners are cleared; the style helpers are still called with the null type.
            if (model != null) {
                type = model.type
                buttonActionListener = mButtonActionHandlerClickAtAppLaxUtilReceiptTypeViewModelAndroidViewView
                if (buttonActionListener == null) {
                    buttonActionListener = ButtonActionClickListener()
                    mButtonActionHandlerClickAtAppLaxUtilReceiptTypeViewModelAndroidViewView = buttonActionListener
                }
                // The listener is attached only after value is set, so its onClick can dereference
                // value.
                buttonActionListener.value = model

                var cancelListener = mCancelActionHandlerClickAtAppLaxUtilReceiptTypeViewModelAndroidViewView
                if (cancelListener == null) {
                    cancelListener = CancelActionClickListener()
                    mCancelActionHandlerClickAtAppLaxUtilReceiptTypeViewModelAndroidViewView = cancelListener
                }
                cancelListener.value = model
                cancelActionListener = cancelListener
            } else {
                buttonActionListener = null
                cancelActionListener = null
            }

            // The title gets the selector background and color state list, while the button gets a
            // single color value.
            background = ReceiptTypeStyles.getSelectorBackground(type, root.context)
            textColors = ReceiptTypeStyles.getSelectorTextColor(type, root.context)
            textColor = ReceiptTypeStyles.getTextColor(type, root.context)
        } else {
            textColor = 0
            cancelActionListener = null
            background = null
            textColors = null
        }

        if (bindingFlags != 0L) {
            actionButton.setOnClickListener(buttonActionListener)
            actionButton.setTextColor(textColor)
            ViewBindingAdapter.setBackground(titleView, background)
            titleView.setOnClickListener(cancelActionListener)
            titleView.setTextColor(textColors)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (617 == variableId) {
            setModel(value as ReceiptTypeViewModel?)
            return true
        }
        return false
    }

    /**
     * Each click posts a new Event wrapping a fresh Object to the model's events.
     */
    class ButtonActionClickListener : View.OnClickListener {
        @JvmField
        var value: ReceiptTypeViewModel? = null

        override fun onClick(view: View) {
            value!!.events.postValue(Event(Any()))
        }
    }

    class CancelActionClickListener : View.OnClickListener {
        @JvmField
        var value: ReceiptTypeViewModel? = null

        override fun onClick(view: View) {
            value!!.result.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleTextView, 3)
        }
    }
}
