/*
 * Binds ModifiersViewModel to the modifiers screen. The modifiers LiveData fills the RecyclerView
 * through BindingAdapters.bindRecyclerItems, the add button is tinted by receipt type, and item
 * clicks go to GoodsItemClickListener. Bit 1 marks a list change, 2 a new model from setVariable,
 * and 4 a full invalidate. executeBindings clears the bits under the lock and refreshes the list
 * on any of them, but the tint only on bits 2 or 4. Each click adds an item's composite-good
 * quantity to a per-nomenclature total held in the view model.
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
import app.format.BindingAdapters
import app.modifiers.nav.ModifierItemModel
import app.modifiers.nav.ModifiersViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.math.BigDecimal

/**
 * No ids map is used, so the array has three slots: the root FrameLayout, the RecyclerView and the
 * add button.
 */
class FragmentModifiersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentModifiersBinding(
    bindingComponent,
    view,
    bindings[2] as FloatingActionButton,
    bindings[1] as RecyclerView
) {

    /**
     * Created once and reused; its viewModel is repointed on every rebind that has a non-null
     * model.
     */
    var itemClickListener: GoodsItemClickListener? = null
    var mDirtyFlags = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null)
    )

    init {
        addButton.tag = null
        (bindings[0] as FrameLayout).tag = null
        recyclerView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val modifiersViewModel = this.mModel
        var receiptType: ReceiptType? = null
        var tint: ColorStateList? = null
        var items: List<ListItem>? = null
        var goodsItemClickListener: GoodsItemClickListener? = null
        if (dirtyFlags and 0x7L != 0L) {
            var modifiers: LiveData<*>? = null
            if (modifiersViewModel != null) {
                modifiers = modifiersViewModel.modifiers
                goodsItemClickListener = this.itemClickListener
                if (goodsItemClickListener == null) {
                    goodsItemClickListener = GoodsItemClickListener()
                    this.itemClickListener = goodsItemClickListener
                }
                goodsItemClickListener.viewModel = modifiersViewModel
            }
            // Slot 0 is the only observed source, and onFieldChange accepts no other.
            updateLiveDataRegistration(0, modifiers)
            // This is an unchecked cast; with no model the list passed on is null.
            items = modifiers?.value as List<ListItem>?
            if (dirtyFlags and 0x6L != 0L) {
                if (modifiersViewModel != null) {
                    receiptType = modifiersViewModel.receiptType
                }
                val context = root.context
                // Button tint depends on the receipt type
                val colorRes = ReceiptTypeStyles.getTextColorResId(receiptType)
                tint = ContextCompat.getColorStateList(context, colorRes)
            }
        }
        // backgroundTintList exists from API 21, so older devices keep the default tint.
        if (dirtyFlags and 0x6L != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            addButton.backgroundTintList = tint
        }
        if (dirtyFlags and 0x7L != 0L) {
            BindingAdapters.bindRecyclerItems(recyclerView, items, goodsItemClickListener, null, false, false, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 4, which both masks contain, so the next pass rebinds the list and the tint.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only a value change (fieldId 0) of the modifiers LiveData in slot 0 sets bit 1; anything
     * else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var handled = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                handled = true
            }
        }
        return handled
    }

    /**
     * Id 617 stores the model, sets bit 2 so the tint and list are recomputed, notifies observers
     * of this binding and schedules a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (617 == variableId) {
            this.mModel = variable as ModifiersViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class GoodsItemClickListener : ItemClickCallback {
        var viewModel: ModifiersViewModel? = null

        /**
         * Throws unless viewModel is set and the item is a ModifierItemModel. Each click adds
         * compositeGood.quantity, or zero if null, to the stored total for the nomenclature id.
         * With no total and quantity 1 the result is 1; an existing total of 2 becomes 3.
         * applyQuantity then receives that new total.
         */
        override fun onItemClick(view: View, itemViewModel: ListItem) {
            val viewModel = viewModel!!
            val item = itemViewModel as ModifierItemModel
            val entity: NomenclatureEntity = item.nomenclature
            val quantities = viewModel.modifierQuantities
            val count = quantities[entity.id]
            val compositeGood: CompositeGoodEntity = item.compositeGood
            val quantity = if (count != null) {
                count.add(compositeGood.quantity ?: BigDecimal.ZERO)
            } else {
                compositeGood.quantity ?: BigDecimal.ZERO
            }
            quantities[entity.id] = quantity
            ModifiersViewModel.applyQuantity(item, quantities[entity.id])
        }
    }
}
