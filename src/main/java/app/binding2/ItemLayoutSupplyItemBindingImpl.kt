/*
 * Binds an expandable supply row. A header shows a pallet or box icon and label, two editable
 * texts are tied two-way to the model's itemState, and a RecyclerView shows child rows fed from
 * the model's items LiveData. Observers, setVariable and the inverse listeners only set bits in
 * mDirtyFlags under a lock, and executeBindings takes and clears them, applying just the matching
 * views. Header clicks are handed to mClickListener, and onItemClick, the callback this class
 * supplies, either expands the row or opens the item. Long presses on child rows delete them
 * through ExpandCallbackHolder.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.accounting.form.AccountingFormState
import app.accounting.form.SupplyBoxesItemModel
import app.accounting.form.SupplyItemModel
import app.base.ItemLongClickCallback
import app.base.ListItem
import app.common.text.NullSafeStrings
import app.format.BindingAdapters
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R

/**
 * Views are taken from the bindings array by index; index 6 is kept here as arrowView, and 9 is
 * found by R.id.layoutExpandableContent through sViewsWithIds.
 */
class ItemLayoutSupplyItemBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) : ItemLayoutSupplyItemBinding(
    bindingComponent,
    view,
    bindings[8] as RecyclerView,
    bindings[5] as ConstraintLayout,
    bindings[1] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[7] as ImageSwitcher,
    bindings[9] as ConstraintLayout,
    bindings[2] as TextView,
    bindings[4] as TextView
), PositionClickListener.ItemClickCallback {

    /**
     * Created on the first bind with a model and reused; its viewModel is repointed every pass.
     */
    var cap: ExpandCallbackHolder? = null

    /**
     * Edits in valueView go to itemState.title and notify 305, which markDirty turns into 0x8 and
     * a rebind of valueView. Without a model or state nothing is written.
     */
    val thisTitle = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(valueView)
            val dashboardState = dashboardState
            if (dashboardState != null) {
                val state = dashboardState.itemState
                if (state != null) {
                    state.title = textString
                    state.notifyPropertyChanged(305)
                }
            }
        }
    }

    /**
     * Edits in captionView go to itemState.description and notify 268, which becomes 0x10 and
     * rebinds captionView.
     */
    val mDescriptionandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(captionView)
            val dashboardState = dashboardState
            if (dashboardState != null) {
                val state = dashboardState.itemState
                if (state != null) {
                    state.description = textString
                    state.notifyPropertyChanged(268)
                }
            }
        }
    }

    /**
     * Bits: 0x1 whole itemState, 0x2 items LiveData, 0x4 dashboardState set, 0x8 title, 0x10
     * description, 0x20 field 257, 0x40 full rebind. It starts with every bit set until
     * invalidateAll in init replaces it with 0x40.
     */
    var mDirtyFlags: Long = -1L

    val arrowView: ImageView = bindings[6] as ImageView

    val mClickListener: PositionClickListener?

    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds))

    /**
     * Tags are cleared once the views are found. The click listener is built before invalidateAll,
     * so the first pass can attach it to headerLayout.
     */
    init {
        recyclerView.tag = null
        headerLayout.tag = null
        avatarView.tag = null
        footerLayout.tag = null
        titleView.tag = null
        imageSwitcher.tag = null
        arrowView.tag = null
        valueView.tag = null
        captionView.tag = null
        setRootTag(view)
        mClickListener = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * When enabled, the up animation is used only if an animation is already set and the switcher
     * is off child 0; otherwise the down one is used. Example: on the first click there is no
     * inAnimation, so it rotates down, shows the next child and turns a GONE bannerLayout VISIBLE;
     * any other visibility becomes GONE. When disabled, it opens the document item instead.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        val dashboardState = dashboardState
        if (dashboardState != null) {
            val context = root.context
            val imageSwitcher = imageSwitcher
            val content = bannerLayout
            if (dashboardState.itemState.enabled) {
                val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_down)
                val loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.rotate_center_up)
                if (imageSwitcher.inAnimation != null && imageSwitcher.displayedChild != 0) {
                    imageSwitcher.inAnimation = loadAnimation2
                } else {
                    imageSwitcher.inAnimation = loadAnimation
                }
                imageSwitcher.showNext()
                if (content.visibility == View.GONE) {
                    content.visibility = View.VISIBLE
                } else {
                    content.visibility = View.GONE
                }
            } else {
                dashboardState.enterToItem.invoke(dashboardState.documentItem)
            }
        }
    }

    /**
     * Maps itemState field ids to dirty bits; unknown ids return false so no rebind follows.
     */
    fun markDirty(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        if (fieldId == 268) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        if (fieldId == 257) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        // Copy and clear under the lock so bits raised during the pass wait for the next one.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val model = dashboardState
        var headerText: String? = null
        var mDrawableHeader: Drawable? = null
        var mTitle: String? = null
        var mDescription: String? = null
        var mList: List<ListItem>? = null
        var callbackHolder: ExpandCallbackHolder? = null
        var switcherVisibility = View.VISIBLE
        var mImageTitleVisibility = View.VISIBLE
        // Example: a 257 change sets 0x20. 0x7d matches, so the state is reread and the visibility
        // block runs, while the title and description masks 0x4d and 0x55 miss, so their null
        // locals are never applied.
        if ((mDirtyFlags and 0x7fL) != 0L) {
            // The header depends only on the model (0x4 or 0x40). The label is one of two fixed
            // strings chosen by the same PALLET test as the icon; with no model it stays null and
            // no drawable is loaded.
            if ((mDirtyFlags and 0x44L) != 0L) {
                var mHeader = 0
                if (model != null) {
                    val additional = model.documentItem.additional
                    mHeader = if (additional != null && NullSafeStrings.contains(additional, "PALLET", false)) {
                        R.drawable.ic_item_pallet
                    } else {
                        R.drawable.ic_item_box
                    }
                    val additional1 = model.documentItem.additional
                    headerText = if (additional1 != null && NullSafeStrings.contains(additional1, "PALLET", false)) {
                        "\u041a\u043e\u0440\u043e\u0431\u043a\u0438:"
                    } else {
                        "\u0422\u043e\u0432\u0430\u0440\u044b:"
                    }
                }
                // With no model mHeader stays 0, so no drawable is looked up.
                mDrawableHeader = if (mHeader != 0) ContextCompat.getDrawable(root.context, mHeader) else null
            }
            if ((mDirtyFlags and 0x7dL) != 0L) {
                val state: AccountingFormState? = model?.itemState
                // Keeps observed slot 0 on the current state; with no model this is null.
                updateRegistration(0, state)
                mTitle = if ((mDirtyFlags and 0x4dL) != 0L && state != null) state.title else null
                mDescription = if ((mDirtyFlags and 0x55L) != 0L && state != null) state.description else null
                val expandFlags = mDirtyFlags and 0x65L
                if (expandFlags != 0L) {
                    // A null state counts as disabled, so the switcher is hidden and the arrow
                    // shown.
                    val enabled = state?.enabled ?: false
                    if (expandFlags != 0L) {
                        mDirtyFlags = mDirtyFlags or (if (enabled) 1280L else 640L)
                    }
                    switcherVisibility = if (enabled) View.VISIBLE else View.GONE
                    mImageTitleVisibility = if (enabled) View.GONE else View.VISIBLE
                }
            }
            // The list reruns on 0x2 (new emission), 0x4 (new model) or 0x40.
            if ((mDirtyFlags and 0x46L) != 0L) {
                var items: LiveData<*>? = null
                if (model != null) {
                    var holder = cap
                    if (holder == null) {
                        holder = ExpandCallbackHolder()
                        cap = holder
                    }
                    holder.viewModel = model
                    callbackHolder = holder
                    items = model.items
                }
                // Slot 1 follows items, so a new value arrives in onFieldChange as local field 1
                // and sets 0x2.
                updateLiveDataRegistration(1, items)
                mList = items?.value as List<ListItem>?
            }
        }
        if ((mDirtyFlags and 0x46L) != 0L) {
            // With no model, both the list and the callback holder passed here are null.
            BindingAdapters.bindRecyclerItems(recyclerView, mList, null, callbackHolder, false, false, null, null)
        }
        // Only a full rebind attaches the header click and text watchers.
        if ((mDirtyFlags and 0x40L) != 0L) {
            headerLayout.setOnClickListener(mClickListener)
            TextViewBindingAdapter.setTextWatcher(valueView, null, null, null, thisTitle)
            TextViewBindingAdapter.setTextWatcher(captionView, null, null, null, mDescriptionandroidTextAttrChanged)
        }
        if ((mDirtyFlags and 0x44L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(avatarView, mDrawableHeader)
            TextViewBindingAdapter.setText(titleView, headerText)
        }
        if ((mDirtyFlags and 0x65L) != 0L) {
            imageSwitcher.visibility = switcherVisibility
            arrowView.visibility = mImageTitleVisibility
        }
        if ((mDirtyFlags and 0x4dL) != 0L) {
            TextViewBindingAdapter.setText(valueView, mTitle)
        }
        if ((mDirtyFlags and 0x55L) != 0L) {
            TextViewBindingAdapter.setText(captionView, mDescription)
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
     * Replaces the pending bits; 0x40 matches every apply mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the itemState and goes to markDirty. Slot 1 is the items LiveData, where only
     * field 0 marks 0x2. Any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var result = false
            if (localFieldId != 1) {
                return false
            }
            val data = any as MutableLiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    result = true
                }
            }
            return result
        }
        val state = any as AccountingFormState?
        return markDirty(fieldId)
    }

    /**
     * Only variable id 266 is accepted. It sets 0x4 and schedules a rebind.
     */
    override fun setVariable(i: Int, any: Any?): Boolean {
        if (266 != i) return false
        dashboardState = any as SupplyItemModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(266)
        super.requestRebind()
        return true
    }

    /**
     * A long press deletes the child through the model's delete with its documentItem. The child
     * must be a SupplyBoxesItemModel or the cast throws, and viewModel is set before this holder
     * reaches the list.
     */
    class ExpandCallbackHolder : ItemLongClickCallback {
        var viewModel: SupplyItemModel? = null

        override fun onItemLongClick(view: View, listItem: ListItem) {
            val model = viewModel!!
            val item = listItem as SupplyBoxesItemModel
            model.delete.invoke(item.documentItem)
        }
    }

    companion object {
        /**
         * Lets mapBindings place layoutExpandableContent in slot 9, which becomes bannerLayout.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.layoutExpandableContent, 9)
        }
    }
}
