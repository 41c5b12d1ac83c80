/*
 * Binds a scanned mark-code row: the label shows the view model's code, and the icon shows a gray
 * cross whose click deletes that code. setVariable and invalidateAll set bits in _dirtyFlags under
 * the lock and request a rebind, and executeBindings consumes them. One ClickHandler is created
 * lazily and reused, with its item replaced on each bind that has a non-null view model.
 */
package app.binding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.eltetec.MarkCodeScanItemViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * The mapped array holds the root layout at slot 0, the label at slot 1 and the icon at slot 2, as
 * the casts here and in init expect.
 */
class ItemLayoutMarkCodeScanItemBindingImpl private constructor(_bindingComponent: DataBindingComponent?, _root: View, _os: Array<Any?>) : ItemLayoutMarkCodeScanItemBinding(_root, _os[2] as ImageView, _os[1] as TextView, _bindingComponent) {
    @JvmField
    var clickHandler : ClickHandler? = null
    @JvmField
    var _dirtyFlags = -1L

    init {
        this.iconView.setTag(null)
        this.labelView.setTag(null)
        (_os[0] as ConstraintLayout).setTag(null)
        setRootTag(_root)
        // Replaces the initial -1 with 2 and requests a rebind, so a first bind runs even before
        // any view model is set.
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel = this.viewModel
        
        var viewModelDrawable: Drawable? = null
        var viewModelGetCode: String? = null
        var viewModelClickHandler: ClickHandler? = null
        // A null view model leaves the listener, drawable and text null, so the icon loses its
        // click action and both views are cleared.
        if((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            var clickHandler = this.clickHandler
            if (clickHandler == null) {
                clickHandler = ClickHandler()
                this.clickHandler = clickHandler
            }
            clickHandler.item = viewModel
            viewModelClickHandler = clickHandler
            viewModelDrawable = let_viewModelDrawable(viewModel)
            viewModelGetCode = viewModel.code
        }
        if((dirtyFlags and 0x3L) != 0L) {
            
            this.iconView.setOnClickListener(viewModelClickHandler)
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelDrawable)
            TextViewBindingAdapter.setText(this.labelView, viewModelGetCode)
        }
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 2L
        }
        requestRebind()
    }
    
    public override fun onFieldChange(
            localFieldId: Int,
            localFieldObj: Any?,
            localFieldId2: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when(variableId) {
            266 -> {
                viewModel = variable as MarkCodeScanItemViewModel?
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    
    class ClickHandler() : View.OnClickListener {
        @JvmField
        var item : MarkCodeScanItemViewModel? = null

        override fun onClick(view: View){
            // The non-null assertion requires that a bind with a non-null view model has already
            // run; the item's own code is passed to its delete callback.
            val item = this.item!!
            item.delete.invoke(item.code)
        }
    }
    
    /**
     * Loads the cross drawable from the root view's context; the result does not depend on the
     * view model passed in.
     */
    private fun let_viewModelDrawable(viewModelParam: MarkCodeScanItemViewModel) : Drawable?  {
        val viewModelGetRootContext : Context = root.context
        
        
        val viewModelGetDrawable = ContextCompat.getDrawable(viewModelGetRootContext, R.drawable.ic_cross_gray)
        
        
        
        return viewModelGetDrawable
    }
    
}
