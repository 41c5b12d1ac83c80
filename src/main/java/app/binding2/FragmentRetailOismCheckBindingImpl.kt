/*
 * Binds a retail check screen to a RetailEvdaVikViewModel. Three buttons take their visibility
 * from the view model's markCodeBuffer and their colours and backgrounds from its receiptType. The
 * RecyclerView takes its items from the itemsState LiveData. Setters and change callbacks only OR
 * bits into mDirtyFlags under a lock; executeBindings snapshots and clears them and touches only
 * the views whose mask matches. markCodeBuffer sits in observable slot 0 and itemsState in
 * LiveData slot 1, so their changes return through onFieldChange. Each button click launches an
 * action in the view model's coroutine scope.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.format.BindingAdapters
import app.base.ListItem
import app.evdavik.nav.ContinueButtonAction
import app.evdavik.nav.DeleteErrorsAction
import app.evdavik.nav.EvdaVikVisibilityState
import app.evdavik.nav.IgnoreErrorsAction
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class FragmentRetailOismCheckBindingImpl : FragmentRetailOismCheckBinding {

    companion object {
        /**
         * Views that have an id but no binding get indexes 5 to 11. Only indexes 6 to 10 are
         * passed to the base constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.header_layout, 5)
            sViewsWithIds.put(R.id.oism_cz_layout, 6)
            sViewsWithIds.put(R.id.text_title_oism, 7)
            sViewsWithIds.put(R.id.text_title_cz, 8)
            sViewsWithIds.put(R.id.text_title_local_cz, 9)
            sViewsWithIds.put(R.id.text_title_simplified_display_of_test_results, 10)
            sViewsWithIds.put(R.id.separator, 11)
        }
    }

    /**
     * Cached listener objects; executeBindings reuses them and only replaces the view model they
     * call.
     */
    var oismClickListener: OismClickListener? = null
    var retailClickListener: RetailClickListener? = null
    var czClickListener: CzClickListener? = null
    /**
     * -1 sets every bit, so bindings count as pending until the constructor's invalidateAll sets
     * 0x40.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 12, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root
        , bindings[2] as Button
        , bindings[3] as Button
        , bindings[4] as Button
        , bindings[6] as LinearLayout
        , bindings[1] as RecyclerView
        , bindings[8] as TextView
        , bindings[9] as TextView
        , bindings[7] as TextView
        , bindings[10] as TextView
    ) {

        this.retailButton.setTag(null)
        this.oismButton.setTag(null)
        this.czButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.setRootTag(root)
        // Runs after the tags are cleared, so the first pass refreshes every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 appears in every mask in executeBindings, so a full refresh reruns all blocks.
            mDirtyFlags = 0x40L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only id 617 is accepted; any other id returns false with nothing changed.
        if (617 == variableId) {
            setViewModel(variable as RetailEvdaVikViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun setViewModel(viewModel: RetailEvdaVikViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 is in every mask. A new view model therefore redoes the styling, listeners,
            // visibilities and list.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is markCodeBuffer and slot 1 is the itemsState LiveData, matching the
        // registration indexes in executeBindings.
        when (localFieldId) {
            0 -> return onChangeViewModelMarkCodeBuffer(fieldId)
            1 -> return onChangeViewModelItemsState(`object` as LiveData<*>?, fieldId)
        }
        return false
    }
    fun onChangeViewModelMarkCodeBuffer(fieldId: Int): Boolean {
        // Field 0 (the whole object changed) sets 0x1, which all three visibility masks use.
        // 125→0x8 reaches only retail (0x4d), 161→0x10 only oism (0x55), and 252→0x20 only cz
        // (0x65). Unknown ids return false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            125 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            161 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            252 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelItemsState(viewModelItemsState: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            // For the LiveData only a value change (field 0) counts. It sets 0x2, which only the
            // list mask 0x46 contains.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so changes made during binding leave bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var retailVisibility = 0
        var czVisibility = 0
        var oismVisibility = 0
        var oismClick: OismClickListener? = null
        var retailClick: RetailClickListener? = null
        var czClick: CzClickListener? = null
        var retailTextColors: ColorStateList? = null
        var frameBackground: Drawable? = null
        var itemsStateValue: List<ListItem>? = null
        var retailBackground: Drawable? = null
        var textColor = 0

        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x7d is every bit except the list bit 0x2. A list-only change therefore skips
            // re-reading markCodeBuffer and leaves its registration alone.
            if ((dirtyFlags and 0x7dL) != 0L) {
                val markCodeBuffer: EvdaVikVisibilityState? = viewModel?.markCodeBuffer
                updateRegistration(0, markCodeBuffer)
                // Example: field 161 sets 0x10. 0x4d and 0x65 miss it and 0x55 matches, so only
                // oismVisibility is read and only oismButton's visibility is set. If
                // markCodeBuffer is null, the default 0 (View.VISIBLE) is still applied.
                if ((dirtyFlags and 0x4dL) != 0L && markCodeBuffer != null) {
                    retailVisibility = markCodeBuffer.retailVisibility
                }
                if ((dirtyFlags and 0x55L) != 0L && markCodeBuffer != null) {
                    oismVisibility = markCodeBuffer.oismVisibility
                }
                if ((dirtyFlags and 0x65L) != 0L && markCodeBuffer != null) {
                    czVisibility = markCodeBuffer.czVisibility
                }
            }
            // Styling and listeners depend only on a new view model (0x4) or a full refresh
            // (0x40). This binding does not observe receiptType, so later changes to it show only
            // after one of those.
            if ((dirtyFlags and 0x44L) != 0L) {
                var type: ReceiptType? = null
                // With no view model, type stays null and all three listeners stay null. The
                // buttons lose their click handlers, and ReceiptTypeStyles still receives the null
                // type.
                if (viewModel != null) {
                    type = viewModel.receiptType
                    var oism = oismClickListener
                    if (oism == null) {
                        oism = OismClickListener()
                        oismClickListener = oism
                    }
                    oism.value = viewModel
                    oismClick = oism
                    var retail = retailClickListener
                    if (retail == null) {
                        retail = RetailClickListener()
                        retailClickListener = retail
                    }
                    retail.value = viewModel
                    retailClick = retail
                    var cz = czClickListener
                    if (cz == null) {
                        cz = CzClickListener()
                        czClickListener = cz
                    }
                    cz.value = viewModel
                    czClick = cz
                }
                // The retail button gets the selector drawable and colour list, while oism and cz
                // share the frame background and one plain text colour.
                retailBackground = ReceiptTypeStyles.getSelectorBackground(type, getRoot().getContext())
                retailTextColors = ReceiptTypeStyles.getSelectorTextColor(type, getRoot().getContext())
                frameBackground = ReceiptTypeStyles.getFrameBackground(type, getRoot().getContext())
                textColor = ReceiptTypeStyles.getTextColor(type, getRoot().getContext())
            }
            if ((dirtyFlags and 0x46L) != 0L) {
                val viewModelItemsState: LiveData<*>? = viewModel?.itemsState
                // Registering each pass moves the observation to the current LiveData and drops it
                // when itemsState is null.
                updateLiveDataRegistration(1, viewModelItemsState)
                if (viewModelItemsState != null) {
                    // The unchecked cast relies on the LiveData holding a List<ListItem>; a null
                    // value passes through as null.
                    itemsStateValue = viewModelItemsState.value as List<ListItem>?
                }
            }
        }
        // Uses the same mask as the compute block, so the null defaults are written only when they
        // were actually computed.
        if ((dirtyFlags and 0x44L) != 0L) {
            ViewBindingAdapter.setBackground(this.retailButton, retailBackground)
            this.retailButton.setOnClickListener(retailClick)
            this.retailButton.setTextColor(retailTextColors)
            ViewBindingAdapter.setBackground(this.oismButton, frameBackground)
            this.oismButton.setOnClickListener(oismClick)
            this.oismButton.setTextColor(textColor)
            ViewBindingAdapter.setBackground(this.czButton, frameBackground)
            this.czButton.setOnClickListener(czClick)
            this.czButton.setTextColor(textColor)
        }
        if ((dirtyFlags and 0x4dL) != 0L) {
            this.retailButton.setVisibility(retailVisibility)
        }
        if ((dirtyFlags and 0x55L) != 0L) {
            this.oismButton.setVisibility(oismVisibility)
        }
        if ((dirtyFlags and 0x65L) != 0L) {
            this.czButton.setVisibility(czVisibility)
        }
        if ((dirtyFlags and 0x46L) != 0L) {
            // The list is bound with no item click callback.
            BindingAdapters.bindRecyclerItems(this.recyclerView, itemsStateValue, null, null, true, false, null, null)
        }
    }

    /**
     * Launches DeleteErrorsAction for the held view model in viewModelScope, so the work is tied
     * to the view model's lifetime. value is assigned before the listener reaches oismButton.
     */
    class OismClickListener : View.OnClickListener {

        lateinit var value: RetailEvdaVikViewModel

        override fun onClick(v: View) {
            val viewModel = value
            viewModel.viewModelScope.launch { DeleteErrorsAction(viewModel)() }
        }
    }
    /**
     * Same pattern, launching ContinueButtonAction; this listener is attached to retailButton.
     */
    class RetailClickListener : View.OnClickListener {

        lateinit var value: RetailEvdaVikViewModel

        override fun onClick(v: View) {
            val viewModel = value
            viewModel.viewModelScope.launch { ContinueButtonAction(viewModel)() }
        }
    }
    /**
     * Same pattern, launching IgnoreErrorsAction; this listener is attached to czButton.
     */
    class CzClickListener : View.OnClickListener {

        lateinit var value: RetailEvdaVikViewModel

        override fun onClick(v: View) {
            val viewModel = value
            viewModel.viewModelScope.launch { IgnoreErrorsAction(viewModel)() }
        }
    }
}
