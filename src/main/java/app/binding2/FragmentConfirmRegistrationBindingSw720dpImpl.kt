/*
 * Keeps a registration-confirmation screen in step with a RegistrationConfirmViewModel and the
 * ConfirmationFormState it exposes. setModel and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads just
 * the form-state values whose bits are set, and writes them into the code input, icon, title,
 * subtitle, error text, hint, submit button and progress bar. Text typed into the code input flows
 * back through confirmationInverseListener into formState.code. The three nested click listener
 * classes forward taps to the view model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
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

/**
 * Takes the views mapBindings found, indexed by binding slot. Slot 0 is the root NestedScrollView,
 * and slots 1 to 8 are cast and passed to the superclass constructor. Slots 9 and 10, filled
 * through viewIndexMap, are not passed on.
 */
class FragmentConfirmRegistrationBindingSw720dpImpl private constructor(
            bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentConfirmRegistrationBinding(bindingComponent,
                      root,
                      (bindings[4] as TextInputEditText),
                      (bindings[1] as ImageView),
                      (bindings[7] as Button),
                      (bindings[3] as TextView),
                      (bindings[8] as ProgressBar),
                      (bindings[5] as TextView),
                      (bindings[2] as TextView),
                      (bindings[6] as TextView)
) {

    /**
     * mapBindings walks root into 11 slots, placing the views tagged for binding and the two ids
     * listed in viewIndexMap; the result feeds the private constructor.
     */
    constructor(
                root: View,
                bindingComponent: DataBindingComponent?
    ) : this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                         root,
                         11,
                         null,
                         viewIndexMap
             )
    )

    /**
     * executeBindings creates the three click listeners on first bind and keeps them in these
     * fields, so later rebinds reuse the same objects and only repoint their viewModel.
     */
    var resendListener: EventClickListener? = null
    var submitListener: ScopeLaunchClickListener? = null
    var delegateListener: DelegatingClickListener? = null

    // Writes the edited code back into model.formState
    val confirmationInverseListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // The model is copied to a local so the null check and the write use the same
            // instance.
            val variable: String = TextViewBindingAdapter.getTextString(input)
            val model = model
            model?.also {
                it.formState?.also {
                    it.notifyPropertyChanged(123)
                    it.code = variable
                    // Notifying 122 makes onChangeModelFormState set bit 0x20, so the next
                    // executeBindings writes code back into input. TextViewBindingAdapter.setText
                    // leaves unchanged text alone, so this echo does not loop.
                    it.notifyPropertyChanged(122)
                }
            }
        }
    }

    /**
     * Starts with all bits set until init's invalidateAll replaces it with 0x800. Bit 0x1 is
     * formState field 0, 0x2 is a new model, 0x4 to 0x400 are single formState fields from
     * onChangeModelFormState, and 0x800 is a full refresh.
     */
    var dirtyFlags = -1L

    /**
     * Kotlin runs initializers in source order, so this block sits after dirtyFlags; placed
     * earlier, the -1L initializer would overwrite the 0x800 that invalidateAll sets.
     */
    init {
        // mapBindings has already located these views, so the binding tags on them are cleared.
        input.tag = null
        icon.tag = null
        submitButton.tag = null
        (bindings[0] as NestedScrollView).tag = null
        titleView.tag = null
        progressBar.tag = null
        subtitleView.tag = null
        errorView.tag = null
        hintView.tag = null

        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root)

        // Schedules the first executeBindings, which fills every view.
        invalidateAll()
    }

    override fun setModel(model: RegistrationConfirmViewModel?) {
        this.model = model

        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings except the watcher's 0x800 check, so a
            // new model re-reads every value and repoints all three click listeners.
            dirtyFlags = dirtyFlags or 0x2L
        }

        // Announces the change under the same id that setVariable routes to setModel.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            // Store local, accumulated dirty flags.
            dirtyFlagsLocal = dirtyFlags
            // Reset the shared dirty flags.
            dirtyFlags = 0L
        }
        // Fetch references to involved objects. Most of these will be null if we don't need to
        // do any work at all; avoid any further work if that is the case.
        val viewModel: RegistrationConfirmViewModel? = model
        // These defaults survive when formState is null or a value's bit is clear. Each view below
        // is written only when its own mask matches, so a default reaches a view only when the
        // model or formState is null.
        var modelFormStateSubtitleAlpha = 0f
        var viewModelResendListener: EventClickListener? = null
        var viewModelSubmitListener: ScopeLaunchClickListener? = null
        var viewModelDelegateListener: DelegatingClickListener? = null
        var modelFormStateSubtitleEnabled = false
        var submitButtonVisibility = View.VISIBLE
        var modelFormStateErrorText: String? = null
        var modelFormStateHintVisibility = 0
        var iconVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var modelFormStateHintText: String? = null
        var modelFormStateTitleText: String? = null
        var modelFormStateCode: String? = null
        // 0xfff spans bits 0x1 to 0x800, so any pending change enters the read phase.
        if ((0xfffL and dirtyFlagsLocal) != 0L) {


            // Listeners are rebound only for a new model or a full refresh. With a null model
            // these locals stay null, and the setOnClickListener calls below detach any previous
            // listeners.
            if ((dirtyFlagsLocal and 0x802L) != 0L && viewModel != null) {
                viewModelResendListener = resendListener
                if (viewModelResendListener == null) {
                    viewModelResendListener = EventClickListener()
                    resendListener = viewModelResendListener
                }
                viewModelResendListener.viewModel = viewModel
                viewModelSubmitListener = submitListener
                if (viewModelSubmitListener == null) {
                    viewModelSubmitListener = ScopeLaunchClickListener()
                    submitListener = viewModelSubmitListener
                }
                viewModelSubmitListener.viewModel = viewModel
                viewModelDelegateListener = delegateListener
                if (viewModelDelegateListener == null) {
                    viewModelDelegateListener = DelegatingClickListener()
                    delegateListener = viewModelDelegateListener
                }
                viewModelDelegateListener.viewModel = viewModel
            }
            // read model.formState
            val modelFormState: ConfirmationFormState? = viewModel?.formState
            // Observes the current formState as local field 0, so its notifications reach
            // onFieldChange; passing a different or null formState moves or drops that
            // observation.
            updateRegistration(0, modelFormState)

            // Each mask here is one property bit plus 0x1, 0x2 and 0x800; for example 0xa03 is
            // 0x200 (field 577) + 0x800 + 0x2 + 0x1.
            if ((dirtyFlagsLocal and 0xa03L) != 0L && modelFormState != null) {
                modelFormStateHintVisibility = modelFormState.timerVisibility
            }
            if ((dirtyFlagsLocal and 0x807L) != 0L) {
                // read model.formState.iconVisible
                val modelFormStateIconVisible = modelFormState?.codeEnabled ?: false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (modelFormStateIconVisible) 0x2000L else 0x1000L)
                // The icon shows only when codeEnabled is true; a null formState counts as false,
                // so the icon is GONE.
                iconVisibility = if (modelFormStateIconVisible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlagsLocal and 0x883L) != 0L && modelFormState != null) {
                modelFormStateSubtitleEnabled = modelFormState.resendEnabled
            }
            if ((dirtyFlagsLocal and 0x843L) != 0L && modelFormState != null) {
                modelFormStateSubtitleAlpha = modelFormState.alpha
            }
            if ((dirtyFlagsLocal and 0xc03L) != 0L) {
                // read model.formState.progressVisible: the progress bar replaces the submit button
                val modelFormStateProgressVisible = modelFormState?.progressVisible ?: false
                dirtyFlagsLocal = dirtyFlagsLocal or (if (modelFormStateProgressVisible) 0x28000L else 0x14000L)
                // With a null formState this falls to false, giving a VISIBLE submit button and a
                // GONE progress bar.
                submitButtonVisibility = if (modelFormStateProgressVisible) View.GONE else View.VISIBLE
                progressBarVisibility = if (modelFormStateProgressVisible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlagsLocal and 0x903L) != 0L && modelFormState != null) {
                // The mapping goes by these reads: hintView shows timerText, titleView shows login
                // and errorView shows hintText.
                modelFormStateHintText = modelFormState.timerText
            }
            if ((dirtyFlagsLocal and 0x823L) != 0L && modelFormState != null) {
                modelFormStateCode = modelFormState.code
            }
            if ((dirtyFlagsLocal and 0x813L) != 0L && modelFormState != null) {
                modelFormStateTitleText = modelFormState.login
            }
            if ((dirtyFlagsLocal and 0x80bL) != 0L && modelFormState != null) {
                modelFormStateErrorText = modelFormState.hintText
            }
        }
        // batch finished
        if ((dirtyFlagsLocal and 0x823L) != 0L) {
            // Mask 0x823 includes bit 0x20, raised by confirmationInverseListener, so typed text
            // round-trips through formState.code back into input.
            TextViewBindingAdapter.setText(input, modelFormStateCode)
        }
        if ((0x800L and dirtyFlagsLocal) != 0L) {
            // The watcher is attached only on the full-refresh bit, which init's invalidateAll
            // sets, so it is not added again on each model or field change.
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, confirmationInverseListener)
        }
        if ((dirtyFlagsLocal and 0x802L) != 0L) {
            // Going by the listener classes, icon posts registrationEvent, submitButton calls
            // registration and subtitleView calls retry.
            icon.setOnClickListener(viewModelResendListener)
            submitButton.setOnClickListener(viewModelDelegateListener)
            subtitleView.setOnClickListener(viewModelSubmitListener)
        }
        if ((dirtyFlagsLocal and 0x807L) != 0L) {
            icon.setVisibility(iconVisibility)
        }
        if ((dirtyFlagsLocal and 0xc03L) != 0L) {
            submitButton.setVisibility(submitButtonVisibility)
            progressBar.setVisibility(progressBarVisibility)
        }
        if ((0x813L and dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(titleView, modelFormStateTitleText)
        }
        // Alpha is applied only when the build SDK is 11 or higher.
        if ((dirtyFlagsLocal and 0x843L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            subtitleView.setAlpha(modelFormStateSubtitleAlpha)
        }
        if ((dirtyFlagsLocal and 0x883L) != 0L) {
            subtitleView.setEnabled(modelFormStateSubtitleEnabled)
        }
        if ((0x80bL and dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(errorView, modelFormStateErrorText)
        }
        if ((0x903L and dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(hintView, modelFormStateHintText)
        }
        if ((dirtyFlagsLocal and 0xa03L) != 0L) {
            hintView.setVisibility(modelFormStateHintVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is waiting for executeBindings.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing because 0x800 is in every mask and alone forces a full
            // pass.
            dirtyFlags = 0x800L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the formState registered in executeBindings; no other local field
            // is registered here.
            0 -> return onChangeModelFormState(`object` as ConfirmationFormState?, fieldId)
        }
        return false
    }

    private fun onChangeModelFormState(
                LoginFormState: ConfirmationFormState?,
                fieldId: Int
    ): Boolean {
        // Field id 0 stands for a change to the whole object and sets 0x1, which every value mask
        // includes. Each other id sets one bit; for example, 122 sets 0x20, which is read back
        // under 0x823.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        if (fieldId == 249) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 572) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        if (fieldId == 353) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        if (fieldId == 122) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        if (fieldId == 469) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        if (fieldId == 470) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        if (fieldId == 576) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        if (fieldId == 577) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        if (fieldId == 398) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        // Unlisted ids return false, so no rebind is requested for them.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 617 is accepted; any other id returns false.
        if (617 == variableId) {
            setModel(variable as RegistrationConfirmViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    class EventClickListener : View.OnClickListener {
        /**
         * executeBindings reassigns this on every rebind with a new model, so a reused listener
         * acts on the current model.
         */
        lateinit var viewModel: RegistrationConfirmViewModel

        override fun onClick(arg0: View) {
            viewModel.registrationEvent.postValue(Event(Any()))
        }
    }
    class ScopeLaunchClickListener : View.OnClickListener {
        lateinit var viewModel: RegistrationConfirmViewModel

        override fun onClick(arg0: View) {
            // retry runs in the view model's scope, so it is cancelled when that view model is
            // cleared.
            viewModel.retry()
        }
    }
    class DelegatingClickListener : View.OnClickListener {
        lateinit var viewModel: RegistrationConfirmViewModel

        override fun onClick(arg0: View) {
            // Passes the tapped view on to registration.
            viewModel.registration(arg0)
        }
    }

    companion object {

        /**
         * Views located by id rather than binding tag: title goes to slot 9 and the code's
         * TextInputLayout to slot 10. No expression in this class reads them.
         */
        val viewIndexMap = SparseIntArray().apply {
            put(R.id.title, 9)
            put(R.id.textInputLayoutConfirmationCode, 10)
        }

    }

}
