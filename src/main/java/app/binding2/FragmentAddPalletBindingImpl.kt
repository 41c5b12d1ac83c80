/*
 * Binds a pallet form screen to a JaldaTorViewModel held in formState, using the long mDirtyFlags
 * as a bit mask of what must be redrawn. setVariable and the change callbacks (onFieldChange,
 * onLiveDataChanged, onChangeFormStatePallet) only set bits under a lock. executeBindings then
 * takes and clears the mask, reads just the pallet and list values whose bits are set, and writes
 * them to the views. The three inverse listeners and the toggle click listener write user edits
 * back into the pallet and notify property ids, which set bits again and schedule the next pass.
 * invalidateAll must run before the first pass, because the 0x800 bit it sets is what attaches the
 * two-way listeners.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.jaldator.JaldaTorState
import app.jaldator.JaldaTorViewModel
import app.jaldator.SaveDocumentTask
import app.format.BindingAdapters
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * The superclass receives the views that mapBindings placed at fixed slots of the bindings array,
 * for example slot 6 as dividerView and slot 2 as enableSwitch, so each slot number must match the
 * layout's own numbering.
 */
class FragmentAddPalletBindingImpl private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : FragmentAddPalletBinding(bindingComponent, root, bindings[6] as TextView, bindings[8] as Button, bindings[5] as EditText, bindings[1] as EditText, bindings[16] as FloatingActionButton, bindings[10] as FloatingActionsMenu, bindings[15] as FloatingActionButton, bindings[9] as ProgressBar, bindings[7] as RecyclerView, bindings[3] as TextView, bindings[2] as SwitchCompat, bindings[4] as TextInputLayout, bindings[14] as View) {

    /**
     * mapBindings fills 17 slots: views tagged by the layout, plus those listed in sViewsWithIds,
     * which are found by resource id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds))

    /**
     * Slot 11 is the view found by the focus_thief id; executeBindings shows or hides it from
     * showCalretec.
     */
    @JvmField
    val mboundView11: View = bindings[11] as View

    /**
     * Created on the first pass that has formState, then reused; later passes only replace its
     * value.
     */
    @JvmField
    var toggleListener: ToggleClickListener? = null

    @JvmField
    var submitListener: SubmitClickListener? = null

