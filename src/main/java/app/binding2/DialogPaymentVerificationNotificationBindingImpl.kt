/*
 * Binds a notification layout whose one bound view is okButton to a ScannerSettingsViewModel held
 * in pickerState. setPickerState, also reached through setVariable with id 617, ORs bit 1 into
 * mDirtyFlags and requests a rebind. invalidateAll replaces the flags with bit 2. executeBindings
 * takes and clears the flags under the lock and, when either bit is set, attaches one reused click
 * listener pointed at the current model. It clears the listener when the model is null.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.injection.dialog.ScannerSettingsViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Binding for a single OK button that posts true to mutableResult. Bit 0x1 is the picker state and
 * 0x2 is a full invalidation.
 */
class DialogPaymentVerificationNotificationBindingImpl private constructor(bindingComponent: DataBindingComponent?,root: View,
    _bindings: Array<Any?>
) : DialogPaymentVerificationNotificationBinding(root
        , _bindings[1] as Button
        , bindingComponent
        ){
    /**
     * Created on the first bind with a non-null model and kept afterwards; later binds only
     * repoint its viewModel.
     */
    @JvmField var mClickListener: TextButtonClickListener? = null
    /**
     * Starts at -1 so a bind is pending until executeBindings clears it.
     */
    @JvmField var mDirtyFlags: Long = -1
    /**
     * mapBindings returns the four-slot array the private constructor reads, taking slot 0 as the
     * root layout and slot 1 as okButton.
     */
    constructor(view:View,bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, DialogPaymentVerificationNotificationBindingImpl.viewIdIndexes)
        )


    init {
        this.okButton.setTag(null);
        (_bindings[0] as ConstraintLayout).setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 2 and attaches the listener, replacing
        // the initial -1.
        invalidateAll()
    }
    override fun setPickerState(pickerState:ScannerSettingsViewModel?) {
        this.pickerState = pickerState
        // Synchronized because executeBindings reads and clears mDirtyFlags under the same lock;
        // the OR keeps a pending invalidate bit.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

     public override fun invalidateAll() {
        synchronized(this) {
                // Assigning 2 drops other pending bits, but the 0x3 mask in executeBindings still
                // covers it, so the listener is rebuilt.
                mDirtyFlags = 2
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so field changes never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override public fun setVariable(variableId: Int,variable: Any?): Boolean {
        return when {
            617 == variableId -> {
                setPickerState(variable as ScannerSettingsViewModel?)
                true
            }
            else -> false
        }
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Copying and clearing under one lock means a change arriving during the bind sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0
        }
        val pickerState = this.pickerState
        var showValuePickerListener: TextButtonClickListener?

        if ((dirtyFlags and 0x3L) != 0L && pickerState != null) {
                    showValuePickerListener = mClickListener
                    if (showValuePickerListener == null) {
                        showValuePickerListener = TextButtonClickListener()
                        mClickListener = showValuePickerListener
                    }
                    // Repointing the same listener lets a model swap reuse it; the previous model
                    // is no longer referenced.
                    showValuePickerListener.viewModel = pickerState
        }
        else {
            // With a dirty bit but a null model, this null detaches any click listener from
            // okButton below.
            showValuePickerListener = null
        }

            // With no dirty bit the button keeps its current listener, even though the local is
            // null here.
            if ((dirtyFlags and 0x3L) != 0L) {
                this.okButton.setOnClickListener(showValuePickerListener)
            }

    }

    /**
     * executeBindings sets viewModel before the listener is attached to okButton.
     */
    class TextButtonClickListener: View.OnClickListener {
         @JvmField var viewModel:ScannerSettingsViewModel? = null

        override fun onClick(view:View) {
            // postValue allows calls from any thread; the !! throws if the button is clicked
            // before a view model is bound.
            viewModel!!.mutableResult.postValue(Event(true))
        }
    }
    companion object {
        /**
         * Indexes 2 and 3 follow the root (0) and the OK button (1) within the 4 mapped slots.
         */
        @JvmField val viewIdIndexes:SparseIntArray = SparseIntArray().apply { put(R.id.textView, 2)
// Both slot numbers must stay below the count of 4 passed to mapBindings, which sizes the bindings
// array.
put(R.id.textView2, 3)
        }

        /**
         * The generic return of DataBindingUtil.inflate is cast to this class, so the layout must
         * map to this binding.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): DialogPaymentVerificationNotificationBindingImpl =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_payment_verification_notification, root, attachToRoot)
    }
}
