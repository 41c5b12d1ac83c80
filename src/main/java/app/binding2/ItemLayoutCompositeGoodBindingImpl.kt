/*
 * Binds a CompositeGoodItemModel to a RecyclerView of items and a text view. setVariable stores
 * the model (bit 0x2), onFieldChange sets 0x1 when the observed items LiveData changes, and
 * invalidateAll sets 0x4. executeBindings reads and clears these bits, observes the LiveData in
 * slot 0 and hands its value, with a click listener, to bindRecyclerItems. The text shows the
 * container's nomenclature name and changes only with a new model or a full invalidation. Clicks
 * travel through AnalogItemClickListener back to the model's onAnalogueClick.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analogue.AnalogueItemModel
import app.base.ItemClickCallback
import app.base.ListItem as ItemClickItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.CompositeGoodItemModel

class ItemLayoutCompositeGoodBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ItemLayoutCompositeGoodBinding(
    root,
    bindings[1] as TextView,
    bindings[2] as RecyclerView,
    bindingComponent,
) {

    /**
     * Created on the first pass that has a model and reused afterwards. Only its viewModel is
     * reassigned, so the RecyclerView keeps receiving the same listener object.
     */
    var itemClickListener: AnalogItemClickListener? = null

    /**
     * Starts at -1; the init block's invalidateAll sets it to 0x4 before any pass.
     */
    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.recyclerView.tag = null
        this.emptyText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings collects 3 views with no includes or id map: the ConstraintLayout at index 0,
     * the text at 1 and the list at 2.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            3,
            null,
            null
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Sets 0x4 outright. Both masks, 0x7 and 0x6, contain it, so the list and the text
            // both refresh.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            266 -> {
                model = variable as CompositeGoodItemModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Slot 0 is the items LiveData registered in executeBindings; every other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onMutableItems(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
        }
        return false
    }

    private fun onMutableItems(MutableItems: MutableLiveData<*>?, fieldId: Int): Boolean {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val viewModelOnAnalogueClickListener: AnalogItemClickListener?
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelVal = model
        val androidDatabindingCollectionsSizeItems: List<ItemClickItem>?
        var viewModelContainerAdditionalDataNomenclatureName: String? = null
        // Any bit in 0x7 rebuilds the list. 0x6 excludes the LiveData bit, so an items update on
        // its own leaves the text untouched.
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x6L) != 0L) {
                viewModelContainerAdditionalDataNomenclatureName =
                    viewModelVal?.compositeGoodContainer?.additionalData?.nomenclatureName
            }
            val viewModelMutableItems: LiveData<*>?
            if (viewModelVal != null) {
                viewModelMutableItems = viewModelVal.items
                if (itemClickListener == null) {
                    itemClickListener = AnalogItemClickListener()
                }
                // Reassigned on every pass, so a click after a model swap reaches the current
                // model.
                itemClickListener!!.viewModel = viewModelVal
                viewModelOnAnalogueClickListener = itemClickListener
            } else {
                viewModelMutableItems = null
                viewModelOnAnalogueClickListener = null
            }
            // Moves the observer in slot 0 to the current items LiveData; passing null drops it.
            updateLiveDataRegistration(0, viewModelMutableItems)
            // At runtime the cast checks only that the value is a List, not the element types. A
            // null value passes null to bindRecyclerItems.
            @Suppress("UNCHECKED_CAST")
            androidDatabindingCollectionsSizeItems = viewModelMutableItems?.value as List<ItemClickItem>?
        } else {
            androidDatabindingCollectionsSizeItems = null
            viewModelOnAnalogueClickListener = null
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            BindingAdapters.bindRecyclerItems(
                recyclerView,
                androidDatabindingCollectionsSizeItems,
                viewModelOnAnalogueClickListener,
                null,
                false,
                false,
                null,
                null
            )
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(emptyText, viewModelContainerAdditionalDataNomenclatureName)
        }
    }

    /**
     * The lateinit viewModel is assigned in the same executeBindings branch that hands this
     * listener to the list, so it is set before any click can arrive.
     */
    class AnalogItemClickListener : ItemClickCallback {
        lateinit var viewModel: CompositeGoodItemModel
        override fun onItemClick(view: View, item: ItemClickItem) {
            // items must hold a value when an item is clicked. A null value throws here.
            val currentItem = viewModel.items.value!!
            // Passes the full current list plus the clicked entry. The entry must be an
            // AnalogueItemModel, or the cast throws ClassCastException.
            viewModel.onAnalogueClick.invoke(currentItem, item as AnalogueItemModel)
        }
    }
}
