/*
 * Binds the opened-keg dialog to an OpenedTalvoZoViewModel. Three click listeners route clicks on
 * the buttons and the message view to the model, and the model's loading ObservableBoolean
 * switches between showing the buttons and the progress bar. setModel, a loading change and
 * invalidateAll each set one dirty bit and request a rebind. executeBindings snapshots and clears
 * the bits, rewires the listeners only for a model change or a full rebind, and reapplies
 * visibility for any bit. Loading is registered in observable slot 0, so its changes return
 * through onFieldChange.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.talvozo.openOneMoreKeg
import app.talvozo.OpenedTalvoZoViewModel
import app.talvozo.retireAndOpenKeg
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mapBindings fills six slots: slot 0 is the root ConstraintLayout, slots 1 to 4 go to the base
 * class, and slot 5 is the view with id textView.
 */
class DialogOpenedBeerKegBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : DialogOpenedBeerKegBinding(
    component,
    view,
    bindings[1] as Button,
    bindings[2] as Button,
    bindings[4] as ProgressBar,
    bindings[3] as TextView
) {

    /**
     * These three listener fields are filled on first need in executeBindings and then reused; a
     * rebind only points their value at the current model.
     */
    @JvmField
    var mSecondaryClickListenerAppTalvozoOpenedTalvoZoViewModelAndroidViewView: StopClickListener? = null

    @JvmField
    var mRetryActionHandlerClickAtAppTalvozoOpenedTalvoZoViewModelAndroidViewView: RetryClickListener? = null

    @JvmField
    var mCancelActionHandlerClickAtAppTalvozoOpenedTalvoZoViewModelAndroidViewView: StartClickListener? = null

    // Bit 1: loading changed, bit 2: model changed, bit 4: full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    init {
        confirmButton.tag = null
        cancelButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        messageView.tag = null
        setRootTag(view)
        // Replaces the initial -1 flags with bit 4, which falls in both the 6 and 7 masks, so the
        // first pass attaches the listeners and sets visibility.
        invalidateAll()
    }

    override fun setModel(model: OpenedTalvoZoViewModel?) {
        mModel = model
        synchronized(this) {
            // Bit 2 falls in both the 6 and 7 masks, so a new model rewires all three listeners
            // and registers its loading observable again.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives during the
        // pass sets a bit for the next one.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mModel
        var loading: ObservableBoolean? = null
        var startListener: StartClickListener? = null
        var buttonsVisibility = View.VISIBLE
        val bindingFlags = dirtyFlags and 7L
        val stopListener: StopClickListener?
        val retryListener: RetryClickListener?
        val progressVisibility: Int
        if (bindingFlags != 0L) {
            // A pure loading change (bit 1 only) leaves the attached listeners alone. With a null
            // model all three listeners stay null, so the block under mask 6 removes the click
            // handlers.
            if ((dirtyFlags and 6L) != 0L && model != null) {
                var stop = mSecondaryClickListenerAppTalvozoOpenedTalvoZoViewModelAndroidViewView
                if (stop == null) {
                    stop = StopClickListener()
                    mSecondaryClickListenerAppTalvozoOpenedTalvoZoViewModelAndroidViewView = stop
                }
                stop.value = model
                stopListener = stop

                var retry = mRetryActionHandlerClickAtAppTalvozoOpenedTalvoZoViewModelAndroidViewView
                if (retry == null) {
                    retry = RetryClickListener()
                    mRetryActionHandlerClickAtAppTalvozoOpenedTalvoZoViewModelAndroidViewView = retry
                }
                retry.value = model
                retryListener = retry

                var start = mCancelActionHandlerClickAtAppTalvozoOpenedTalvoZoViewModelAndroidViewView
                if (start == null) {
                    start = StartClickListener()
                    mCancelActionHandlerClickAtAppTalvozoOpenedTalvoZoViewModelAndroidViewView = start
                }
                start.value = model
                startListener = start
            } else {
                stopListener = null
                retryListener = null
                startListener = null
            }

            if (model != null) {
                loading = model.loading
            }
            // Registers loading in slot 0 and replaces any earlier registration. With a null
            // model, null is registered and isLoading falls back to false, so the buttons show and
            // the progress bar hides.
            updateRegistration(0, loading)
            val isLoading = loading?.get() ?: false
            if (bindingFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isLoading) 80L else 40L
            }
            // While loading the buttons are hidden and the progress bar is shown.
            buttonsVisibility = if (isLoading) View.GONE else View.VISIBLE
            progressVisibility = if (isLoading) View.VISIBLE else View.GONE
        } else {
            // With no bits set, nothing below is applied, since both apply blocks need a bit
            // inside mask 7.
            stopListener = null
            retryListener = null
            progressVisibility = View.VISIBLE
        }

        // Example: loading turns true, so onChangeModelLoading sets only bit 1. 1 and 6 is 0, so
        // the listeners stay as they are, while 1 and 7 is non-zero, so both buttons and the
        // message go GONE and the progress bar goes VISIBLE.
        if ((6L and dirtyFlags) != 0L) {
            confirmButton.setOnClickListener(startListener)
            cancelButton.setOnClickListener(stopListener)
            messageView.setOnClickListener(retryListener)
        }

        if ((dirtyFlags and 7L) != 0L) {
            confirmButton.visibility = buttonsVisibility
            cancelButton.visibility = buttonsVisibility
            progressBar.visibility = progressVisibility
            messageView.visibility = buttonsVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only slot 0, the loading observable, is tracked. ObservableBoolean.set reports its
        // change with fieldId 0, which marks bit 1.
        return if (localFieldId != 0) false else onChangeModelLoading(obj as ObservableBoolean?, fieldId)
    }

    private fun onChangeModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 617, the same id that setModel announces; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (617 == variableId) {
            setModel(value as OpenedTalvoZoViewModel?)
            return true
        }
        return false
    }

    class StopClickListener : View.OnClickListener {
        @JvmField
        var value: OpenedTalvoZoViewModel? = null

        /**
         * This listener is attached to cancelButton, and a click launches openOneMoreKeg
         * in the model's viewModelScope, so it is cancelled when the model is cleared.
         */
        override fun onClick(view: View) {
            val model = value!!
            model.viewModelScope.launch(Dispatchers.IO, block = { model.openOneMoreKeg() })
        }
    }

    class RetryClickListener : View.OnClickListener {
        @JvmField
        var value: OpenedTalvoZoViewModel? = null

        override fun onClick(view: View) {
            // value is assigned before the listener is attached, so the !! holds on click.
            // postValue delivers the false event to closeEvent on the main thread.
            value!!.closeEvent.postValue(Event(false))
        }
    }

    class StartClickListener : View.OnClickListener {
        @JvmField
        var value: OpenedTalvoZoViewModel? = null

        /**
         * Attached to confirmButton, a click launches retireAndOpenKeg in the model's
         * scope.
         */
        override fun onClick(view: View) {
            val model = value!!
            model.viewModelScope.launch(Dispatchers.IO, block = { model.retireAndOpenKeg() })
        }
    }

    companion object {
        /**
         * Marks the view with id textView for collection at slot 5 by mapBindings; it is not
         * passed on to the base class.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textView, 5)
        }
    }
}
