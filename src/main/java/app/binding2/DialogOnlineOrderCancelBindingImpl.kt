/*
 * Binds a cancel-order view model to a cancel dialog. Its cancelState supplies the reason text,
 * the comment in an editable field, and the visibility of the submit button, progress bar and
 * error text, while two click handlers start the cancel or post a result. Setters and the observed
 * cancelState's property callbacks OR low bits into mDirtyFlags and request a rebind.
 * executeBindings takes the flags, adds branch bits, and updates only the views whose masks match.
 * Typed text flows back through textListener, which writes cancelState.comment and notifies field
 * 554.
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
import androidx.lifecycle.viewModelScope
import app.base.Event
import cancelorder.cancelOrder
import cancelorder.CancelOrderState
import cancelorder.CancelOnlineOrderViewModel as CancelOrderViewModel
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Slots 1 to 5 of the seven-element view array go to the base class; slot 0 is the root layout and
 * slot 6 the view mapped in sViewsWithIds.
 */
class DialogOnlineOrderCancelBindingImpl private constructor(component: DataBindingComponent?, root_: View, _bindings: Array<Any>) : DialogOnlineOrderCancelBinding(component, root_,  _bindings[4] as Button, _bindings[2] as TextView, _bindings[5] as EditText, _bindings[3] as ProgressBar, _bindings[1] as TextView) {

    /**
     * Both handlers are created lazily in executeBindings and then reused; only their viewModel
     * changes.
     */
    var confirmHandler: ConfirmClickHandler? = null

    var resetHandler: ResetClickHandler? = null

