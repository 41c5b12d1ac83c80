/*
 * Keeps an ActionsViewModel's formData and three text views in step in both directions, and wires
 * the two header icons to the view model's page events. Every change becomes a bit in mDirtyFlags:
 * setVariable sets 0x2, onFieldChange turns formData property ids into 0x1, 0x4, 0x8 or 0x10, and
 * invalidateAll sets 0x20. executeBindings takes and clears those bits, then refreshes only the
 * views whose masks they hit. Typing in a view runs a watcher that writes the matching formData
 * property and notifies its id, which comes back through onFieldChange because executeBindings
 * registered that formData.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.Event
import app.scanner.bluetooth2.ActionsFormData
import app.scanner.bluetooth2.ActionsViewModel
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds

/**
 * The bindings array comes from mapBindings: index 0 is the root ConstraintLayout, 1 to 5 are
 * countText, subtitleText, titleText, leftIcon and rightIcon, and 7 is the pager.
 */
class FragmentBluetoothScannerStepBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>,
) :
    FragmentBluetoothScannerStepBinding(
        bindingComponent, root, bindings[4] as ImageView,
        bindings[5] as ImageView,
        bindings[3] as TextView,
        bindings[2] as TextView,
        bindings[1] as TextView,
        bindings[7] as ViewPager2
    ) {

    /**
     * Eight slots are mapped; indexes 6 and 7 are filled by id through sIdsToViews, and the rest
     * are found by tag.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sIdsToViews)
    )

    /**
     * Created on the first pass with a non-null headerState and then reused; each pass only swaps
     * its viewModel.
     */
    @JvmField
    var closeClickListener: CloseClickListener? = null

    @JvmField
    var openClickListener: OpenClickListener? = null

    /**
     * The starting value of -1 never reaches a binding pass, because init calls invalidateAll and
     * that replaces it with 0x20.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Returning true tells the base class to schedule a rebind for the bit just set.
     */
    public override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // Only slot 0, the header formData, is registered, so any other localFieldId is ignored.
        val formState = any as ActionsFormData?
        if (fieldId == 0) {
            // Field id 0 means the whole formData changed; 0x01 sits in all three text masks, so
            // every text is read again.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x01L
            }
            return true
        }
        // For example, 578 sets 0x04, which only the 0x27 mask contains, so only countText is
        // given secondName again.
        if (fieldId == 578) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x04L
            }
            return true
        }
        // 319 sets 0x08, which hits only the 0x2b mask, so only subtitleText is refreshed with
        // lastName.
        if (fieldId == 319) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x08L
            }
            return true
        }
        if (fieldId == 164) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The bits are copied and zeroed under the same lock that setters use, so a change made
        // during this pass sets new bits for the next one.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val h: ActionsViewModel? = mHeaderState

        var localHeaderStateFormDataLastName: String? = null
        var localHeaderStateFormDataSubtitle: String? = null
        var localHeaderStateFormDataSecondName: String? = null
        var closeListener: CloseClickListener? = null
        var openListener: OpenClickListener? = null

        // 0x3f covers all six bits; the masks below pair one property bit with 0x1, 0x2 and 0x20,
        // for example 0x2b is lastName 0x8 plus 0x23.
        if (dirtyFlags and 0x3fL != 0L) {
            val formData: ActionsFormData? = h?.formData
            // This moves observation to the current formData; a null formData leaves slot 0 with
            // nothing to watch.
            updateRegistration(0, formData)
            // With a null formData the local stays null, so the setText call below clears that
            // view. Example: flags 0x08 pass 0x3f and 0x2b but miss 0x33 and 0x27, so only
            // lastName is read.
            if (dirtyFlags and 0x2bL != 0L && formData != null) {
                localHeaderStateFormDataLastName = formData.lastName
            }
            if (dirtyFlags and 0x33L != 0L && formData != null) {
                localHeaderStateFormDataSubtitle = formData.subtitle
            }
            if (dirtyFlags and 0x27L != 0L && formData != null) {
                localHeaderStateFormDataSecondName = formData.secondName
            }
            // The click listeners depend only on headerState and a full rebind, 0x22, not on
            // formData changes.
            if (dirtyFlags and 0x22L != 0L && h != null) {
                closeListener = closeClickListener
                if (closeListener == null) {
                    closeListener = CloseClickListener()
                    closeClickListener = closeListener
                }
                // The reused listener gets the current headerState here, so clicks always reach
                // the view model bound most recently.
                closeListener.viewModel = h
                openListener = openClickListener
                if (openListener == null) {
                    openListener = OpenClickListener()
                    openClickListener = openListener
                }
                openListener.viewModel = h
            }
        }
        // When headerState is null the listeners stay null, which clears any earlier click
        // handlers from both buttons.
        if (dirtyFlags and 0x22L != 0L) {
            // The left icon posts previousPage and the right icon posts nextPage.
            leftIcon.setOnClickListener(closeListener)
            rightIcon.setOnClickListener(openListener)
        }
        if (dirtyFlags and 0x33L != 0L) {
            TextViewBindingAdapter.setText(
                titleText,
                localHeaderStateFormDataSubtitle
            )
        }
        // Watchers are attached only on the full rebind bit 0x20, which init sets through
        // invalidateAll.
        if ((dirtyFlags and 0x20L) != 0L) {
            // Only the after-change callback is supplied, and it writes the view's text back into
            // formData.
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, firstNameWatcher)
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, secondNameWatcher)
            TextViewBindingAdapter.setTextWatcher(countText, null, null, null, thirdNameWatcher)
        }
        if (dirtyFlags and 0x2bL != 0L) {
            TextViewBindingAdapter.setText(subtitleText, localHeaderStateFormDataLastName)
        }
        if (dirtyFlags and 0x27L != 0L) {
            TextViewBindingAdapter.setText(countText, localHeaderStateFormDataSecondName)
        }
    }

    @JvmField
    val firstNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // The text is read at the moment of the change and is stored as a String in
            // formData.subtitle.
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentBluetoothScannerStepBindingImpl.titleText)
            val viewModel = mHeaderState
            if (viewModel != null) {
                var formData = viewModel.formData
                if (formData != null) {
                    // Firing 164 sets bit 0x10 and rebinds titleText with the text just typed.
                    formData.subtitle = textValue;
                    formData.notifyPropertyChanged(164);
                }
            }
        }
    };



    @JvmField
    val secondNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // subtitleText feeds lastName and notifies 319, which comes back as bit 0x08.
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentBluetoothScannerStepBindingImpl.subtitleText)
            val viewModel: ActionsViewModel? = mHeaderState
            if (null != viewModel) {
                var formData = viewModel.formData
                if (null != formData) {
                    formData.lastName = textValue
                    formData.notifyPropertyChanged(319)
                }
            }
        }
    }

    @JvmField
    val thirdNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // countText feeds secondName and notifies 578, which comes back as bit 0x04.
            val textValue =
                TextViewBindingAdapter.getTextString(this@FragmentBluetoothScannerStepBindingImpl.countText)
            val viewModel: ActionsViewModel? = mHeaderState
            if (null != viewModel) {
                var formData = viewModel.formData
                if (null != formData) {
                    formData.secondName = textValue
                    formData.notifyPropertyChanged(578)
                }
            }
        }
    }


    /**
     * Any set bit counts, including 0x20 while the first pass after init is still pending.
     */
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
            // Only 0x20 is set; since every mask includes it, a full rebind still refreshes every
            // view.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Bit 0x02 is in every mask, so a new headerState re-reads all texts, re-registers formData
     * and rebinds both listeners.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            // Both bindings use variable id 617, for the form here and for headerState in this
            // class.
            mHeaderState = variable as ActionsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x02L
            }
            // This notifies observers of the binding that its own 617 property changed, and
            // requestRebind then schedules the pass.
            notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }

    class OpenClickListener : View.OnClickListener {

        /**
         * lateinit fails if it is read before it is set; executeBindings assigns it before it
         * installs the listener.
         */
        lateinit var viewModel: ActionsViewModel
        override fun onClick(view: View) {
            // postValue lets a click deliver the event from any thread; the Event wrapper carries
            // a fresh placeholder payload on each click.
            viewModel.nextPage.postValue(Event(Any()))
        }

    }


    /**
     * Mirrors OpenClickListener but posts to previousPage and is attached to leftIcon.
     */
    class CloseClickListener : View.OnClickListener {
        lateinit var viewModel: ActionsViewModel
        override fun onClick(view: View) {
            viewModel.previousPage.postValue(Event(Any()))
        }
    }

    /**
     * Clearing the tags that mapBindings used to find these views leaves their tag slots free for
     * other code.
     */
    init {
        leftIcon.setTag(null)
        rightIcon.setTag(null)
        titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        subtitleText.setTag(null)
        countText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sIdsToViews: SparseIntArray = SparseIntArray()

        init {
            // These ids have no binding expressions; slot 7 is the ViewPager2 passed to the base
            // class, and the array size of 8 must cover it.
            sIdsToViews.put(ResourceIds.constraintLayout2, 6)
            // Both ids are mapped but none of their values are used in executeBindings.
            sIdsToViews.put(ResourceIds.viewPager, 7)
        }
    }
}
