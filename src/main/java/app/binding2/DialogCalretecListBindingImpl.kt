/*
 * Binds the calretec selection list to a NomenclatureSelectViewModel. The view model's itemsData
 * LiveData is fed to the RecyclerView through BindingAdapters.bindRecyclerItems, with a click
 * listener that posts the picked row's item to calretecData. The LiveData is observed in local
 * slot 0, so each new value sets a dirty bit through onFieldChange and a rebind passes the current
 * list again. setViewModel and invalidateAll only mark bits and request a rebind; executeBindings
 * does the work later.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.format.BindingAdapters
import app.nomenclature.NomenclatureDialogItemViewModel
import app.nomenclature.NomenclatureSelectViewModel
import com.melrinia.cashdesk.android.activity.R

class DialogCalretecListBindingImpl private constructor(component: DataBindingComponent?, root_: View, localFieldObjects: Array<Any?>) : DialogCalretecListBinding(
		root_, localFieldObjects[1] as RecyclerView, component
		) {
    @JvmField
    var mListener: ItemClickListener? = null
    // Bits 0x1: items, 0x2: view model, 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -0x1L

    /**
     * Three slots: 0 is the root layout, 1 the RecyclerView and 2 the name text from
     * sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))

    init {
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        itemList.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }

    public override fun setViewModel(viewModel: NomenclatureSelectViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var longVmDirtyFlags: Long
        synchronized(this) {
            longVmDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: NomenclatureSelectViewModel? = mViewModel
        var viewModelItemsGetValue: List<ListItem>? = null
        var vmViewModelClickListenerVal: ItemClickListener? = null
        // Every bit is in mask 7, so each pass reads the LiveData anew; its value may still be
        // null before the first post, and bindRecyclerItems then gets a null list.
        if ((longVmDirtyFlags and 0x7L) != 0L) {
            var vmViewModelItemsData: LiveData<List<ListItem>>? = null
            if (viewModel != null) {
                vmViewModelClickListenerVal = mListener
                if (vmViewModelClickListenerVal == null) {
                    vmViewModelClickListenerVal = ItemClickListener()
                    mListener = vmViewModelClickListenerVal
                }
                vmViewModelClickListenerVal.viewModel = viewModel

                vmViewModelItemsData = viewModel.itemsData
            }
            // Passing null when the view model is null drops the observer left on an earlier view
            // model's LiveData, so its posts no longer reach this binding.
            updateLiveDataRegistration(0, vmViewModelItemsData)
            viewModelItemsGetValue = vmViewModelItemsData?.value
        }
        if ((longVmDirtyFlags and 0x7L) != 0L) {
            BindingAdapters.bindRecyclerItems(itemList, viewModelItemsGetValue, vmViewModelClickListenerVal, null, false, false, null, null)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        var changed = false
        // Slot 0 is the only observed field, and fieldId 0 is the whole-value change a LiveData
        // reports; any other id leaves the flags alone and returns false.
        if (localFieldId != 0) {
            return false
        }
        object_ as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    public override fun setVariable(variableId: Int, object_: Any?): Boolean {
        val variableSet: Boolean
        when (variableId) {
            617 -> {
                setViewModel(object_ as NomenclatureSelectViewModel?)
                variableSet = true
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            this.put(R.id.nameTextView, 2)
        }
    }

    class ItemClickListener : ItemClickCallback {
        @JvmField
        var viewModel: NomenclatureSelectViewModel? = null

        override fun onItemClick(view: View, item: ListItem) {
            // Each row must be a NomenclatureDialogItemViewModel or the cast throws; the listener
            // is set only while a view model is bound, so viewModel is non-null here.
            this.viewModel!!.calretecData.postValue(Event((item as NomenclatureDialogItemViewModel).item))
        }
    }
}
