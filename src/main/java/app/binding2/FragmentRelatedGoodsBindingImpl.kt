/*
 * Binds a layout with a floating add button and a RecyclerView to a RelatedGoodsViewModel.
 * setVariable stores the view model and marks it dirty. The view model's liveItems LiveData is
 * observed as local field 0, and its changes reach onFieldChange. executeBindings takes the dirty
 * bits and rebinds the list, the button tint, or both. A tap on a list item goes to
 * QuantityCountListener, which adds to the quantities kept in the view model's relatedQuantities
 * map.
 */
package app.binding2

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickCallback
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.format.BindingAdapters
import java.math.BigDecimal
import app.nomenclature.related.RelatedGoodItemModel
import app.nomenclature.related.RelatedGoodsViewModel
import app.util.ReceiptTypeStyles

class FragmentRelatedGoodsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentRelatedGoodsBinding(
    bindingComponent,
    view,
    bindings[2] as FloatingActionButton,
    bindings[1] as RecyclerView
) {
    /**
     * Created on the first bind that has a non-null view model and reused after that; each bind
     * only points its viewModel at the current model. It stays null while no view model has been
     * bound, and in that case the list is bound with a null click callback.
     */
    var itemClickListener: QuantityCountListener? = null

    /**
     * Bits: 0x1 means liveItems changed, 0x2 means the view model was replaced, 0x4 means a full
     * rebind. The value starts at -1 (every bit set), and the constructor's invalidateAll then
     * replaces it with 0x4.
     */
    var mDirtyFlags = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    init {
        (this.addButton).setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        (this.list).setTag(null)
        setRootTag(view)
        invalidateAll()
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 617 is accepted; any other id leaves every field as it is and returns
        // false.
        if (617 == variableId) {
            mViewModel = variable as RelatedGoodsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onLiveDataChanged(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Local field 0 is the liveItems LiveData registered in executeBindings. Only field id 0 sets
     * bit 0x1; any other id reports that nothing changed.
     */
    private fun onLiveDataChanged(liveData: LiveData<*>?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    public override fun executeBindings() {
        var longMDirtyFlags: Long
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use, so a change that
            // arrives during this pass sets new bits for the next pass and is not lost.
            longMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.mViewModel
        var itemReceiptType: ReceiptType? = null
        var mboundView20ColorStateList: ColorStateList? = null
        // Covers all three bits. Example: a liveItems update alone gives 0x1, so the list is
        // rebound, but the 0x6 check below fails and the button tint is left unchanged.
        val dirtyItemOrItems = longMDirtyFlags and 0x7L
        var itemLiveItemsValue: List<ListItem>? = null
        var listenerItem: QuantityCountListener? = null
        if (dirtyItemOrItems != 0L) {
            val itemLiveItems = if (item != null) item.liveItems else null
            if (item != null) {
                listenerItem = itemClickListener
                if (listenerItem == null) {
                    listenerItem = QuantityCountListener()
                    itemClickListener = listenerItem
                }
                listenerItem.viewModel = item
            }

            // Registering again on each pass moves the observer to the new view model's LiveData
            // when the model is replaced. With a null view model the registration for slot 0 is
            // cleared and the list receives null.
            updateLiveDataRegistration(0, itemLiveItems)
            itemLiveItemsValue = itemLiveItems?.value

            // The tint is recomputed only when the view model changed or on a full rebind. With a
            // null view model, getTextColorResId receives a null receipt type.
            if (longMDirtyFlags and 0x6L != 0L) {
                if (item != null) {
                    itemReceiptType = item.receiptType
                }
                // tint of the add button follows the receipt type
                val colorRes = ReceiptTypeStyles.getTextColorResId(itemReceiptType)
                mboundView20ColorStateList = ContextCompat.getColorStateList(root.context, colorRes)
            }
        }
        // backgroundTintList is assigned only when the build SDK is 21 or higher; on older builds
        // the button keeps its tint.
        if (longMDirtyFlags and 0x6L != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            addButton.backgroundTintList =
                    mboundView20ColorStateList
        }
        if (dirtyItemOrItems != 0L) {
            BindingAdapters.setRecyclerItems(list, itemLiveItemsValue, listenerItem, null, false, false, null, null)
        }
    }

    /**
     * Adds the composite good's quantity to the quantity already collected for the clicked nomenclature.
     */
    class QuantityCountListener : ItemClickCallback {

        internal lateinit var viewModel: RelatedGoodsViewModel

        /**
         * The item must be a RelatedGoodItemModel, or the cast throws ClassCastException.
         * viewModel is lateinit, so a click before executeBindings has set it throws.
         */
        override fun onItemClick(view: View?, item: ListItem) {
            val n = viewModel
            val itemModel = item as RelatedGoodItemModel
            val nomenclature = itemModel.nomenclature
            val nomenclatureId = nomenclature.id
            val relatedQuantities = n.relatedQuantities
            val quantity = relatedQuantities[nomenclatureId]
            val newId = nomenclature.id
            val compositeGood = itemModel.compositeGood
            // Example: if the map holds 2 for this nomenclature and the composite good's quantity
            // is 1.5, the new value is 3.5. With no entry the new value is 1.5. A null composite
            // quantity counts as zero in both branches.
            if (quantity != null) {
                val relatedQuantity = compositeGood.quantity
                relatedQuantities.put(newId,
                        quantity.add(relatedQuantity ?: BigDecimal.ZERO))
            } else {
                relatedQuantities.put(newId, compositeGood.quantity ?: BigDecimal.ZERO)
            }
            // The total is read back after the update and passed as the item's suffix. with(n)
            // makes the view model the implicit receiver for this call.
            with(n) { itemModel.applyQuantitySuffix(relatedQuantities[nomenclature.id]) }
        }
    }
}
