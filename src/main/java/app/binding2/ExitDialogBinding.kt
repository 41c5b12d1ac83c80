/*
 * Keeps an exit dialog's views in step with an ExitViewModel through a dirty-bit rebind cycle.
 * Changes enter by setViewModel, invalidateAll or onFieldChange, and each one ORs a bit into
 * mDirtyFlags under the binding's lock. executeBindings then snapshots and clears those flags and
 * touches only the views whose bit masks meet the snapshot. Five observables on the view model are
 * registered in slots 0 to 4, and each slot's change callback sets its own bit. The two check
 * boxes also write back through inverse listeners, and the save button and title text get click
 * listeners that hold the current view model.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.coroutines.CoroutineLauncher
import com.melrinia.cashdesk.android.activity.R
import exitdialog.ExitCoroutine
import kotlinx.coroutines.launch
import exitdialog.ExitViewModel

/**
 * Binds the exit dialog layout to an ExitViewModel. The view array comes from mapBindings,
 * so each index must match the tagged view order in the layout; index 0 is the root FrameLayout.
 */
class ExitDialogBinding private constructor(component: DataBindingComponent?, root_: View, localFieldObjects: Array<Any?>) : DialogExitBinding(component, root_
		, localFieldObjects[5] as Button
		, localFieldObjects[4] as TextView
		, localFieldObjects[3] as CheckBox
		, localFieldObjects[2] as CheckBox
		, localFieldObjects[1] as ConstraintLayout
		, localFieldObjects[6] as ProgressBar
		) {
    /**
     * Reused across rebinds: executeBindings creates it once and afterwards only swaps its
     * viewModel.
     */
    @JvmField
    var mConfirmListener: ViewModelClickListener? = null
    @JvmField
    var mCloseListener: CancelClickListener? = null
    /**
     * Installed on firstCheckBox only during a full rebind (bit 0x40). A user toggle is pushed
     * into shiftOpened, whose change then sets bit 0x4 and rebinds the box from the model. With no
     * view model, or a null shiftOpened, the toggle is not stored.
     */
    @JvmField
    val mFirstCheckListener: InverseBindingListener = object : InverseBindingListener {
            override fun onChange() {
                // Writes the first check box state back into the view model
                val isChecked = firstCheckBox.isChecked
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.shiftOpened?.set(isChecked)
                }
            }
        }
    /**
     * Same round trip for secondCheckBox and hasOrders, which comes back as bit 0x2.
     */
    @JvmField
    val mSecondCheckListener: InverseBindingListener = object : InverseBindingListener {
            override fun onChange() {
                // Writes the second check box state back into the view model
                val isChecked = secondCheckBox.isChecked
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.hasOrders?.set(isChecked)
                }
            }
        }
    // Bits 0x1..0x10: observed view model fields, 0x20: view model, 0x40: full rebind
    @JvmField
    var mDirtyFlags: Long = -0x1L

    /**
     * mapBindings walks the view tree and fills an 8-slot array from the layout's binding tags
     * plus the ids in sViewsWithIds. The private constructor then casts slots 1 to 6 by position.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    /**
     * Tags are cleared once mapBindings has read them, and the root is tagged so the binding can
     * be found from its view. invalidateAll then queues the first full pass, replacing the
     * all-ones start value of mDirtyFlags with 0x40.
     */
    init {
        saveButton.setTag(null)
        titleText.setTag(null)
        firstCheckBox.setTag(null)
        secondCheckBox.setTag(null)
        contentLayout.setTag(null)
        (localFieldObjects[0] as FrameLayout).setTag(null)
        loadingBar.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }

    /**
     * The field is assigned before the flag so the pass requested here reads the new model. Bit
     * 0x20 lies inside every mask in executeBindings, so each view is rebound and every
     * registration moves to the new model. Passing null unregisters the observables, leaves both
     * boxes unchecked and GONE, and shows the content.
     */
    public override fun setViewModel(viewModel: ExitViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Only fieldId 0 marks bit 0x4; any other id returns false, so nothing is rebound.
     */
    fun onChangeField2_Handler(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Flags are copied and zeroed under the lock before any view is touched, so a change that
     * arrives mid-pass sets a fresh bit for the next pass instead of being lost. Each mask is its
     * source bit plus 0x20 and 0x40. Example: loading turning true sets only 0x8, which meets just
     * 0x68, so contentLayout becomes INVISIBLE and loadingBar VISIBLE while every other block is
     * skipped.
     */
    public override fun executeBindings() {
        var longVmDirtyFlags: Long
        synchronized(this) {
            longVmDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: ExitViewModel? = mViewModel
        var viewModelSecondC: Int = 0
        var vmViewModelClickListenerVal: ViewModelClickListener? = null
        var vmCancelClickListenerVal: CancelClickListener? = null
        var viewModelSecondCheckedGet: Boolean = false
        var viewModelFirstChecked: Boolean = false
        var contentVisibility: Int = View.VISIBLE
        var loadingVisibility: Int = View.VISIBLE
        var viewModelFirstCheckV: Int = 0
        // 0x7f covers bits 0 to 6; when none is set, all model reads are skipped.
        if ((longVmDirtyFlags and 0x7fL) != 0L) {
            if ((longVmDirtyFlags and 0x61L) != 0L) {
                val viewModelSecondCheckVisible: ObservableField<Boolean>? = if (viewModel != null) viewModel.hasSession else null
                // Slot 0 ties hasSession to onFieldChange case 0. Re-registering the same object
                // keeps one observer, while a different or null object drops the old one.
                updateRegistration(0, viewModelSecondCheckVisible)

                // safeUnbox turns a null field or null value into false, so a missing hasSession
                // hides the second check box.
                val secondCheckVisible = ViewDataBinding.safeUnbox(if (viewModelSecondCheckVisible != null) viewModelSecondCheckVisible.get() else null)
                if ((longVmDirtyFlags and 0x61L) != 0L) {
                    if (secondCheckVisible) {
                        longVmDirtyFlags = longVmDirtyFlags or 0x100L
                    }
                    else {
                        longVmDirtyFlags = longVmDirtyFlags or 0x80L
                    }
                }
                viewModelSecondC = if (secondCheckVisible) View.VISIBLE else View.GONE
            }
            // Requires a view model: with none, both listener locals stay null and the calls below
            // clear the click handlers.
            if ((longVmDirtyFlags and 0x60L) != 0L && viewModel != null) {
                vmViewModelClickListenerVal = mConfirmListener
                if (vmViewModelClickListenerVal == null) {
                    vmViewModelClickListenerVal = ViewModelClickListener()
                    mConfirmListener = vmViewModelClickListenerVal
                }
                // Set on every pass, so a listener created for an earlier model forwards clicks to
                // the current one.
                vmViewModelClickListenerVal.viewModel = viewModel

                vmCancelClickListenerVal = mCloseListener
                if (vmCancelClickListenerVal == null) {
                    vmCancelClickListenerVal = CancelClickListener()
                    mCloseListener = vmCancelClickListenerVal
                }
                vmCancelClickListenerVal.viewModel = viewModel
            }
            if ((longVmDirtyFlags and 0x62L) != 0L) {
                val viewModelSecondCheckedField: ObservableField<Boolean>? = if (viewModel != null) viewModel.hasOrders else null
                updateRegistration(1, viewModelSecondCheckedField)

                viewModelSecondCheckedGet = ViewDataBinding.safeUnbox(if (viewModelSecondCheckedField != null) viewModelSecondCheckedField.get() else null)
            }
            if ((longVmDirtyFlags and 0x64L) != 0L) {
                val viewModelFirstCheckedField: ObservableField<Boolean>? = if (viewModel != null) viewModel.shiftOpened else null
                updateRegistration(2, viewModelFirstCheckedField)

                viewModelFirstChecked = ViewDataBinding.safeUnbox(if (viewModelFirstCheckedField != null) viewModelFirstCheckedField.get() else null)
            }
            if ((longVmDirtyFlags and 0x68L) != 0L) {
                // loading is an ObservableBoolean, so a null field is read as false through the
                // elvis operator rather than safeUnbox.
                val viewModelLoadingField: ObservableBoolean? = if (viewModel != null) viewModel.loading else null
                updateRegistration(3, viewModelLoadingField)

                val viewModelLoading = viewModelLoadingField?.get() ?: false
                if ((longVmDirtyFlags and 0x68L) != 0L) {
                    if (viewModelLoading) {
                        longVmDirtyFlags = longVmDirtyFlags or 0x4400L
                    }
                    else {
                        longVmDirtyFlags = longVmDirtyFlags or 0x2200L
                    }
                }
                // INVISIBLE keeps contentLayout's space in the layout while the bar shows, whereas
                // the check boxes below use GONE.
                contentVisibility = if (viewModelLoading) View.INVISIBLE else View.VISIBLE
                loadingVisibility = if (viewModelLoading) View.VISIBLE else View.INVISIBLE
            }
            if ((longVmDirtyFlags and 0x70L) != 0L) {
                // hasKkt drives first check box visibility through slot 4 and bit 0x10.
                val viewModelFirstCheckVisible: ObservableField<Boolean>? = if (viewModel != null) viewModel.hasKkt else null
                updateRegistration(4, viewModelFirstCheckVisible)

                val firstCheckVisible = ViewDataBinding.safeUnbox(if (viewModelFirstCheckVisible != null) viewModelFirstCheckVisible.get() else null)
                if ((longVmDirtyFlags and 0x70L) != 0L) {
                    if (firstCheckVisible) {
                        longVmDirtyFlags = longVmDirtyFlags or 0x1000L
                    }
                    else {
                        longVmDirtyFlags = longVmDirtyFlags or 0x800L
                    }
                }
                viewModelFirstCheckV = if (firstCheckVisible) View.VISIBLE else View.GONE
            }
        }
        if ((longVmDirtyFlags and 0x60L) != 0L) {
            saveButton.setOnClickListener(vmViewModelClickListenerVal)
            titleText.setOnClickListener(vmCancelClickListenerVal)
        }
        if ((longVmDirtyFlags and 0x64L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, viewModelFirstChecked)
        }
        if ((longVmDirtyFlags and 0x70L) != 0L) {
            firstCheckBox.setVisibility(viewModelFirstCheckV)
        }
        // Only a full rebind installs the inverse listeners. They read mViewModel at toggle time,
        // so a later view model swap needs no reinstall.
        if ((longVmDirtyFlags and 0x40L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, mFirstCheckListener)
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, mSecondCheckListener)
        }
        if ((longVmDirtyFlags and 0x62L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, viewModelSecondCheckedGet)
        }
        if ((longVmDirtyFlags and 0x61L) != 0L) {
            secondCheckBox.setVisibility(viewModelSecondC)
        }
        if ((longVmDirtyFlags and 0x68L) != 0L) {
            contentLayout.setVisibility(contentVisibility)
            loadingBar.setVisibility(loadingVisibility)
        }
    }

    fun onChangeField1_Handler(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeField3_Handler(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeField0_Handler(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * Any set bit counts as pending, including the 0x40 that invalidateAll leaves before its pass
     * runs.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites rather than ORs: 0x40 alone suffices because every mask in executeBindings
     * includes it.
     */
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Dispatches observer callbacks by slot: 0 hasSession, 1 hasOrders, 2 shiftOpened, 3 loading,
     * 4 hasKkt, each mapped to its own bit. A true return tells the base class to schedule a
     * rebind, and unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                object_ as ObservableField<*>?
                return onChangeField0_Handler(fieldId)
            }
            1 -> {
                object_ as ObservableField<*>?
                return onChangeField1_Handler(fieldId)
            }
            2 -> {
                object_ as ObservableField<*>?
                return onChangeField2_Handler(fieldId)
            }
            3 -> {
                object_ as ObservableBoolean?
                return onChangeField3_Handler(fieldId)
            }
            // Slot 4 is handled inline and marks bit 0x10.
            4 -> {
                object_ as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Only variable id 617 is accepted; it is the same id that setViewModel announces. Any other
     * id returns false and changes nothing, and an object of the wrong type throws
     * ClassCastException from the cast.
     */
    public override fun setVariable(variableId: Int, object_: Any?): Boolean {
        val variableSet: Boolean
        when (variableId) {
            617 -> {
                setViewModel(object_ as ExitViewModel?)
                variableSet = true
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * Puts exitTextView in slot 7 of the array mapBindings fills.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            this.put(R.id.exitTextView, 7)
        }
    }

    class ViewModelClickListener : View.OnClickListener {
        @JvmField
        var viewModel: ExitViewModel? = null

        /**
         * Expects a view model, which executeBindings always sets before attaching this listener.
         * ExitCoroutine runs in viewModelScope, so it is cancelled when the view model is cleared
         * rather than when the view goes away.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch { ExitCoroutine(viewModel).run() }
        }
    }

    class CancelClickListener : View.OnClickListener {
        @JvmField
        var viewModel: ExitViewModel? = null

        override fun onClick(view: View) {
            // Posts Event(false) on closeResultEvent; the !! throws if the listener fires without
            // a view model.
            this.viewModel!!.closeResultEvent.postValue(Event(false))
        }
    }
}
