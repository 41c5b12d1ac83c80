/*
 * Binds the receipt send screen's email field, submit button and progress bar to a
 * ReceiptSendViewModel. The view model's loading observable and address LiveData report changes
 * through onFieldChange, which sets bits in mDirtyFlags. setViewModel and invalidateAll also set
 * bits and request a rebind. executeBindings then swaps the bits out under the lock and re-applies
 * only the views those bits cover. Typed text flows back through emailInverseListener, and submit
 * clicks reach the view model through one cached SubmitClickListener.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.ui.receiptsend.send
import app.ui.receiptsend.ReceiptSendViewModel
import app.util.AppSettings
import app.util.hideKeyboardFromView
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

/**
 * The bindings array comes from mapBindings in the public constructor: slot 0 is the root
 * ConstraintLayout, 1 the email field, 2 the submit button, 3 the progress bar and 4 the email
 * input layout listed in sViewsWithIds.
 */
class FragmentReceiptSendBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentReceiptSendBinding(
    bindingComponent,
    root,
    bindings[1] as TextInputEditText,
    bindings[3] as ProgressBar
) {
    /**
     * Created on the first pass that has a view model and kept afterwards; later passes only
     * re-point its viewModel.
     */
    @JvmField
    var clickHandler: SubmitClickListener? = null

    // writes the typed address back into the view model
    @JvmField
    val emailInverseListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val addressLiveDataValue = TextViewBindingAdapter.getTextString(inputField)
            // Without a view model or its LiveData, the typed text is dropped and nothing in the
            // model changes.
            val viewModel = mViewModel
            if (viewModel != null) {
                val addressLiveData = viewModel.addressLiveData
                if (addressLiveData != null) {
                    addressLiveData.value = addressLiveDataValue
                }
            }
        }
    }

    /**
     * Bits: 0x1 loading changed, 0x2 address changed, 0x4 view model replaced, 0x8 full rebind.
     * The start value -1 keeps every bit pending until init narrows it to 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val submitButton: Button

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds)
    )

    init {
        inputField.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        submitButton = bindings[2] as Button
        submitButton.setTag(null)
        loadingProgress.setTag(null)
        setRootTag(root)
        // Runs after the views are assigned. Its bit 0x8 is the only one that attaches the text
        // watcher, so the first pass must see it.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * landmarkId is the slot given in executeBindings: 0 for the loading observable, 1 for the
     * address LiveData. Only fieldId 0 sets a bit; any other combination returns false and nothing
     * is rebound.
     */
    public override fun onFieldChange(landmarkId: Int, bindingComponent: Any?, fieldId: Int): Boolean {
        when (landmarkId) {
            0 -> return onChangeViewModelLoading(fieldId)
            1 -> return onChangeViewModelAddressLiveData(fieldId)
        }
        return false
    }

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddressLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: ReceiptSendViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 is in every mask except the text watcher's, so a new view model re-applies
            // the text, button visibility, click listener and progress bar.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Masks: 0xd (loading, model, full) drives the progress bar, 0xe (address, model, full) the
     * text and submit button, 0xc (model, full) the click listener, and 8 alone the text watcher.
     * A loading change sets only 0x1, so only the progress bar is updated.
     */
    public override fun executeBindings() {
        var buffer = 0L
        synchronized(this) {
            buffer = mDirtyFlags
            // Clearing while holding the lock means a change during this pass sets fresh bits for
            // a later pass instead of being lost.
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var loadingVisibility: Int
        var viewModelAddressLiveDataValue: String?
        var visibility: Int
        var clickListener: SubmitClickListener?
        if ((buffer and 0xfL) != 0L) {
            val loadingFlags = buffer and 0xdL
            if (loadingFlags != 0L) {
                val loading = viewModel?.loading
                updateRegistration(0, loading)
                val viewModelLoadingVar = loading?.get() ?: false
                if (loadingFlags != 0L) {
                    buffer = buffer or (if (viewModelLoadingVar) 32L else 16L)
                }
                // 0x8 and 0x0 are View.GONE and View.VISIBLE, so the bar shows only while loading;
                // a missing view model or flag counts as not loading.
                loadingVisibility = if (!viewModelLoadingVar) 0x8 else 0x0
            } else {
                loadingVisibility = 0
            }
            val addressFlags = buffer and 0xeL
            if (addressFlags != 0L) {
                val addressLiveData = viewModel?.addressLiveData
                updateLiveDataRegistration(1, addressLiveData)
                viewModelAddressLiveDataValue = addressLiveData?.value
                // A null address is checked as an empty string. With no view model the address
                // counts as invalid, so the submit button is GONE.
                val isEmailValid = if (viewModel != null) {
                    AppSettings.isValidEmail(viewModelAddressLiveDataValue.orEmpty())
                } else {
                    false
                }
                if (addressFlags != 0L) {
                    buffer = buffer or (if (isEmailValid) 128L else 64L)
                }
                visibility = if (!isEmailValid) 0x8 else 0x0
            } else {
                viewModelAddressLiveDataValue = null
                visibility = 0
            }
            // With no view model the listener stays null, and setOnClickListener(null) below
            // removes any earlier one.
            if ((buffer and 0xcL) != 0L && viewModel != null) {
                clickListener = clickHandler
                if (clickListener == null) {
                    clickListener = SubmitClickListener()
                    clickHandler = clickListener
                }
                clickListener.viewModel = viewModel
            } else {
                clickListener = null
            }
        } else {
            clickListener = null
            viewModelAddressLiveDataValue = null
            loadingVisibility = 0
            visibility = 0
        }
        if ((buffer and 0xeL) != 0L) {
            // Typing round-trips: the inverse listener sets the LiveData, its observer raises 0x2,
            // and this line writes the same text back.
            TextViewBindingAdapter.setText(inputField, viewModelAddressLiveDataValue)
            submitButton.setVisibility(visibility)
        }
        if ((buffer and 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, emailInverseListener)
        }
        if ((buffer and 0xcL) != 0L) {
            submitButton.setOnClickListener(clickListener)
        }
        if ((buffer and 0xdL) != 0L) {
            loadingProgress.setVisibility(loadingVisibility)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            setViewModel(value as ReceiptSendViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class SubmitClickListener : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptSendViewModel? = null

        /**
         * executeBindings sets viewModel before attaching this listener. send runs before the
         * keyboard is hidden from the clicked view.
         */
        override fun onClick(arg: View) {
            viewModel!!.let {
                it.send()
            }
            arg.hideKeyboardFromView()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textInputLayoutEmail, 4)
        }
    }
}
