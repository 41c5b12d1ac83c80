/*
 * Binds a FeaturesViewModel to a screen made of a floating add button, an empty-state text and a
 * RecyclerView of feature items. Changes set bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The view model's features LiveData is observed as local field 0, so its updates
 * arrive through onFieldChange as bit 0x1. The two nested listeners are created once, cached, and
 * pointed at the current view model on each rebind.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.features.FeatureItemModel
import app.features.FeaturesDoneCoroutine
import app.format.BindingAdapters
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers

/**
 * The bindings array holds the root ConstraintLayout at index 0, the empty text at 1, the list at
 * 2 and the add button at 3.
 */
class FeaturesFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFeaturesBinding(component, view,
    bindings[3] as FloatingActionButton,
    bindings[1] as TextView,
    bindings[2] as RecyclerView
) {
    /**
     * Cached across rebinds so the RecyclerView keeps getting the same handler instance while the
     * view model is unchanged.
     */
    var featureClickHandler: FeatureItemClickHandler? = null

    var addClickHandler: AddFeatureClickListener? = null

    /**
     * Bit 0x1 means the features LiveData changed, 0x2 means the view model was set, and 0x4 means
     * a full rebind.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Maps the four tagged views from the inflated layout.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    /**
     * Tags are cleared once the views are mapped, and invalidateAll schedules the first full
     * binding.
     */
    init {
        addButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        emptyView.tag = null
        itemList.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and reset in one locked step, so a change that arrives during binding
        // sets a fresh bit and causes another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.listState
        var emptyTitle: String? = null
        var featureItemsOnTheList: LiveData<List<FeatureItemModel>>? = null
        var viewModelOnAddButtonClickAndroidViewViewOnClickListener: AddFeatureClickListener? = null
        var dataBindingSetItemsBindingAdapterFeatureListAndFeaturesFragmentViewModelClickHandlerAndFeaturesFragmentViewModelCanSelectAndFeaturesFragmentViewModelShowNumpadAndFeaturesFragmentViewModelStartCountBindingAdapterListAdapterExtraBinding: List<FeatureItemModel>? = null
        var viewModelClickHandlerAndroidViewViewOnClickListener: FeatureItemClickHandler? = null

        // bit 0: featureItems changed, bit 1: viewModel changed, bit 2: full rebind
        if ((dirtyFlags and 7L) != 0L) {
            if (viewModel != null) {
                featureItemsOnTheList = viewModel.features
                var handler = featureClickHandler
                if (handler == null) {
                    handler = FeatureItemClickHandler()
                    featureClickHandler = handler
                }
                handler.viewModel = viewModel
                viewModelClickHandlerAndroidViewViewOnClickListener = handler
            }
            // Watches the current features LiveData as field 0, so a later value change marks bit
            // 0x1.
            updateLiveDataRegistration(0, featureItemsOnTheList)
            // Stays null when there is no view model or the LiveData has no value yet.
            dataBindingSetItemsBindingAdapterFeatureListAndFeaturesFragmentViewModelClickHandlerAndFeaturesFragmentViewModelCanSelectAndFeaturesFragmentViewModelShowNumpadAndFeaturesFragmentViewModelStartCountBindingAdapterListAdapterExtraBinding = featureItemsOnTheList?.value

            // The listener and the title depend only on the view model. For example, flags 0x1
            // give 0x1 and 6 = 0, so this block is skipped, while 0x2 or 0x4 enter it.
            if ((dirtyFlags and 6L) != 0L) {
                if (viewModel != null) {
                    var listener = addClickHandler
                    if (listener == null) {
                        listener = AddFeatureClickListener()
                        addClickHandler = listener
                    }
                    listener.viewModel = viewModel
                    viewModelOnAddButtonClickAndroidViewViewOnClickListener = listener
                    emptyTitle = viewModel.wrapper.nomenclatureName
                }
            }
        }
        // With no view model, a null listener and null text are passed, which clears both views.
        if ((dirtyFlags and 6L) != 0L) {
            this.addButton.setOnClickListener(viewModelOnAddButtonClickAndroidViewViewOnClickListener)
            TextViewBindingAdapter.setText(this.emptyView, emptyTitle)
        }
        if ((dirtyFlags and 7L) != 0L) {
            BindingAdapters.bindRecyclerItems(
                this.itemList, dataBindingSetItemsBindingAdapterFeatureListAndFeaturesFragmentViewModelClickHandlerAndFeaturesFragmentViewModelCanSelectAndFeaturesFragmentViewModelShowNumpadAndFeaturesFragmentViewModelStartCountBindingAdapterListAdapterExtraBinding, viewModelClickHandlerAndroidViewViewOnClickListener, null, false, false, null, null)
        }
    }


    /**
     * 0x4 is part of both the 7 and 6 masks, so this one bit makes every block in executeBindings
     * run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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

    /**
     * Only variable id 617 is handled. It stores the view model, marks bit 0x2 and requests a
     * rebind, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (617 == variableId) {
            this.listState = variable as FeaturesViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        }
        else  {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only local field 0, the LiveData registered in executeBindings, is tracked.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onFeatureItemsChange(variable as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onFeatureItemsChange(variable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    class FeatureItemClickHandler : ItemClickCallback {
        lateinit var viewModel: FeaturesViewModel

        override fun onItemClick(view: View, item: ListItem) {
            val model = item as FeatureItemModel
            val nomenclatureEntity = model.nomenclatureEntity
            // compareTo ignores scale, so a price of 0.00 also counts as zero. A null price goes
            // to the selection branch.
            if (nomenclatureEntity.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                val nomenclatureData = NomenclatureData(
                    nomenclatureEntity.id, model.getFeaturesDescription(),
                    null, BigDecimal.ZERO, null, BigDecimal.ONE
                )

                viewModel.weightData.value = Event(nomenclatureData)
            }
            else {
                // Clicking the entity that is already selected clears the selection. Clicking any
                // other entity selects it instead.
                viewModel.selectedNomenclature = if (viewModel.selectedNomenclature == nomenclatureEntity) null else nomenclatureEntity
                // Rebuilds the list so that only the item matching the selection has isSelected
                // set. If features has no value, an empty list is posted to featuresData.
                val items = viewModel.features.value?.map {
                    it.copy(isSelected = it.nomenclatureEntity == viewModel.selectedNomenclature)
                } ?: emptyList()
                viewModel.featuresData.postValue(items)
            }
        }
    }

    class AddFeatureClickListener : View.OnClickListener {
        lateinit var viewModel: FeaturesViewModel

        /**
         * The work is launched in viewModelScope on the IO dispatcher, so it is cancelled when the
         * view model is cleared.
         */
        override fun onClick(view: View) {
            val context = viewModel.viewModelScope
            val dispatcher = Dispatchers.IO
            context.launch(dispatcher) { FeaturesDoneCoroutine(viewModel) }
        }
    }
}
