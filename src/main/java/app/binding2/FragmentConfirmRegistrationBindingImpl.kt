/*
 * Binds the confirmation form to a RegistrationConfirmViewModel and its observable form state.
 * setModel and property changes from the form state set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes the mask, reads the form-state values whose masks
 * match and writes only the views they drive. Text typed into the code field flows back into the
 * form state through an inverse listener, and three nested click listeners, created once and
 * repointed on each pass, forward taps to the model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.coroutines.CoroutineLauncher
import app.registration.confirm.ConfirmationFormState
import app.registration.confirm.RegistrationConfirmViewModel
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Views come from the mapped array by index: 0 is the root scroll view, 9 and 10 are found by id
 * through sViewsWithIds, and the rest by their binding tags.
 */
class FragmentConfirmRegistrationBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentConfirmRegistrationBinding(
        bindingComponent,
        root,
        bindings[4] as TextInputEditText,
        bindings[1] as ImageView,
        bindings[7] as Button,
        bindings[3] as TextView,
        bindings[8] as ProgressBar,
        bindings[5] as TextView,
        bindings[2] as TextView,
        bindings[6] as TextView
) {
    /**
     * 0x1 marks the form state object, 0x2 the model, 0x4 to 0x400 single form-state properties
     * and 0x800 a full refresh. Starting at -1 keeps bindings pending until init's invalidateAll
     * sets 0x800.
     */
    var mDirtyFlags = -1L
    var submitListener: SubmitClickListener? = null
    var confirmListener: ConfirmClickListener? = null
    var cancelListener: CancelClickListener? = null

    // pushes the edited code back into the form state
    val textInputInputAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(input)
        val model = this.model
        // With no model or no form state the typed text is not stored anywhere.
        if (model != null) {
            val formState = model.formState
            if (formState != null) {
                formState.code = textString
            }
        }
    }

    init {
        bindings[10] as TextInputLayout
        bindings[9] as ConstraintLayout
        input.tag = null
        icon.tag = null
        submitButton.tag = null
        (bindings[0] as NestedScrollView).tag = null
        titleView.tag = null
        progressBar.tag = null
        subtitleView.tag = null
        errorView.tag = null
        hintView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(v: View, component: DataBindingComponent?) :
            this(component, v, ViewDataBinding.mapBindings(component, v, 11, null, sViewsWithIds)) {
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x800 is in every mask executeBindings reads and
            // is the only bit that attaches the text watcher.
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field 0 is the form state registered in executeBindings. Field id 0 means the
        // whole object changed, and each named property id sets its own bit for the matching mask
        // in executeBindings. Unknown ids return false, so no rebind is requested.
        when (localFieldId) {
            0 -> {
                observable as ConfirmationFormState?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                } else if (fieldId == 249) {
                    // codeEnabled
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                } else if (fieldId == 572) {
                    // hintText
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                } else if (fieldId == 353) {
                    // login
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                } else if (fieldId == 122) {
                    // code
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                } else if (fieldId == 469) {
                    // alpha
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                } else if (fieldId == 470) {
                    // resendEnabled
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                } else if (fieldId == 576) {
                    // timerText
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                } else if (fieldId == 577) {
                    // timerVisibility
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                } else if (fieldId == 398) {
                    // progressVisible
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 617 is also the id setModel announces, so setVariable with it takes the same path.
        if (617 == variableId) {
            setModel(variable as RegistrationConfirmViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: RegistrationConfirmViewModel?) {
        this.model = model
        synchronized(this) {
            // 0x2 is in every mask below except the text-watcher one, so a new model refreshes all
            // views and repoints the click listeners.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing the flags under the lock means changes during this pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.model
        var modelSubmit: SubmitClickListener? = null
        var modelConfirm: ConfirmClickListener? = null
        var modelCancel: CancelClickListener? = null
        var viewModelProgressVisibleViewGONEViewVISIBLE = 0
        var formStateHintText: String? = null
        var formStateCodeEnabledViewVISIBLEViewGONE = 0
        var formStateResendEnabled = false
        var formStateAlpha = 0.0f
        var viewModelProgressVisibleViewGONE = 0
        var formStateLogin: String? = null
        var activityConfirmationCodeBindingTimerVisibility = 0
        var formStateTimerText: String? = null
        var formStateCode: String? = null
        if (dirtyFlags and 0xfffL != 0L) {
            if (dirtyFlags and 0x802L != 0L) {
                if (model != null) {
                    // read viewModel::submit
                    modelSubmit = submitListener ?: SubmitClickListener().also { submitListener = it }
                    modelSubmit.viewModel = model
                    // read viewModel::confirm
                    modelConfirm = confirmListener ?: ConfirmClickListener().also { confirmListener = it }
                    modelConfirm.viewModel = model
                    // read viewModel::cancel
                    modelCancel = cancelListener ?: CancelClickListener().also { cancelListener = it }
                    modelCancel.viewModel = model
                }
            }
            val formState = model?.formState
            // Re-registering each pass moves observation to the model's current form state, and a
            // null form state drops the old registration, leaving the reads below at their
            // defaults.
            updateRegistration(0, formState)
            if (dirtyFlags and 0xa03L != 0L) {
                if (formState != null) {
                    // read formState.timerVisibility
                    activityConfirmationCodeBindingTimerVisibility = formState.timerVisibility
                }
            }
            if (dirtyFlags and 0x807L != 0L) {
                // read formState.codeEnabled
                val formStateCodeEnabled = formState?.codeEnabled ?: false

                if (dirtyFlags and 0x807L != 0L) {
                    if (formStateCodeEnabled) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }

                // read formState.codeEnabled ? View.VISIBLE : View.GONE
                formStateCodeEnabledViewVISIBLEViewGONE = if (formStateCodeEnabled) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x883L != 0L) {
                if (formState != null) {
                    // read formState.resendEnabled
                    formStateResendEnabled = formState.resendEnabled
                }
            }
            if (dirtyFlags and 0x843L != 0L) {
                if (formState != null) {
                    // read formState.alpha
                    formStateAlpha = formState.alpha
                }
            }
            if (dirtyFlags and 0xc03L != 0L) {
                // read formState.progressVisible
                val formStateProgressVisible = formState?.progressVisible ?: false

                if (dirtyFlags and 0xc03L != 0L) {
                    if (formStateProgressVisible) {
                        dirtyFlags = dirtyFlags or 0x28000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x14000L
                    }
                }

                // read formState.progressVisible ? View.GONE : View.VISIBLE
                viewModelProgressVisibleViewGONEViewVISIBLE = if (formStateProgressVisible) View.GONE else View.VISIBLE
                // read formState.progressVisible ? View.VISIBLE : View.GONE
                viewModelProgressVisibleViewGONE = if (formStateProgressVisible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x903L != 0L) {
                if (formState != null) {
                    // read formState.timerText
                    formStateTimerText = formState.timerText
                }
            }
            if (dirtyFlags and 0x823L != 0L) {
                if (formState != null) {
                    // read formState.code
                    formStateCode = formState.code
                }
            }
            if (dirtyFlags and 0x813L != 0L) {
                if (formState != null) {
                    // read formState.login
                    formStateLogin = formState.login
                }
            }
            if (dirtyFlags and 0x80bL != 0L) {
                if (formState != null) {
                    // read formState.hintText
                    formStateHintText = formState.hintText
                }
            }
        }
        if (dirtyFlags and 0x823L != 0L) {
            // If the form state announces a code change after the inverse listener stored the
            // typed text, this call gets that same text, and TextViewBindingAdapter.setText leaves
            // unchanged content alone, so the cursor is not reset.
            TextViewBindingAdapter.setText(this.input, formStateCode)
        }
        if (dirtyFlags and 0x800L != 0L) {
            // Attached only on a full refresh, not on every model change, since the listener reads
            // the current model each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textInputInputAttrChanged)
        }
        if (dirtyFlags and 0x802L != 0L) {
            // When the model is null the three locals are null, so these calls clear the click
            // handlers. The icon posts the registration event, the submit button calls
            // registration and the subtitle calls retry.
            this.icon.setOnClickListener(modelSubmit)
            this.submitButton.setOnClickListener(modelCancel)
            this.subtitleView.setOnClickListener(modelConfirm)
        }
        if (dirtyFlags and 0x807L != 0L) {
            this.icon.visibility = formStateCodeEnabledViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0xc03L != 0L) {
            this.submitButton.visibility = viewModelProgressVisibleViewGONEViewVISIBLE
            this.progressBar.visibility = viewModelProgressVisibleViewGONE
        }
        if (dirtyFlags and 0x813L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, formStateLogin)
        }
        if (dirtyFlags and 0x843L != 0L) {
            // View.setAlpha exists only from API 11, so the running SDK version is checked first.
            if (ViewDataBinding.getBuildSdkInt() >= 11)
                this.subtitleView.alpha = formStateAlpha
        }
        if (dirtyFlags and 0x883L != 0L) {
            // The subtitle's alpha and enabled state come from separate properties, alpha and
            // resendEnabled, with their own bits 0x40 and 0x80.
            this.subtitleView.setEnabled(formStateResendEnabled)
        }
        if (dirtyFlags and 0x80bL != 0L) {
            TextViewBindingAdapter.setText(this.errorView, formStateHintText)
        }
        if (dirtyFlags and 0x903L != 0L) {
            TextViewBindingAdapter.setText(this.hintView, formStateTimerText)
        }
        if (dirtyFlags and 0xa03L != 0L) {
            // Example: with no form state the timer visibility stays 0, which is View.VISIBLE, so
            // the hint view shows with null text while the icon is GONE and the submit button is
            // VISIBLE.
            this.hintView.visibility = activityConfirmationCodeBindingTimerVisibility
        }
    }

    /**
     * Posts a registration event whose payload is a fresh Any carrying no data.
     */
    class SubmitClickListener : View.OnClickListener {
        /**
         * Accessing it before assignment throws, but executeBindings assigns it before the
         * listener is attached to any view.
         */
        lateinit var viewModel: RegistrationConfirmViewModel

        override fun onClick(view: View) {
            viewModel.registrationEvent.postValue(Event(Any()))
        }
    }

    class ConfirmClickListener : View.OnClickListener {
        lateinit var viewModel: RegistrationConfirmViewModel

        override fun onClick(view: View) {
            viewModel.retry()
        }
    }

    class CancelClickListener : View.OnClickListener {
        lateinit var viewModel: RegistrationConfirmViewModel

        override fun onClick(view: View) {
            viewModel.registration(view)
        }
    }

    companion object {
        /**
         * Maps the two views without binding tags to their array slots, title to 9 and the code
         * input layout to 10, which is why mapBindings is told to collect 11 entries.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.title, 9)
            put(R.id.textInputLayoutConfirmationCode, 10)
        }
    }

}
