/*
 * Connects a find-route-sheet form to FindLorreRenViewModel. The state's query fills the input
 * field and is written back by textChangeListener, its title goes to the input layout's error
 * text, and its loading flag swaps a progress bar for the hint text and disables the layout.
 * setViewModel and onChangeViewModelState only OR bits into dirtyFlags and request a rebind;
 * executeBindings clears them and touches only views whose mask matches. Two cached listeners
 * route clicks on labelText and hintText to the current view model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.format.BindingAdapters
import app.lorreren.find.FindLorreRenViewModel
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds the find-route-sheet form to FindLorreRenViewModel. Dirty bits: 0x1 the state object
 * itself, 0x2 the view model, 0x4/0x8/0x10 individual state fields, 0x20 full invalidation.
 */
class DialogFindRouteSheetBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DialogFindRouteSheetBinding(
    component,
    view,
    os[2] as TextInputEditText,
    os[1] as TextInputLayout,
    os[3] as TextView,
    os[4] as TextView,
    os[5] as ProgressBar) {
    /**
     * Cached listener instances; executeBindings points them at the current view model instead of
     * allocating new ones.
     */
    private var actionListenerViewModelFindAndroidViewViewOnClickListener: ActionClickListener? = null
    private var submitListenerViewModelResultDataAndroidViewViewOnClickListener: SubmitClickListener? =
        null
    /**
     * All bits set until init calls invalidateAll, which leaves only 0x20.
     */
    private var dirtyFlags: Long = -1L

    /**
     * mapBindings fills seven slots: the root at 0, five base-class views at 1 to 5, and the view
     * registered in viewIdMap at 6.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(
            component, view, 7, null, viewIdMap
        )
    )

    init {
        val view3 = os[6] as TextView
        inputField.setTag(null)
        inputLayout.setTag(null)
        labelText.setTag(null)
        hintText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        setRootTag(view)
        // Schedules the first full binding so every view and listener is set before use.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 617: the view model variable
        if (617 == variableId) {
            setViewModel(value as FindLorreRenViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: FindLorreRenViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x2 is part of every mask in executeBindings, so a new view model refreshes all
            // views and both listeners.
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x20 alone, the bit every mask includes and the only one that installs the
            // text watcher.
            dirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the state object registered in executeBindings; other ids are
            // rejected.
            0 -> return onChangeViewModelState(`object`, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelState(`object`: Any?, fieldId: Int): Boolean {
        // Maps state property ids to bits: 0 (all properties) to 0x1, 398 to 0x4 for loading, 60
        // to 0x8 for title, 59 to 0x10 for query; returning true schedules a rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
            60 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
                }
                return true
            }
            59 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10
                }
                return true
            }
        }
        // Unknown property ids return false, so no rebind is scheduled.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var stateQuery: String? = null
        var stateLoading: Boolean
        var stateLoadingViewVISIBLEViewGONE = 0
        var stateLoadingViewGONEViewVISIBLE = 0
        var viewModelStateTitle: String? = null
        val viewModel = this.viewModel
        var jViewModelNull = false
        var viewModelAndroidViewViewOnClickListener: ActionClickListener? = null
        var submitViewModel: SubmitClickListener? = null
        if (dirtyFlags and 0x3fL != 0L) {
            // Listeners are only retargeted on a new view model or a full rebind; if the view
            // model is null they stay null and the click handlers are cleared further down.
            if (dirtyFlags and 0x22L != 0L) {
                if (viewModel != null) {
                    viewModelAndroidViewViewOnClickListener =
                        actionListenerViewModelFindAndroidViewViewOnClickListener
                    if (viewModelAndroidViewViewOnClickListener == null) {
                        viewModelAndroidViewViewOnClickListener =
                            ActionClickListener()
                        actionListenerViewModelFindAndroidViewViewOnClickListener =
                            viewModelAndroidViewViewOnClickListener
                    }
                    viewModelAndroidViewViewOnClickListener.value = viewModel
                    submitViewModel =
                        submitListenerViewModelResultDataAndroidViewViewOnClickListener
                    if (submitViewModel == null) {
                        submitViewModel =
                            SubmitClickListener()
                        submitListenerViewModelResultDataAndroidViewViewOnClickListener =
                            submitViewModel
                    }
                    submitViewModel.value = viewModel
                }
            }
            val viewModelState = viewModel?.state
            // Re-registers observation on the current state each pass; a null state removes it,
            // and property changes on the state reach onChangeViewModelState.
            updateRegistration(0, viewModelState)
            // 0x2b is 0x20, 0x8, 0x2 and 0x1: the title is reread on a full rebind, a new view
            // model, a whole-state change or a title change.
            if (dirtyFlags and 0x2bL != 0L) {
                viewModelStateTitle = viewModelState?.title
            } else viewModelStateTitle = null
            if (dirtyFlags and 0x33L != 0L) {
                stateQuery = viewModelState?.query
            } else stateQuery = null
            // 0x27 is the loading bit 0x4 plus the common bits 0x20, 0x2 and 0x1; a null state
            // counts as not loading.
            if (dirtyFlags and 0x27L != 0L) {
                stateLoading = viewModelState?.loading ?: false
                if (dirtyFlags and 0x27L != 0L) {
                    if (stateLoading) {
                        dirtyFlags = dirtyFlags or 0x80L
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // Example: loading true gives progressBar VISIBLE, hintText GONE and a disabled
                // inputLayout; loading false reverses all three.
                stateLoadingViewVISIBLEViewGONE = if (stateLoading) View.VISIBLE else View.GONE
                stateLoadingViewGONEViewVISIBLE = if (stateLoading) View.GONE else View.VISIBLE
                // Holds the inverse of loading and is applied to inputLayout.isEnabled.
                jViewModelNull = !stateLoading
            } else jViewModelNull = false
        }
        if (dirtyFlags and 0x33L != 0L) {
            TextViewBindingAdapter.setText(this.inputField, stateQuery)
        }
        // Only the full-rebind bit installs the inverse text listener, so normal state changes
        // leave the watcher alone.
        if (dirtyFlags and 0x20L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.inputField,
                null as TextViewBindingAdapter.BeforeTextChanged?,
                null as TextViewBindingAdapter.OnTextChanged?,
                null as TextViewBindingAdapter.AfterTextChanged?,
                textChangeListener
            )
        }
        // Example: a change to property 398 sets only 0x4; it matches 0x27, so these three views
        // update, but misses 0x2b, 0x33 and 0x22, leaving error text, field text and listeners as
        // they were.
        if (dirtyFlags and 0x27L != 0L) {
            inputLayout.isEnabled = jViewModelNull
            this.hintText.visibility = stateLoadingViewGONEViewVISIBLE
            progressBar.visibility = stateLoadingViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x2bL != 0L) {
            // The title becomes the input layout's error text through the bindErrorText adapter.
            BindingAdapters.bindErrorText(this.inputLayout, viewModelStateTitle)
        }
        if (dirtyFlags and 0x22L != 0L) {
            // labelText triggers SubmitClickListener, which posts true to resultDataView, and
            // hintText triggers find().
            labelText!!.setOnClickListener(
                submitViewModel
            )
            hintText!!.setOnClickListener(
                viewModelAndroidViewViewOnClickListener
            )
        }

    }
    /**
     * Calls find() on the view model set by executeBindings.
     */
    class ActionClickListener : View.OnClickListener {
        var value: FindLorreRenViewModel? = null
        override fun onClick(arg0: View) {
            value!!.find()
        }
    }

    /**
     * Posts Event(true) to resultDataView with postValue, so observers receive it on the main
     * thread.
     */
    class SubmitClickListener : View.OnClickListener {
        var value: FindLorreRenViewModel? = null
        override fun onClick(arg0: View) {
            value!!.resultDataView.postValue(
                Event(
                    true
                )
            )
        }
    }

    private val textChangeListener: InverseBindingListener = object :
        InverseBindingListener {
        // Copies the typed text into state.query and announces no property id itself; nothing is
        // stored when the view model or state is null.
        override fun onChange() {
            // Inverse of viewModel.state.query
            val callbackArg0 = TextViewBindingAdapter.getTextString(inputField)
            val viewModelState = viewModel?.state
            viewModelState?.query = callbackArg0
        }
    }
    companion object {
        private val viewIdMap = SparseIntArray()

        init {
            // Places the titleTextView view at index 6 of the array mapBindings returns.
            viewIdMap.put(R.id.titleTextView, 6)
        }
    }
}
