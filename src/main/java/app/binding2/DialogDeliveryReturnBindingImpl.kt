/*
 * Binds an ItemState's refundDialog model to a return-delivery layout: three texts, a button label
 * and two click handlers. setItem and onFieldChange only OR bits into dirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and rewrites just
 * the views whose mask overlaps them. Each pass re-registers the current refundDialog under local
 * field id 0, which is how its property changes reach onFieldChange. The two nested listeners are
 * created once, cached in fields and pointed at the current item on each rebind.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import seldevo.ItemState
import seldevo.SeldeVoModel
import seldevo.SeldeVoYesCoroutine
import kotlinx.coroutines.launch

/**
 * Data-binding helper for return-delivery windows driven by [ItemState].
 */
class DialogDeliveryReturnBindingImpl private constructor(root: View, os: Array<Any?>, bindingComponent: DataBindingComponent?) :
    DialogDeliveryReturnBinding(
        root, os[4] as Button, os[3] as TextView, os[2] as TextView, os[1] as TextView, bindingComponent
    ) {

    /**
     * mapBindings collects the root ConstraintLayout at slot 0 and four bound views into a
     * five-slot array, which the private constructor indexes.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null), bindingComponent)

    /**
     * Cached across rebinds, so executeBindings only swaps the target item instead of building new
     * listeners.
     */
    var cancelClickListener: CancelClickListener? = null
    var retryClickListener: RetryClickListener? = null
    /**
     * Starts with every bit set; the init block's invalidateAll then narrows it to the full-rebind
     * bit 0x20.
     */
    var dirtyFlags = -1L

    init {
        (os[0] as ConstraintLayout).tag = null
        priceText.tag = null
        subtitleText.tag = null
        titleText.tag = null
        actionButton.tag = null
        setRootTag(root)
        // Leaves 0x20 pending so the first executeBindings fills every view and attaches both
        // listeners.
        invalidateAll()
    }

    override fun setItem(item: ItemState?) {
        this.item = item
        // Bit 0x2 is in every mask used by executeBindings, so a new item refreshes all texts and
        // both listeners.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        // 617 is the same variable id that setVariable accepts.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirty: Long
        // Reading and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next one instead of being wiped.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val item = this.item
        var message: String? = null
        var title: String? = null
        var buttonText: String? = null
        var cancelListener: CancelClickListener? = null
        var retryListener: RetryClickListener? = null
        // 0x3f covers all six bits that are ever set; with none set nothing is read, and every
        // per-view check below also fails.
        if (dirty and 0x3fL != 0L) {
            val model: SeldeVoModel? = item?.refundDialog
            // Points observation at the current refundDialog; when the item or its refundDialog is
            // null the registration is dropped and the texts below stay null.
            updateRegistration(0, model)
            message = if (dirty and 0x2bL != 0L && model != null) model.message else null
            // Example: onFieldChange with fieldId 473 sets only 0x4; 0x4 and 0x27 is nonzero, so
            // the title is read and set, while 0x4 against 0x2b, 0x33 and 0x22 is zero, leaving
            // subtitle, button label and listeners untouched.
            title = if (dirty and 0x27L != 0L && model != null) model.title else null
            buttonText = if (dirty and 0x33L != 0L && model != null) model.buttonText else null
            // Listeners are retargeted only on a new item (0x2) or a full rebind (0x20); when item
            // is null both stay null and the click handlers are removed below.
            if (dirty and 0x22L != 0L && item != null) {
                cancelListener = cancelClickListener
                if (cancelListener == null) {
                    cancelListener = CancelClickListener()
                    cancelClickListener = cancelListener
                }
                cancelListener.viewModel = item
                retryListener = retryClickListener
                if (retryListener == null) {
                    retryListener = RetryClickListener()
                    retryClickListener = retryListener
                }
                retryListener.viewModel = item
            }
        }
        if (dirty and 0x22L != 0L) {
            // priceText carries the cancel handler; passing null clears any earlier handler.
            priceText.setOnClickListener(cancelListener)
            actionButton.setOnClickListener(retryListener)
        }
        if (dirty and 0x2bL != 0L) {
            TextViewBindingAdapter.setText(subtitleText, message)
        }
        if (dirty and 0x27L != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
        }
        if (dirty and 0x33L != 0L) {
            TextViewBindingAdapter.setText(actionButton, buttonText)
        }
    }

    /**
     * True while any dirty bit is set, from a change or invalidateAll until the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
            // executeBindings includes it.
            dirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Returning true tells the base class the change matters so a rebind is scheduled; false
     * ignores it.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local field 0 is ever registered, by updateRegistration in executeBindings, so
        // other ids are ignored.
        if (localFieldId != 0) {
            return false
        }
        `object` as SeldeVoModel?
        if (fieldId == 0) {
            // fieldId 0 means all properties changed and sets 0x1, which every text mask includes;
            // 473, 472 and 70 map to 0x4, 0x8 and 0x10, driving title, message and button label
            // respectively.
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
        } else if (fieldId == 473) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
        } else if (fieldId == 472) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
        } else {
            if (fieldId != 70) {
                return false
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16L
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Accepts only variable id 617 and returns false for every other id.
        val z = 617 == variableId
        if (z) {
            this.setItem(value as ItemState?)
        }
        return z
    }

    /**
     * Closes the window by posting a fresh Event to closeEventsLiveData; postValue hands it to
     * observers on the main thread.
     */
    class CancelClickListener : View.OnClickListener {
        var viewModel: ItemState? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            model.closeEventsLiveData.postValue(Event(Any()))
        }
    }

    /**
     * Starts the retry work in the item's viewModelScope, so it is cancelled when that view model
     * is cleared.
     */
    class RetryClickListener : View.OnClickListener {
        var viewModel: ItemState? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            model.viewModelScope.launch { SeldeVoYesCoroutine(model, null).invokeSuspend(Unit) }
        }
    }
}
