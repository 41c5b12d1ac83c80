/*
 * Applies a CancelDeliveryViewModel and its observable CancelDeliveryState to the cancel-delivery
 * dialog, and routes clicks and text edits back into them. setState, invalidateAll and
 * onStateChange only OR bits into mDirtyFlags under the object lock. executeBindings later takes
 * and clears those bits and updates just the views whose masks they touch. The model's state
 * object is observed at local id 0, so its property notifications arrive through onFieldChange.
 * Two reusable click listeners forward clicks on the submit button and the title view to the
 * current model, and an inverse listener copies edited text from the input field into state.title.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.cancel.delivery.CancelDeliveryState
import app.cancel.delivery.CancelDeliveryViewModel
import app.cancel.delivery.cancelDeliveryOrder
import app.base.Event
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds

class DialogOnlineOrderCancelDeliveryBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any>
) :
    DialogOnlineOrderCancelDeliveryBinding(
        component,
        root,
        views[4] as Button,
        views[2] as TextView,
        views[5] as EditText,
        views[3] as ProgressBar,
        views[1] as TextView
    ) {
    /**
     * Bits set from outside: 0x1 any state property, 0x2 setState, 0x4/0x8/0x10/0x20 state
     * properties 205/619/398/554, 0x40 invalidateAll; higher bits are only set inside
     * executeBindings. Starting at -1 marks every bit, so the first pass binds everything.
     */
    var mDirtyFlags: Long = -1
    /**
     * Assigned once in init and attached to inputField only on passes that carry bit 0x40.
     */
    val detailsEditTextandroidTextAttrChanged: InverseBindingListener
    /**
     * Both listeners are created on the first pass with a non-null model and then reused; later
     * passes only replace their value.
     */
    var backIconListener: ToggleDetailsClickListener? = null
    var toggleListener: CancelClickListener? = null
    /**
     * Marks 0x2 so the next pass re-reads every state property and rewires both click listeners.
     * It then notifies observers of property 617 and schedules that pass.
     */
    override fun setState(state: CancelDeliveryViewModel?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var stateMessage: String? = null
        var stateIsEnabled = false
        var stateIsLoading = false
        var stateTitle: String? = null
        var getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily:
                CancelClickListener? = null
        var stateIsEnabledViewGONEViewVISIBLE = 0
        var androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily:
                ToggleDetailsClickListener? = null
        var stateIsLoadingViewGONEViewVISIBLE = 0
        var stateIsEnabledViewVISIBLEViewGONE = 0
        // The flags are copied and cleared under the lock, so a change flagged while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelState: CancelDeliveryViewModel? = state
        val viewModelStateGetState: CancelDeliveryState? = viewModelState?.state
        // 0x7f is every bit an outside call can set, so this block runs on any change.
        // Re-registering at id 0 moves observation to whatever state object the model now holds,
        // or drops it when that is null.
        if (dirtyFlags and 0x7fL != 0L) {
            updateRegistration(0, viewModelStateGetState)
            // 0x4b = 0x40|0x8|0x2|0x1: the message is re-read on full invalidation, on property
            // 619, on a new model or on an any-property notification.
            if (dirtyFlags and 0x4bL != 0L) {
                // read viewModel.state.message
                stateMessage = viewModelStateGetState?.message
            }
            // 0x47 = 0x40|0x4|0x2|0x1. A null model or state reads as not enabled, which hides
            // errorView below.
            if (dirtyFlags and 0x47L != 0L) {
                // read viewModel.state.isEnabled
                stateIsEnabled = viewModelStateGetState?.isEnabled ?: false
                if (dirtyFlags and 0x47L != 0L) {
                    dirtyFlags = if (stateIsEnabled) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
                // read viewModel.state.isEnabled? View.VISIBLE:View.GONE
                stateIsEnabledViewVISIBLEViewGONE = if (stateIsEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // 0x57 adds 0x10 (property 398) to the isEnabled mask. When isLoading reads false, bit
            // 0x80 is set, and that bit makes the later block read isEnabled.
            if (dirtyFlags and 0x57L != 0L) {
                // read viewModel.state.isLoading
                stateIsLoading = viewModelStateGetState?.isLoading ?: false
                if (dirtyFlags and 0x57L != 0L) {
                    dirtyFlags = if (stateIsLoading) {
                        dirtyFlags or 0x100L
                    } else {
                        dirtyFlags or 0x80L
                    }
                }
                // 0x53 leaves out 0x4, so a change to property 205 alone does not refresh the
                // progress bar.
                if (dirtyFlags and 0x53L != 0L) {
                    dirtyFlags = if (stateIsLoading) {
                        dirtyFlags or 0x400L
                    } else {
                        dirtyFlags or 0x200L
                    }
                }
                // read viewModel.state.isLoading? View.VISIBLE:View.GONE
                stateIsLoadingViewGONEViewVISIBLE = if (stateIsLoading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // 0x63 = 0x40|0x20|0x2|0x1: the title is re-read on property 554, a new model,
            // invalidation or any-property change.
            if (dirtyFlags and 0x63L != 0L) {
                // read viewModel.state.title
                stateTitle = viewModelStateGetState?.title
            }
            // Only invalidation or a new model rewires listeners. With a null model both local
            // listener variables stay null, so the setOnClickListener calls below clear the
            // handlers.
            if (dirtyFlags and 0x42L != 0L) {
                if (viewModelState != null) {
                    // read viewModel::cancel
                    if (toggleListener == null) {
                        toggleListener = CancelClickListener()
                    }
                    toggleListener!!.value = viewModelState
                    getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                        toggleListener
                    // read viewModel::toggleDetails
                    if (backIconListener == null) {
                        backIconListener =
                            ToggleDetailsClickListener()
                    }
                    backIconListener!!.value = viewModelState
                    androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily =
                        backIconListener
                }
            }
        }
        // Bit 0x80 is set when a pass reads isLoading as false, and it is already set in the
        // initial all-ones value. isEnabled is then read even if 0x47 was clean, because the
        // submit button's visibility depends on it.
        if (dirtyFlags and 0x80L != 0L) {
            if (viewModelStateGetState != null) {
                // read viewModel.state.isEnabled
                stateIsEnabled = viewModelStateGetState.isEnabled
            }
            if (dirtyFlags and 0x47L != 0L) {
                if (stateIsEnabled) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
        }
        // Computes loading || enabled: a loading state forces true. Example: isLoading false and
        // isEnabled true gives GONE; both false gives VISIBLE; isLoading true gives GONE whatever
        // isEnabled is.
        if (dirtyFlags and 0x57L != 0L) {
            if (stateIsLoading) {
                stateIsEnabled = true
            }
            if (dirtyFlags and 0x57L != 0L) {
                dirtyFlags = if (stateIsEnabled) {
                    dirtyFlags or 0x4000L
                } else {
                    dirtyFlags or 0x2000L
                }
            }
            // read viewModel.state.isLoading || viewModel.state.isEnabled? View.GONE:View.VISIBLE
            stateIsEnabledViewGONEViewVISIBLE = if (stateIsEnabled) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        if (dirtyFlags and 0x42L != 0L) {
            submitButton.setOnClickListener(
                getAndroidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )
            titleView.setOnClickListener(
                androidDatabindingOperationAndroidDatabindingViewModelInlineListenerCreatedLazily
            )
        }
        if (dirtyFlags and 0x57L != 0L) {
            submitButton.setVisibility(stateIsEnabledViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x63L != 0L) {
            // The title goes into inputField, the same view whose edits the inverse listener
            // writes back into state.title.
            TextViewBindingAdapter.setText(inputField, stateTitle)
        }
        // The watcher is attached only on passes carrying 0x40, that is the first pass and
        // invalidateAll, not on every model change.
        if (dirtyFlags and 0x40L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                inputField, null, null, null,
                detailsEditTextandroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0x53L != 0L) {
            progressBar.setVisibility(stateIsLoadingViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x47L != 0L) {
            // errorView is shown only while isEnabled is true, and its text follows state.message.
            errorView.setVisibility(stateIsEnabledViewVISIBLEViewGONE)
        }
        if (dirtyFlags and 0x4bL != 0L) {
            TextViewBindingAdapter.setText(errorView, stateMessage)
        }
    }

    /**
     * True while any bit is still set, including from construction until the first pass clears the
     * initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces the flags with 0x40 alone. Every mask tested in executeBindings includes that bit,
     * so the next pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the observed CancelDeliveryState, is handled. A true return makes the data
     * binding base schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onStateChange(observable as CancelDeliveryState?, fieldId)
        }
        return false
    }

    /**
     * Maps the state's property id to one dirty bit. Example: id 398 sets 0x10, which the 0x57 and
     * 0x53 masks contain, so the submit button and the progress bar are updated. Unlisted ids
     * return false and cause no rebind.
     */
    private fun onStateChange(state: CancelDeliveryState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }

            205 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }

            619 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }

            398 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }

            554 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 617 is accepted; any other id returns false so the caller knows it was not
     * applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setState(variable as CancelDeliveryViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Sets isLoading and fires property 398 before launching cancelDeliveryOrder in
     * viewModelScope. The binding therefore gets bit 0x10 and shows the progress bar and hides the
     * submit button while the coroutine runs. The listener is attached only after value has been
     * set to a non-null model.
     */
    class CancelClickListener : View.OnClickListener {
        var value: CancelDeliveryViewModel? = null

        override fun onClick(arg0: View) {
            val model = this.value!!
            model.state.isLoading = true
            model.state.notifyPropertyChanged(398)
            model.viewModelScope.launch { model.cancelDeliveryOrder() }
        }
    }

    /**
     * On click, posts Event(false) to the model's result; postValue hands the value to observers
     * on the main thread.
     */
    class ToggleDetailsClickListener : View.OnClickListener {
        var value: CancelDeliveryViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.result.postValue(Event(false))
        }
    }

    /**
     * Lists views that mapBindings finds by id; textView3 fills slot 6 of the seven-slot array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ResourceIds.textView3, 6)
        }
    }

    /**
     * Clears the tags that mapBindings used to find the bound views, links the root to this
     * binding, and builds the inverse listener. invalidateAll then schedules the first full pass.
     */
    init {
        submitButton.tag = null
        titleView.tag = null
        inputField.tag = null
        val mboundView0 = views[0] as ConstraintLayout
        mboundView0.tag = null
        progressBar.tag = null
        errorView.tag = null
        setRootTag(root)
        // An edit is written into state.title only when both the model and its state are non-null;
        // otherwise the typed text is dropped.
        detailsEditTextandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                val textViewDetailsEditTextGetTextString: String =
                    TextViewBindingAdapter.getTextString(inputField)
                var viewModelStateGetState: CancelDeliveryState? = null
                val viewModelState: CancelDeliveryViewModel? = state
                // viewModel != null
                var viewModelJavaLangObjectNull = false
                // viewModel.state != null
                var viewModelStateJavaLangObjectNull = false
                if (viewModelState != null) {
                    viewModelJavaLangObjectNull = true
                    viewModelStateGetState = viewModelState.state
                }
                if (viewModelJavaLangObjectNull) {
                    viewModelStateJavaLangObjectNull = viewModelStateGetState != null
                }
                if (viewModelStateJavaLangObjectNull) {
                    // write the edited text back into the state's title
                    viewModelStateGetState?.title = textViewDetailsEditTextGetTextString
                }
            }
        }
        invalidateAll()
    }

    /**
     * mapBindings walks root and fills seven slots: 0 is the root ConstraintLayout, 1–5 go to the
     * superclass constructor and 6 comes from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

}