    /**
     * Two-way listener for footerView. It writes the text back into the pallet and notifies field
     * 64, which onChangeFormStatePallet turns into dirty bit 0x80.
     */
    @JvmField
    val mboundView3androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of formState.pallet.hintText
            val textString = TextViewBindingAdapter.getTextString(footerView)
            val formStatePallet = formState?.pallet
            if (formStatePallet != null) {
                formStatePallet.hintText = textString
                formStatePallet.notifyPropertyChanged(64)
            }
        }
    }

    /**
     * Same pattern as the hint listener, for emailInput (the pallet's number; nameInput is the screen's box count). Field 332 maps to dirty bit 0x10.
     */
    @JvmField
    val mboundView4androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of formState.pallet.searchText
            val textString = TextViewBindingAdapter.getTextString(emailInput)
            val formStatePallet = formState?.pallet
            if (formStatePallet != null) {
                formStatePallet.searchText = textString
                formStatePallet.notifyPropertyChanged(332)
            }
        }
    }

    /**
     * Two-way listener for enableSwitch. Unlike ToggleClickListener it takes the new state from
     * the switch itself rather than flipping busy, so it writes the same three fields in the same
     * order.
     */
    @JvmField
    val mboundView10androidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of formState.pallet.busy; switching off also hides the receipts
            val checked = enableSwitch.isChecked
            val formStatePallet = formState?.pallet
            if (formStatePallet != null) {
                formStatePallet.showCalretec = checked
                formStatePallet.notifyPropertyChanged(65)
                if (!checked) {
                    formStatePallet.showReceipts = false
                    formStatePallet.notifyPropertyChanged(66)
                }
                formStatePallet.busy = checked
                formStatePallet.notifyPropertyChanged(622)
            }
        }
    }

    /**
     * -1 sets every bit, but the init block then calls invalidateAll, which replaces it with 0x800
     * before any pass runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        // Clearing the tags the layout left on these views keeps later tag lookups from mistaking
        // them for unbound views.
        this.dividerView.setTag(null)
        this.actionMenu.setTag(null)
        this.footerView.setTag(null)
        this.nameInput.setTag(null)
        this.addButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.itemList.setTag(null)
        this.saveButton.setTag(null)
        this.enableSwitch.setTag(null)
        this.mboundView11.setTag(null)
        setRootTag(root)
        // Marks a full rebind so the first pass writes every view and attaches the listeners.
        invalidateAll()
    }

    /**
     * Only field id 0 sets bit 0x1, which makes the next pass re-read itemListView and rebind
     * itemList; any other id returns false and marks nothing.
     */
    fun onLiveDataChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Dirty bits: 0x1 item list, 0x2 pallet object, 0x4 formState variable, 0x10 searchText, 0x20
     * busy, 0x40 showCalretec, 0x80 hintText, 0x100 showReceipts, 0x200 field 398, 0x400
     * field 79, 0x800 full rebind. Each mask below is its own bit plus 0x800, 0x4 and 0x2 where
     * the value hangs off the pallet. For example, 0x906 is 0x800, 0x100, 0x4 and 0x2.
     */
    public override fun executeBindings() {
        // Copying and clearing the mask inside one lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val formState = this.formState
        var androidXDatabindingViewDataBindingSafeUnboxFormStateItemListViewValue: List<*>? = null
        var formStatePalletShowReceipts: Boolean
        var formStatePalletHintText: String? = null
        var formStatePalletShowBeerKegOpening: Boolean = false
        var formStatePalletSearchText: String? = null
        var formStatePalletBusy: Boolean = false
        var androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowReceiptsViewVISIBLEViewGONE: Int = 0
        var androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowCalretecViewVISIBLEViewGONE: Int = 0
        var androidXDatabindingViewDataBindingSafeUnboxFormStatePalletBusyViewGONEViewVISIBLE: Int = 0
        var viewModelCallbackControlsToggleClickListener: ToggleClickListener? = null
        var viewModelCallbackControlsSubmitClickListener: SubmitClickListener? = null

        // Values are read in this block and written to views afterwards. A local that is not read
        // keeps its default, but its write uses the same mask, so it is skipped too. Example:
        // after the pallet notifies 622 the mask is 0x20, which passes 0xff6 and 0x826 but not
        // 0x906, so only busy is read and only enableSwitch is set.
        if ((dirtyFlags and 0xff7L) != 0L) {
            if ((dirtyFlags and 0x805L) != 0L) {
                // read formState.itemListView
                val formStateItemListView = formState?.itemListView
                // Registers the LiveData in slot 0, replacing any earlier registration, so its
                // updates reach onLiveDataChanged.
                updateLiveDataRegistration(0, formStateItemListView)
                androidXDatabindingViewDataBindingSafeUnboxFormStateItemListViewValue = formStateItemListView?.value
            }
            // When formState is null both locals stay null, and the writes below then remove the
            // click handlers from actionMenu and saveButton.
            if ((dirtyFlags and 0x804L) != 0L && formState != null) {
                val toggle = toggleListener ?: ToggleClickListener().also { toggleListener = it }
                toggle.value = formState
                viewModelCallbackControlsToggleClickListener = toggle
                val submit = submitListener ?: SubmitClickListener().also { submitListener = it }
                submit.value = formState
                viewModelCallbackControlsSubmitClickListener = submit
            }
            if ((dirtyFlags and 0xff6L) != 0L) {

                // read formState.pallet
                val formStatePallet: JaldaTorState? = formState?.pallet
                // Registering the pallet in slot 1 routes its notifyPropertyChanged calls through
                // onFieldChange to onChangeFormStatePallet; passing null drops the observation.
                updateRegistration(1, formStatePallet)

                if ((dirtyFlags and 0x906L) != 0L) {
                    // read formState.pallet.showReceipts
                    formStatePalletShowReceipts = formStatePallet?.showReceipts ?: false
                    if ((dirtyFlags and 0x906L) != 0L) {
                        if (formStatePalletShowReceipts) {
                            dirtyFlags = dirtyFlags or 0x8000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x4000L
                        }
                    }

                    androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowReceiptsViewVISIBLEViewGONE = if (formStatePalletShowReceipts) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0xa06L) != 0L) {
                    if ((dirtyFlags and 0xa06L) != 0L) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }

                    // This is GONE whichever flag triggered the branch, so progressBar stays
                    // hidden.
                    androidXDatabindingViewDataBindingSafeUnboxFormStatePalletBusyViewGONEViewVISIBLE = View.GONE
                }
                if (((dirtyFlags and 0x826L) != 0L)) {
                    if (formStatePallet != null) {
                        // read formState.pallet.busy
                        formStatePalletBusy = formStatePallet.busy
                    }
                }
                if (((dirtyFlags and 0x816L) != 0L)) {
                    if (formStatePallet != null) {
                        // read formState.pallet.searchText
                        formStatePalletSearchText = formStatePallet.searchText
                    }
                }
                if (((dirtyFlags and 0xc06L) != 0L)) {
                    if (formStatePallet != null) {
                        // read formState.pallet.showBeerKegOpening
                        formStatePalletShowBeerKegOpening = formStatePallet.showBeerKegOpening
                    }
                }
                if (((dirtyFlags and 0x886L) != 0L)) {
                    if (formStatePallet != null) {
                        // read formState.pallet.hintText
                        formStatePalletHintText = formStatePallet.hintText
                    }
                }
                if ((dirtyFlags and 0x846L) != 0L) {
                    // read formState.pallet.showCalretec
                    val formStatePalletShowCalretec = formStatePallet?.showCalretec ?: false
                    if ((dirtyFlags and 0x846L) != 0L) {
                        if (formStatePalletShowCalretec) {
                            dirtyFlags = dirtyFlags or 0x20000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x10000L
                        }
                    }

                    androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowCalretecViewVISIBLEViewGONE = if (formStatePalletShowCalretec) View.VISIBLE else View.GONE
                }
            }
        }
        if ((dirtyFlags and 0x906L) != 0L) {
            this.dividerView.setVisibility(androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowReceiptsViewVISIBLEViewGONE)
            this.itemList.setVisibility(androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowReceiptsViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x804L) != 0L) {
            this.actionMenu.setOnClickListener(viewModelCallbackControlsToggleClickListener)
            this.saveButton.setOnClickListener(viewModelCallbackControlsSubmitClickListener)
        }
        if ((dirtyFlags and 0x886L) != 0L) {
            // The same text comes back when the footerView listener notifies 64;
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so the round trip does not loop.
            TextViewBindingAdapter.setText(this.footerView, formStatePalletHintText)
        }
        // Only invalidateAll sets 0x800 on its own, so the watchers and the switch listener are
        // attached once per full rebind, not on every change.
        if ((dirtyFlags and 0x800L) != 0L) {
            // first binding: attach the two-way listeners
            TextViewBindingAdapter.setTextWatcher(this.footerView, null, null, null, mboundView3androidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mboundView4androidTextAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, null, mboundView10androidCheckedAttrChanged)
        }
        if ((dirtyFlags and 0x816L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, formStatePalletSearchText)
        }
        if ((dirtyFlags and 0xc06L) != 0L) {
            // Field 79 (bit 0x400) refreshes this, together with pallet replacement and full
            // rebinds.
            this.addButton.setEnabled(formStatePalletShowBeerKegOpening)
        }
        if ((dirtyFlags and 0xa06L) != 0L) {
            this.progressBar.setVisibility(androidXDatabindingViewDataBindingSafeUnboxFormStatePalletBusyViewGONEViewVISIBLE)
        }
        if ((dirtyFlags and 0x805L) != 0L) {
            // The list value is cast to List<ListItem>; when formState or the LiveData value is
            // null, null is passed.
            BindingAdapters.bindRecyclerItems(this.itemList, androidXDatabindingViewDataBindingSafeUnboxFormStateItemListViewValue as List<app.base.ListItem>?, null, null, false, false, null, null)
        }
        if ((dirtyFlags and 0x826L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked only changes the switch when its state
            // differs, so the inverse listener does not fire again when the value it wrote comes
            // back.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, formStatePalletBusy)
        }
        if ((dirtyFlags and 0x846L) != 0L) {
            this.mboundView11.setVisibility(androidXDatabindingViewDataBindingSafeUnboxFormStatePalletShowCalretecViewVISIBLEViewGONE)
        }
    }

    /**
     * True while any bit is set, including bits added after the last pass started.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because every write mask in executeBindings
            // includes 0x800, so this one bit redraws everything.
            mDirtyFlags = 0x800L
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind()
    }

    /**
     * Local id 0 is the itemListView LiveData and local id 1 is the pallet, matching the slots
     * passed to the registration calls in executeBindings; other ids are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                localFieldObj as LiveData<*>?
                return onLiveDataChanged(fieldId)
            }
            1 -> {
                return onChangeFormStatePallet((localFieldObj as JaldaTorState?), fieldId)
            }
        }
        return false
    }

    /**
     * Each known property id sets one bit, for example 622 sets 0x20. Id 0 marks the whole pallet
     * (0x2), which every pallet mask in executeBindings includes. Unknown ids return false and
     * mark nothing.
     */
    private fun onChangeFormStatePallet(formStatePallet: JaldaTorState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            332 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            622 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            65 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            64 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            66 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            79 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * Variable id 617 stores formState, sets bit 0x4 and asks for a rebind; the pass then
     * re-registers the pallet and LiveData from the new object. Any id other than 617 and 605
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            formState = variable as JaldaTorViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            // Notifies observers of this binding that formState changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(617)
            super.requestRebind()
        } else if (605 == variableId) {
            variable as AppSettings?
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Listener Stub Implementations
    class ToggleClickListener : View.OnClickListener {
        @JvmField
        var value: JaldaTorViewModel? = null

        /**
         * value!! throws if the handler runs while value is null.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val pallet = viewModel.pallet

            // Example: with busy true, toggled is false, so showCalretec, showReceipts and busy
            // all become false, and ids 65, 66 and 622 set bits 0x40, 0x100 and 0x20 for the next
            // pass.
            val toggled = !pallet.busy
            pallet.showCalretec = toggled
            pallet.notifyPropertyChanged(65)

            // The receipts are only forced off; turning the toggle on does not show them again.
            if (!toggled) {
                pallet.showReceipts = false
                pallet.notifyPropertyChanged(66)
            }

            pallet.busy = toggled
            pallet.notifyPropertyChanged(622)
        }
    }

    /**
     * Click handler for saveButton.
     */
    class SubmitClickListener : View.OnClickListener {
        @JvmField
        var value: JaldaTorViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            // Each click starts its own coroutine in viewModelScope, so the save is tied to the
            // view model's lifetime, and two quick clicks start two saves.
            viewModel.viewModelScope.launch { SaveDocumentTask(viewModel).save() }
        }
    }

    companion object {
        /**
         * Maps resource ids to bindings slots for views that have no binding expression. Slot 11
         * becomes mboundView11, slots 14 to 16 go to the superclass, and slots 12 and 13 are only
         * mapped.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            it.put(R.id.focus_thief, 11)
            it.put(R.id.editItemScrollView, 12)
            it.put(R.id.text_input_pallet_name, 13)
            it.put(R.id.view_fab_shadow, 14)
            it.put(R.id.fab_scan_items, 15)
            it.put(R.id.fab_add_items, 16)
        }
    }
}
