/*
 * Binds a ConfirmCodeViewModel's formState to a confirmation-code screen and feeds edits and taps
 * back to it. Changes reported by the observed state arrive in onFieldChange, which turns each
 * property id into one bit of _all; setData and invalidateAll set bits too and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the state fields
 * whose masks match, and writes them to the views. Text typed into the two inputs flows back
 * through the two InverseBindingListener fields, and the three nested click listeners forward taps
 * to the view model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import confirmcode.ConfirmCodeState
import confirmcode.ConfirmCodeViewModel
import confirmcode.retry
import kotlinx.coroutines.launch

/**
 * mapBindings fills the bindings array: index 0 is the root ConstraintLayout, and indices 1 to 9
 * and 12 are cast to the views the base class holds.
 */
class ConfirmationBinding private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentConfirmSmsCodeBinding(
    component, root,
    bindings[8] as Button,
    bindings[5] as TextInputEditText,
    bindings[1] as ImageView,
    bindings[3] as TextView,
    bindings[4] as TextInputEditText,
    bindings[9] as ProgressBar,
    bindings[6] as TextView,
    bindings[2] as TextView,
    bindings[12] as TextInputLayout,
    bindings[7] as TextView
) {
    /**
     * Created lazily in executeBindings once a view model is bound, then kept and reused, with
     * only their viewModel reassigned on later passes.
     */
    var submitClickListener: SubmitClickListener? = null
    var resendClickListener: ResendClickListener? = null
    var backClickListener: BackClickListener? = null

    /**
     * Two-way binding for firstInput: its current text is stored in formState.errorText and
     * announced under ids 123 and 122. Id 122 maps to bit 32 in onFieldChange, so the next pass
     * writes errorText back into firstInput. When no model or state is bound, the typed text is
     * not stored.
     */
    val loginTextWatcher = object : InverseBindingListener {
        override fun onChange() {
            val content = TextViewBindingAdapter.getTextString(firstInput)
            val formState = data?.formState
            if (formState != null) {
                formState.notifyPropertyChanged(123)
                formState.errorText = content
                formState.notifyPropertyChanged(122)
            }
        }
    }
    /**
     * Two-way binding for secondInput; writing smsCode and notifying 353 sets bit 16, which rebinds
     * labelView (the phone, code) and secondInput (smsCode).
     */
    val codeTextWatcher = object : InverseBindingListener {
        override fun onChange() {
            val content = TextViewBindingAdapter.getTextString(secondInput)
            val formState = data?.formState
            if (formState != null) {
                formState.smsCode = content
                formState.notifyPropertyChanged(353)
            }
        }
    }

    /**
     * Pending dirty bits, guarded by synchronized(this); the starting -1 is replaced in init by
     * invalidateAll with the full-rebind bit 2048 (0x800).
     */
    var _all = -1L

    /**
     * Clears the tags the layout put on the bound views, tags the root with this binding, then
     * schedules a full first pass through invalidateAll.
     */
    init {
        submitButton.setTag(null)
        firstInput.setTag(null)
        iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        labelView.setTag(null)
        secondInput.setTag(null)
        progressBar.setTag(null)
        errorText.setTag(null)
        hintText.setTag(null)
        footerText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills a 13-slot array from root, and the ids listed in sViewsWithIds land at
     * indices 10 to 12.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds)
    )

    /**
     * ORs in bit 2 without clearing pending bits, so the next pass rebinds the click listeners and
     * re-reads formState from the new model. 617 is the same id that setVariable accepts.
     */
    override fun setData(value: ConfirmCodeViewModel?) {
        data = value
        synchronized(this) {
            _all = _all or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Assigns rather than ORs, leaving only 0x800. Because every mask in executeBindings includes
     * 0x800, the next pass refreshes all views and reattaches the text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _all = 2048L
        }
        super.requestRebind()
    }

    /**
     * True while any bit is still waiting for executeBindings to consume it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _all != 0L
        }
    }

    /**
     * Only variable id 617 is accepted, and it is routed through setData. Any other id returns
     * false, so the caller learns that this binding has no such variable.
     */
    override fun setVariable(id: Int, value: Any?): Boolean {
        var variableSet = true
        if (617 == id) {
            setData(value as ConfirmCodeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Index 0 is the slot that executeBindings registers formState under, so changes from any
     * other slot are ignored. Each known id ORs in its own bit and returns true, which makes the
     * framework request a rebind; unknown ids return false and change nothing. Example: id 249
     * sets bit 4, and 4 & 0x807 is nonzero, so only iconView visibility is recomputed.
     */
    public override fun onFieldChange(index: Int, obj: Any?, variableId: Int): Boolean {
        if (index != 0) return false

        val state = obj as ConfirmCodeState?
        if (variableId == 0) {
            synchronized(this) {
                _all = _all or 1L
            }
            return true
        } else if (variableId == 249) {
            synchronized(this) {
                _all = _all or 4L
            }
            return true
        } else if (variableId == 572) {
            synchronized(this) {
                _all = _all or 8L
            }
            return true
        } else if (variableId == 353) {
            synchronized(this) {
                _all = _all or 16L
            }
            return true
        } else if (variableId == 122) {
            synchronized(this) {
                _all = _all or 32L
            }
            return true
        } else if (variableId == 469) {
            synchronized(this) {
                _all = _all or 64L
            }
            return true
        } else if (variableId == 470) {
            synchronized(this) {
                _all = _all or 128L
            }
            return true
        } else if (variableId == 576) {
            synchronized(this) {
                _all = _all or 256L
            }
            return true
        } else if (variableId == 577) {
            synchronized(this) {
                _all = _all or 512L
            }
            return true
        } else if (variableId == 398) {
            synchronized(this) {
                _all = _all or 1024L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Each dirty bit stands for one observed field; 0x800 requests a full rebind.
        var dirtyFlags = 0L
        // Copying and zeroing the bits in one locked step means that a change announced while
        // views are being set lands in the new _all and triggers a later pass.
        synchronized(this) {
            dirtyFlags = _all
            _all = 0L
        }
        val viewModel = data
        // These defaults remain when the model or its state is null: null texts and listeners,
        // alpha 0, buttonEnabled false, and messageVisibility 0, which is View.VISIBLE.
        var alpha = 0f
        var submitListener: SubmitClickListener? = null
        var resendListener: ResendClickListener? = null
        var backListener: BackClickListener? = null
        var iconVisibility = 0
        var buttonEnabled = false
        var phoneNumber: String? = null
        var messageVisibility = 0
        var submitVisibility = 0
        var code: String? = null
        var smsCode: String? = null
        var errorTextValue: String? = null
        var progressVisibility = 0
        var message: String? = null
        if ((dirtyFlags and 0xfffL) != 0L) {
            // Listeners are built only when a model exists. With a null model the three locals
            // stay null, and the setOnClickListener calls below clear the views' listeners. Each
            // listener's lateinit viewModel is assigned here, before the listener is attached.
            if ((dirtyFlags and 0x802L) != 0L && viewModel != null) {
                submitListener = submitClickListener ?: SubmitClickListener().also { submitClickListener = it }
                submitListener.viewModel = viewModel
                resendListener = resendClickListener ?: ResendClickListener().also { resendClickListener = it }
                resendListener.viewModel = viewModel
                backListener = backClickListener ?: BackClickListener().also { backClickListener = it }
                backListener.viewModel = viewModel
            }
            val formState = viewModel?.formState
            // Running on every pass keeps slot 0 pointed at the state object of the current model;
            // null drops the observation.
            updateRegistration(0, formState)
            if ((dirtyFlags and 0xa03L) != 0L && formState != null) {
                messageVisibility = formState.resendSeconds
            }
            // 0x807 covers the full rebind, bit 1 (whole state), bit 2 (new model) and bit 4 (id
            // 249). A missing state counts as showError false, which hides the icon.
            val iconFlags = dirtyFlags and 0x807L
            if (iconFlags != 0L) {
                val iconVisible = formState?.showError ?: false
                if (iconFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (iconVisible) 8192L else 4096L
                }
                iconVisibility = if (!iconVisible) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x883L) != 0L && formState != null) {
                buttonEnabled = formState.buttonEnabled
            }
            if ((dirtyFlags and 0x843L) != 0L && formState != null) {
                alpha = formState.alpha
            }
            // 0xc03 adds bit 1024 (id 398) to the common bits. codeSent true hides submitButton
            // and shows progressBar; false, including a null state, does the reverse.
            val progressFlags = dirtyFlags and 0xc03L
            if (progressFlags != 0L) {
                val codeSent = formState?.codeSent ?: false
                if (progressFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (codeSent) 163840L else 81920L
                }
                submitVisibility = if (codeSent) View.GONE else View.VISIBLE
                progressVisibility = if (codeSent) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x903L) != 0L && formState != null) {
                message = formState.phoneNumber
            }
            if ((dirtyFlags and 0x823L) != 0L && formState != null) {
                errorTextValue = formState.errorText
            }
            // Bit 16 (id 353) refreshes code and smsCode together, because both are written under
            // the same mask below.
            if ((dirtyFlags and 0x813L) != 0L && formState != null) {
                code = formState.code
                smsCode = formState.smsCode
            }
            if ((dirtyFlags and 0x80bL) != 0L && formState != null) {
                phoneNumber = formState.phoneNumber
            }
        }
        if ((dirtyFlags and 0x802L) != 0L) {
            submitButton.setOnClickListener(backListener)
            iconView.setOnClickListener(submitListener)
            errorText.setOnClickListener(resendListener)
        }
        if ((dirtyFlags and 0xc03L) != 0L) {
            submitButton.visibility = submitVisibility
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x823L) != 0L) {
            TextViewBindingAdapter.setText(firstInput, errorTextValue)
        }
        // Watchers are attached only on a full rebind, so they are installed after invalidateAll
        // rather than on each field change.
        if ((dirtyFlags and 0x800L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, loginTextWatcher)
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, codeTextWatcher)
        }
        if ((dirtyFlags and 0x807L) != 0L) {
            iconView.visibility = iconVisibility
        }
        if ((dirtyFlags and 0x813L) != 0L) {
            TextViewBindingAdapter.setText(labelView, code)
            TextViewBindingAdapter.setText(secondInput, smsCode)
        }
        // View.alpha exists from API 11, so on older builds the alpha value is not applied.
        if ((dirtyFlags and 0x843L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            errorText.alpha = alpha
        }
        if ((dirtyFlags and 0x883L) != 0L) {
            errorText.isEnabled = buttonEnabled
        }
        if ((dirtyFlags and 0x80bL) != 0L) {
            TextViewBindingAdapter.setText(hintText, phoneNumber)
        }
        if ((dirtyFlags and 0x903L) != 0L) {
            TextViewBindingAdapter.setText(footerText, message)
        }
        if ((dirtyFlags and 0xa03L) != 0L) {
            footerText.visibility = messageVisibility
        }
    }

    companion object {
        /**
         * Views that have an id but no binding expression; they take indices 10 to 12 of the array
         * that mapBindings fills.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.title, 10)
            sViewsWithIds.put(R.id.textInputLayoutLogin, 11)
            sViewsWithIds.put(R.id.textInputLayoutConfirmationCode, 12)
        }
    }

    /**
     * Each tap posts a new Event holding a new Any, so every tap reaches mutableNavigation as a
     * distinct value.
     */
    class SubmitClickListener : View.OnClickListener {
        lateinit var viewModel: ConfirmCodeViewModel

        override fun onClick(v: View) {
            viewModel.mutableNavigation.postValue(Event(Any()))
        }
    }

    /**
     * codeSent is set before retry is called. When executeBindings next reads codeSent as true, it
     * hides submitButton and shows progressBar.
     */
    class ResendClickListener : View.OnClickListener {
        lateinit var viewModel: ConfirmCodeViewModel

        override fun onClick(v: View) {
            viewModel.formState.codeSent = true
            viewModel.retry()
        }
    }

    class BackClickListener : View.OnClickListener {
        lateinit var viewModel: ConfirmCodeViewModel

        override fun onClick(v: View) {
            viewModel.onContinueClick()
        }
    }
}
