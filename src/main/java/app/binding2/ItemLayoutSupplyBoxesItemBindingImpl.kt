/*
 * Binds one supply box row. The item's document picks the icon and whether the action image shows,
 * and its itemState feeds the two texts. setVariable, onFieldChange and invalidateAll only set
 * bits in mDirtyFlags under a lock; executeBindings swaps the bits out and updates only the views
 * whose mask matches, so several changes fold into one pass. Both texts are two-way: edits flow
 * back through the inverse listeners into itemState, whose notifications onChangeItemState turns
 * back into dirty bits.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.accounting.form.AccountingFormState
import app.accounting.form.SupplyBoxesItemModel
import app.common.text.NullSafeStrings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus

class ItemLayoutSupplyBoxesItemBindingImpl(
    bindingComponent: Any?,
    root: View,
    private val rootLayout: ConstraintLayout,
    firstImage: ImageView,
    secondContainer: ConstraintLayout,
    secondImage: ImageView,
    firstText: TextView,
    secondText: TextView) : ItemLayoutSupplyBoxesItemBinding(bindingComponent, root, rootLayout, firstImage, secondContainer, secondImage,
    firstText, secondText) {
    /**
     * Created on the first bind that has an item and reused afterwards; each pass only repoints
     * them at the current item.
     */
    var mItemClickListener: ItemClickListener? = null
    var mItemActionListener: ItemActionListener? = null
    /**
     * These stay null unless assigned from outside. They are attached only in the 0x10 branch of
     * executeBindings, so assigning one later takes effect at the next invalidateAll.
     */
    var nameListener: NameChangeListener? = null
    var descriptionListener: DescriptionChangeListener? = null
    /**
     * Bits: 0x1 whole itemState changed, 0x2 item set, 0x4 title id 305, 0x8 description id 268,
     * 0x10 full rebind. It starts at 0, so nothing is pending until setVariable or invalidateAll
     * runs.
     */
    var mDirtyFlags: Long = 0

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copy and clear under the lock, so bits set while this pass runs are kept for the next
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var description: String? = null
        val item = this.item
        var iconRes = 0
        var title: String? = null
        var itemActionListener: ItemActionListener? = null
        var visible = 0
        var itemState: AccountingFormState? = null
        var drawable: Drawable? = null
        var itemClickListener: ItemClickListener? = null
        // Example: a title edit sets only 0x4. 0x4 and 0x17 is nonzero, so the title is read and
        // set, while 0x12 and 0x1B give 0, so the icon, listeners and description are left alone.
        if ((dirtyFlags and 0x1FL) != 0L) {
            // Icon, click targets and visibility depend only on the item, so they rerun on 0x2 or
            // 0x10 and not on itemState changes.
            if ((dirtyFlags and 0x12L) != 0L) {
                if (item != null) {
                    if (this.mItemClickListener == null) {
                        itemClickListener = ItemClickListener()
                        this.mItemClickListener = itemClickListener
                    } else {
                        itemClickListener = this.mItemClickListener
                    }
                    // Repointed every pass, so a reused row's listener acts on the item it now
                    // shows.
                    itemClickListener!!.item = item
                    // pallets and boxes get different icons
                    val additional = item.documentItem.additional
                    // For example, additional text containing PALLET gives ic_item_pallet, while
                    // null or any other text gives ic_item_box.
                    if (additional != null && NullSafeStrings.contains(additional, "PALLET", false)) {
                        iconRes = R.drawable.ic_item_pallet
                    } else {
                        iconRes = R.drawable.ic_item_box
                    }
                    if (this.mItemActionListener == null) {
                        itemActionListener = ItemActionListener()
                        this.mItemActionListener = itemActionListener
                    } else {
                        itemActionListener = this.mItemActionListener
                    }
                    itemActionListener!!.item = item
                    // The action image hides only for EXECUTED documents. With a null item,
                    // visible stays 0, which is View.VISIBLE.
                    visible = if (item.documentEntity.status != DocumentStatus.EXECUTED)
                                  View.VISIBLE
                              else
                                  View.GONE
                }
                // With a null item iconRes stays 0 and no drawable is loaded.
                drawable = if (iconRes != 0) ContextCompat.getDrawable(root.context, iconRes) else null
            }
            if (item != null) {
                // read item.itemState
                itemState = item.itemState
            }
            // Runs on any dirty bit and keeps observed slot 0 on the current itemState, so its
            // changes reach onFieldChange. With no item, null is passed.
            updateRegistration(0, itemState)
            if ((dirtyFlags and 0x17L) != 0L && itemState != null) {
                title = itemState.title
            }
            if ((dirtyFlags and 0x1BL) != 0L && itemState != null) {
                description = itemState.description
            }
        }
        // With a null item the locals stay null, so both click listeners are cleared and the !! in
        // their onClick never meets a missing item.
        if ((dirtyFlags and 0x12L) != 0L) {
            rootLayout.setOnClickListener(itemClickListener)
            ImageViewBindingAdapter.setImageDrawable(firstImage, drawable)
            secondImage.setOnClickListener(itemActionListener)
            secondImage.setVisibility(visible)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            TextViewBindingAdapter.setText(firstText, title)
        }
        // Only a full rebind attaches the watchers; an item change does not reattach them.
        if ((dirtyFlags and 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstText, null, null, null, nameListener)
            TextViewBindingAdapter.setTextWatcher(secondText, null, null, null, descriptionListener)
        }
        if ((dirtyFlags and 0x1BL) != 0L) {
            TextViewBindingAdapter.setText(secondText, description)
        }
    }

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
            // Replaces rather than ORs, since 0x10 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the itemState, is observed; any other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemState(`object` as AccountingFormState?, fieldId)
            }
        }
        return false
    }

    /**
     * Field 0 means the whole object changed (0x1, which rereads both texts). 305 and 268 are the
     * ids the title and description inverse listeners notify. Unknown ids return false, so no
     * rebind is scheduled.
     */
    private fun onChangeItemState(ItemState: AccountingFormState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        if (fieldId == 268) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 266 is accepted; false tells the caller this binding has no such
        // variable.
        if (266 == variableId) {
            this.item = variable as SupplyBoxesItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sends a row click to the model's enterToItem with its documentItem.
     */
    class ItemClickListener : View.OnClickListener {
        var item: SupplyBoxesItemModel? = null

        override fun onClick(view: View) {
            val model = this.item!!
            model.enterToItem(model.documentItem)
        }
    }

    /**
     * Sends a click on the action image to the model's moreOptions with its documentItem.
     */
    class ItemActionListener : View.OnClickListener {
        var item: SupplyBoxesItemModel? = null

        override fun onClick(view: View) {
            val model = this.item!!
            model.moreOptions(model.documentItem)
        }
    }

    /**
     * Writes firstText back into itemState.title, then notifies 305. onChangeItemState turns that
     * into 0x4 and a rebind of firstText. Nothing is written when the item or itemState is null.
     */
    class NameChangeListener(val binding: ItemLayoutSupplyBoxesItemBindingImpl) : InverseBindingListener {
        override fun onChange() {
            // Inverse of binding.item.itemState.title
            val itemStateTitle = TextViewBindingAdapter.getTextString(binding.firstText)
            val bindingItem = binding.item
            if (bindingItem != null) {
                val bindingItemState = bindingItem.itemState
                if (bindingItemState != null) {
                    bindingItemState.title = itemStateTitle
                    bindingItemState.notifyPropertyChanged(305)
                }
            }
        }
    }

    /**
     * Same round trip for secondText: itemState.description, then id 268, which becomes bit 0x8
     * and resets secondText.
     */
    class DescriptionChangeListener(val binding: ItemLayoutSupplyBoxesItemBindingImpl) : InverseBindingListener {
        override fun onChange() {
            // Inverse of binding.item.itemState.description
            val secondTextTextString = TextViewBindingAdapter.getTextString(binding.secondText)
            val bindingItem = binding.item
            if (bindingItem != null) {
                val bindingItemState = bindingItem.itemState
                if (bindingItemState != null) {
                    bindingItemState.description = secondTextTextString
                    bindingItemState.notifyPropertyChanged(268)
                }
            }
        }
    }

companion object {
    /**
     * Maps three layout ids to binding slots 6, 7 and 8; these views get no field in this class.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
        sViewsWithIds.put(R.id.divider, 6)
        sViewsWithIds.put(R.id.content, 7)
        sViewsWithIds.put(R.id.itemsCount, 8)
    }
}
}
