/*
 * Attaches one click listener to an action button, so that a click posts a new Event to the bound
 * view model's results. setViewModel sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings reads and clears both bits under the lock before rebinding.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.order.viewmodel.ResultViewModel

class DialogInterdictionOfAlcComBindingImpl
private constructor(
    dataBindingComponent: DataBindingComponent?,
    root_: View,
    _bindings: Array<Any>,
) : DialogInterdictionOfAlcComBinding(
    dataBindingComponent, root_,
    _bindings[1] as Button) {

    // Starts at -1 with every bit set; the init block runs after this initialiser, so its
    // invalidateAll leaves 2.
    var mDirtyFlags: Long = -1L

    var clickHandler: ClickHandler? = null

    // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 is the button.
    constructor(
        root: View,
        component: DataBindingComponent?
    )
            : this(
        component, root,
        ViewDataBinding.mapBindings(component, root, 2, null, null))

    init {
        actionButton.tag = null
        (_bindings[0] as LinearLayout).tag = null
        setRootTag(root_)
        invalidateAll()
    }

    override fun setViewModel(flag: ResultViewModel?) {
        mViewModel = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var clickHandler3: ClickHandler? = null

        val viewModelJavaLangObjectNull: Boolean

        viewModelJavaLangObjectNull = mViewModel != null

        // With a null view model, clickHandler3 stays null and the button's listener is cleared
        // below.
        if (dirtyFlags and 0x3L != 0L && viewModelJavaLangObjectNull) {
            run { clickHandler3 = clickHandler }

            // The listener is created once and reused on later rebinds
            clickHandler3 = clickHandler3?.also { it.viewModel = mViewModel } ?: ClickHandler().also { clickHandler = it }

            // Needed on the first pass. When clickHandler is null, the elvis branch creates and
            // caches a new handler without setting viewModel, so this line gives it the model.
            clickHandler3!!.viewModel = mViewModel
        }

        if (dirtyFlags and 0x3L != 0L) {
            actionButton.setOnClickListener(clickHandler3)
        }

    }

    override fun hasPendingBindings(): Boolean = synchronized(this@DialogInterdictionOfAlcComBindingImpl) {
        mDirtyFlags != 0.toLong()
    }

    override fun invalidateAll() {
        synchronized(this@DialogInterdictionOfAlcComBindingImpl) {
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setViewModel(variable as ResultViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    class ClickHandler : View.OnClickListener {
        var viewModel: ResultViewModel? = null
        override fun onClick(view: View) {
            // The handler is attached only after viewModel is set, so the !! holds on click.
            val model = viewModel!!
            model.results.postValue(Event(Any()))
        }
    }
}
