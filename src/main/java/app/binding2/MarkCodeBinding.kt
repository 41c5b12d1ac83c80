/*
 * Binds a removable mark-code list item to its view model: the title shows the mark code, the
 * detail shows the count followed by a period, and the icon is hidden for weight items.
 * setVariable stores the model and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings
 * takes and clears the flags under the object lock before writing the views. The icon's click
 * listener is attached on the initial-binding pass, and a tap on it goes through ClickCallback to
 * onCallbackClick, which asks the view model to remove its own mark code.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickCallback
import app.ui.evvevex.RemoveMarkCodeItemViewModel
import com.melrinia.cashdesk.android.activity.R

@Suppress("RedundantVisibilityModifier", "unused", "UnknownNullness")
class MarkCodeBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    source: Array<Any?>,
) : ItemLayoutRemoveMarkCodeBinding(
    component,
    view,
    source[3] as ImageView,
    source[2] as TextView,
    source[1] as TextView
), ClickCallback.Listener {

    /**
     * Maps five view slots from the layout into the array that the private constructor reads by
     * index; viewIds places the line view at index 4.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 5, null, viewIds)
    )

    // Bits: 1 = view model, 2 = initial binding.
    var mDirtyFlags: Long = -1L
    val callback: ClickCallback

    /**
     * invalidateAll has to run after callback is assigned, because the first executeBindings
     * attaches that callback to the icon.
     */
    init {
        val lineView: View = source[4] as View
        iconView.setTag(null)
        (source[0] as ConstraintLayout).setTag(null)
        titleView.setTag(null)
        detailView.setTag(null)
        setRootTag(view)
        // The id 1 comes back as archetype in onCallbackClick, which does not check it.
        this.callback = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variableId 266 is accepted, since when compares its subject with the branch value; any
     * other id returns false and leaves the state unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (266) {
            variableId -> {
                viewModel = variable as RemoveMarkCodeItemViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0 }
        val viewModel = viewModel
        var viewModelMarkCode: String? = null
        var viewModelCountText: String? = null
        var iconVisibility = 0
        // Mask 3 makes this run on a view-model change (bit 1) or the initial pass (bit 2); with a
        // null model the texts stay null and the icon stays visible.
        if (dirtyFlags and 3L != 0L) {
            var viewModelIsWeight = false
            if (viewModel != null) {
                viewModelMarkCode = viewModel.markCode
                viewModelIsWeight = viewModel.isWeight
                viewModelCountText = "${viewModel.count}."
            }
            dirtyFlags = if (viewModelIsWeight) dirtyFlags or 8L else dirtyFlags or 4L
            // 8 is View.GONE, so isWeight true hides the icon, while false keeps 0, which is
            // View.VISIBLE.
            if (viewModelIsWeight) iconVisibility = 8
        }
        // The listener is set only on the initial pass; a later model change does not need it
        // again, because the click reads viewModel at tap time.
        if (dirtyFlags and 2L != 0L) { iconView.setOnClickListener(callback) }
        if (dirtyFlags and 3L != 0L) {
            iconView.visibility = iconVisibility
            TextViewBindingAdapter.setText(titleView, viewModelMarkCode)
            TextViewBindingAdapter.setText(detailView, viewModelCountText)
        }
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.line, 4)
        }
    }

    /**
     * With a null model the tap does nothing; otherwise the model removes the mark code it
     * currently holds.
     */
    override fun onCallbackClick(archetype: Int, detail: View) {
        val viewModel = viewModel
        if (viewModel != null) {
            val viewModelMarkCode = viewModel.markCode
            viewModel.removeMarkCode(viewModelMarkCode)
        }
    }
}