    // Writes text typed into the input field back into the cancel state
    val textListener = object: InverseBindingListener {
        // With no view model or no cancelState, the typed text is dropped. Notifying 554 sets bit
        // 0x20 through onChangeCancelState, so the 0x63 branch writes the same text back into the
        // field.
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(inputField)
            val focus = mViewModel
            if (focus != null) {
                val viewModel = focus.cancelState
                if (viewModel != null) {
                    viewModel.comment = textString
                    viewModel.notifyPropertyChanged(554)
                }
            }
        }
    }


    /**
     * -1 until init runs invalidateAll, which sets only 0x40.
     */
    var mDirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?)
    : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    init {
        // Clears the tags mapBindings matched on; setRootTag then ties the binding to root_.
        submitButton.tag = null;
        labelText.tag = null;
        inputField.tag = null;
        (_bindings[0] as ConstraintLayout).tag = null;
        progressBar.tag = null;
        errorText.tag = null;
        setRootTag(root_)
        invalidateAll()
    }

    override fun setViewModel(flag: CancelOrderViewModel?) {
        mViewModel = flag
        synchronized(this) {
            // 0x2 lies in every mask below, so replacing the view model refreshes all views and
            // handlers.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this@DialogOnlineOrderCancelBindingImpl) {
            // The flags are swapped to zero under the lock. The branch bits from 0x80 upward are
            // added only to this local copy and never stored back.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var progressBarsetVisibleandroidApp = 0
        var progressBarsetVisibleandroidViewGONEboolean = false
        val devicePairingViewModel: CancelOrderViewModel? = mViewModel

        var devicePairingViewModelCancelState: CancelOrderState? = null
        var errorTextsetTextandroidAppDeviceReason: String? = null
        var inputFieldComment: String? = null

        var androidUtilLogdIsLoggable = false
        var progressBarsetVisibleandroidViewGONE = View.VISIBLE

        var submitButtonKotlinUnit: ConfirmClickHandler? = null
        var labelTextKotlinUnit: ResetClickHandler? = null

        // Low bits: 0x1 whole cancelState, 0x2 view model, 0x4 field 619, 0x8 field 205, 0x10
        // field 398, 0x20 field 554, 0x40 full refresh; 0x7F matches any of them.
        if (dirtyFlags and 0x7FL != 0L) {

            devicePairingViewModelCancelState = devicePairingViewModel?.cancelState

            // Re-registers slot 0 on every pass, so property changes of the current cancelState
            // reach onFieldChange; null drops the old registration.
            updateRegistration(0, devicePairingViewModelCancelState)

            // 0x47 adds only field 619 to the shared bits, so the reason is re-read on its own
            // change and not on others.
            if (dirtyFlags and 0x47L != 0L) {
                errorTextsetTextandroidAppDeviceReason = devicePairingViewModelCancelState?.reason
            }

            // 0x4B adds field 205. canCancel, with a null state counting as false, sets the error
            // text visibility: VISIBLE when true, GONE when false.
            if (dirtyFlags and 0x4BL != 0L) {

                androidUtilLogdIsLoggable = devicePairingViewModelCancelState?.canCancel ?: false

                if (dirtyFlags and 0x4BL != 0L) {
                    if (androidUtilLogdIsLoggable) dirtyFlags = dirtyFlags or 0x1000L
                    else dirtyFlags = dirtyFlags or 0x800L
                }

                progressBarsetVisibleandroidViewGONE = if (androidUtilLogdIsLoggable) View.VISIBLE else View.GONE

            }

            // 0x5B joins fields 398 and 205, because the submit button depends on both isBusy and
            // canCancel.
            if (dirtyFlags and 0x5BL != 0L) {

                progressBarsetVisibleandroidViewGONEboolean = devicePairingViewModelCancelState?.isBusy ?: false

                if (dirtyFlags and 0x5BL != 0L) {
                    if (progressBarsetVisibleandroidViewGONEboolean) dirtyFlags = dirtyFlags or 0x100L
                    else dirtyFlags = dirtyFlags or 0x80L
                }

                if (dirtyFlags and 0x53L != 0L) {
                    if (progressBarsetVisibleandroidViewGONEboolean) dirtyFlags = dirtyFlags or 0x400L
                    else dirtyFlags = dirtyFlags or 0x200L
                }

                // Gives 0 while busy and 8 otherwise. For example, isBusy false with bit 0x10
                // dirty yields 8, which is written to the progress bar only under 0x53.
                progressBarsetVisibleandroidApp = if (dirtyFlags and 0x53L != 0L
                        && !progressBarsetVisibleandroidViewGONEboolean) 8
                else 0
            }

            if (dirtyFlags and 0x63L != 0L) {
                // 0x63 adds field 554, the comment that textListener notifies after each edit.
                inputFieldComment = devicePairingViewModelCancelState?.comment
            }

            // Handlers change only when the view model is set or everything is refreshed. A null
            // view model leaves both null, so the later setOnClickListener calls detach them.
            if (dirtyFlags and 0x42L != 0L && devicePairingViewModel != null) {
                submitButtonKotlinUnit = confirmHandler ?: ConfirmClickHandler().also { confirmHandler = it }
                submitButtonKotlinUnit.viewModel = devicePairingViewModel

                labelTextKotlinUnit = resetHandler ?: ResetClickHandler().also { resetHandler = it }
                labelTextKotlinUnit.viewModel = devicePairingViewModel
            }
        }

        // 0x80 is set above only when isBusy is false. canCancel is then read even if 0x4B did not
        // match; for example, only 0x10 dirty and not busy loads it here.
        if (dirtyFlags and 0x80L != 0L) {

            androidUtilLogdIsLoggable = devicePairingViewModelCancelState?.canCancel ?: false

            if (dirtyFlags and 0x4BL != 0L) {
                if (androidUtilLogdIsLoggable) dirtyFlags = dirtyFlags or 0x1000L
                else dirtyFlags = dirtyFlags or 0x800L
            }

        }

        val errorTextsetVisibleandroidVapp: Int

        // Busy forces the flag true, giving GONE; otherwise the canCancel just read decides. For
        // example, not busy and canCancel false gives VISIBLE. The error text value was already
        // computed, so this override does not reach it.
        if (dirtyFlags and 0x5BL != 0L) {

            // The submit button is hidden while busy or when cancelling is allowed
            if (progressBarsetVisibleandroidViewGONEboolean) androidUtilLogdIsLoggable = true

            if (dirtyFlags and 0x5BL != 0L) {
                if (androidUtilLogdIsLoggable) dirtyFlags = dirtyFlags or 0x4000L
                else dirtyFlags = dirtyFlags or 0x2000L
            }

            errorTextsetVisibleandroidVapp = if (androidUtilLogdIsLoggable) View.GONE else View.VISIBLE
        } else errorTextsetVisibleandroidVapp = 0

        if (dirtyFlags and 0x42L != 0L) {
            // Passing null handlers removes any earlier listener.
            submitButton.setOnClickListener(submitButtonKotlinUnit)
            labelText.setOnClickListener(labelTextKotlinUnit)
        }

        if (dirtyFlags and 0x5BL != 0L) {
            submitButton.visibility = errorTextsetVisibleandroidVapp
        }

        if (dirtyFlags and 0x63L != 0L) {
            TextViewBindingAdapter.setText(inputField, inputFieldComment)
        }

        if (dirtyFlags and 0x40L != 0L) {
            // Bit 0x40 comes only from invalidateAll, so the watcher is installed on the first
            // pass and not re-added after each edit.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textListener)
        }

        if (dirtyFlags and 0x53L != 0L) {
            progressBar.visibility = progressBarsetVisibleandroidApp
        }

        if (dirtyFlags and 0x47L != 0L) {
            TextViewBindingAdapter.setText(errorText, errorTextsetTextandroidAppDeviceReason)
        }

        if (dirtyFlags and 0x4BL != 0L) {
            // Takes the canCancel-based value computed under 0x4B, not the busy-adjusted flag.
            errorText.visibility = progressBarsetVisibleandroidViewGONE
        }

    }

    /**
     * True while any bit is set, including the -1 start value.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this@DialogOnlineOrderCancelBindingImpl) {
        mDirtyFlags != 0.toLong()
    }

    override fun invalidateAll() {
        synchronized(this@DialogOnlineOrderCancelBindingImpl) {
            // Replaces pending bits with 0x40, which every mask includes.
            mDirtyFlags = 0x40L
        }

        super.requestRebind()

    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCancelState(`object` as CancelOrderState?, fieldId)
            else -> return false
        }
    }

    /**
     * Maps each observed field id of cancelState to its own bit; unknown fields return false and
     * cause no rebind.
     */
    private fun onChangeCancelState(cancelState: CancelOrderState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }.run { return true }
            619 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }.run { return true }
            205 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }.run { return true }
            398 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }.run { return true }
            554 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }.run { return true }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setViewModel(variable as CancelOrderViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    class ConfirmClickHandler : View.OnClickListener {
        var viewModel: CancelOrderViewModel? = null
        /**
         * Setting isBusy and notifying 398 sets bit 0x10 on this binding, so on the next pass the
         * progress bar shows and the submit button hides. cancelOrder runs in viewModelScope,
         * which ends with the view model.
         */
        override fun onClick(view: View) {
            val model = viewModel!!

            val cancelState = model.cancelState!!

            cancelState.isBusy = true

            cancelState.notifyPropertyChanged(398)

            model.viewModelScope.launch { model.cancelOrder() }
        }
    }

    class ResetClickHandler : View.OnClickListener {
        var viewModel: CancelOrderViewModel? = null
        override fun onClick(view: View) {
            val model = viewModel!!
            // Posts Event(false) to cancelResult without touching cancelState.
            model.cancelResult.postValue(Event(false))
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                // Puts this id's view at slot 6 of the mapBindings array.
                put(R.id.textView3, 6)
            }
        }
    }
}
