/*
 * Binds one goods search row to a GoodSearchItemViewModel. Setting the model, or a property change
 * on it, ORs a bit into dirtyFlags, and executeBindings later reads those bits and pushes only the
 * affected values into the views held by GoodsItemBindingBase. Bit 1 stands for the whole model,
 * bits 2, 4 and 8 for three single properties, and bit 16 forces a full refresh. Each group of
 * views is gated by a mask of these bits. Every flag update happens under the object's lock, so a
 * call from another thread only marks work to be done.
 */
package app.binding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.goods.search.GoodSearchItemViewModel
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

/**
 * The os array comes from mapBindings and holds views by slot: 0 is the root, 1 to 8 are the bound
 * views passed to the base class, and 9 to 11 are the layout-only views registered in viewIds.
 */
class GoodsItemBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    GoodsItemBindingBase(component, view, os[3] as ImageView?, os[4] as TextView?, os[1] as SimpleDraweeView?, os[5] as TextView?, os[6] as TextView?, os[2] as ImageView?, os[7] as TextView?, os[8] as TextView?) {
    /**
     * All bits start set, but the init block below replaces this with 16 through invalidateAll
     * before any binding runs.
     */
    private var dirtyFlags: Long = -1L

    /**
     * Asks mapBindings for 12 slots, which matches the highest index, 11, used in the init block.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIds))

    init {
        // layout-only views are type-checked but not kept
        os[11] as Barrier?
        os[10] as FrameLayout?
        os[9] as ConstraintLayout?
        iconImage.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        nameText.setTag(null)
        photoView.setTag(null)
        priceText.setTag(null)
        summaryText.setTag(null)
        badgeImage.setTag(null)
        remainText.setTag(null)
        kpiText.setTag(null)
        setRootTag(view)
        // Leaves only bit 16 set, and every mask in executeBindings contains it, so the first pass
        // fills every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirty: Long
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets new bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        // Zero is the value of View.VISIBLE, so the badge shows whenever there is no model.
        var badgeVisibility: Int = 0
        var kpiLabel: String? = null
        var remainVisibility: Int = View.VISIBLE
        var remainQuantity: String? = null
        var pictureUrl: String? = null
        var remainColor: Int = 0
        var name: String? = null
        var focusedVisibility: Int = View.VISIBLE
        var priceLabel: String? = null
        var quantityLabel: String? = null
        var kpiVisibility: Int = View.VISIBLE
        // Values are computed only when one of the five change bits is set; otherwise the defaults
        // stay and no view is touched, since every apply step further down also needs one of these
        // bits.
        if ((0x1fL and dirty) != 0L) {
            // Example: dirty = 4 refreshes just the badge, because 0x15 matches while 0x11, 0x13
            // and 0x19 do not, so the other values computed in this pass are never applied.
            badgeVisibility = if ((dirty and 0x15L) != 0L && model != null) model.getVisibility() else 0
            val itemDirty: Long = dirty and 0x11L
            if (itemDirty != 0L) {
                val item: NomenclatureEntity?
                if (model != null) {
                    // The points value is concatenated as is, so null points put the word null
                    // into the label, but kpiVisibility then hides the kpi view.
                    kpiLabel = "KPI ".plus(model.item.orgMemberPoints)
                    remainVisibility = if (model.displayRemainGoods) View.VISIBLE else View.GONE
                    item = model.item
                    remainQuantity = model.remainQuantity
                    val context: Context = getRoot().getContext()
                    val pictureItem: NomenclatureEntity = model.item
                    // A server URL is built only when loadImageFromServer is on and the item has a
                    // picture, by joining the two string resources, the pictures path and the
                    // picture value; otherwise null reaches bindImageUri.
                    pictureUrl = if ((model.loadImageFromServer && pictureItem.picture != null)) context.getResources().getString(R.string.base_url).plus(context.getResources().getString(R.string.base_api)).plus("protected/pictures/").plus(pictureItem.picture) else null
                    val colorContext: Context = getRoot().getContext()
                    // Red marks stock at or below zero only when negative stock is not allowed: a
                    // quantity of 0 or -1 gives redBright, while 3, a null good or a null quantity
                    // gives iconColor.
                    if (model.notAllowedNegativeStock) {
                        val good: GoodEntity? = model.good
                        remainColor = if ((good != null && good.quantity != null && good.quantity.compareTo(BigDecimal.ZERO) <= 0)) ContextCompat.getColor(colorContext, R.color.redBright) else ContextCompat.getColor(colorContext, R.color.iconColor)
                    } else {
                        remainColor = ContextCompat.getColor(colorContext, R.color.iconColor)
                    }
                } else {
                    remainColor = 0
                    remainVisibility = View.VISIBLE
                    pictureUrl = null
                    remainQuantity = null
                    kpiLabel = null
                    item = null
                }
                val orgMemberPoints: BigDecimal?
                val focused: Boolean
                val sellingPrice: BigDecimal?
                if (item != null) {
                    orgMemberPoints = item.orgMemberPoints
                    focused = item.focused
                    sellingPrice = item.sellingPrice
                    name = item.name
                } else {
                    orgMemberPoints = null
                    name = null
                    sellingPrice = null
                    focused = false
                }
                if (itemDirty != 0L) {
                    dirty = dirty or (if (focused) 256L else 128L)
                }
                val hasPoints: Int = if ((orgMemberPoints != null)) 1 else 0
                focusedVisibility = if (focused) View.VISIBLE else View.GONE
                // MoneyFormatter receives the price even when it is null, and its result goes
                // straight into priceText.
                priceLabel = MoneyFormatter.formatMoney(sellingPrice)
                if ((dirty and 0x11L) != 0L) {
                    dirty = dirty or (if ((hasPoints != 0)) 64L else 32L)
                }
                // Example: points of 5 leave the kpi text visible, while null points set it to
                // GONE, so its space collapses.
                kpiVisibility = if ((hasPoints == 0)) View.GONE else View.VISIBLE
            } else {
                remainColor = 0
                name = null
                kpiVisibility = View.VISIBLE
                focusedVisibility = View.VISIBLE
                remainVisibility = View.VISIBLE
                priceLabel = null
                pictureUrl = null
                remainQuantity = null
                kpiLabel = null
            }
            val pictureDirty: Long = dirty and 0x13L
            if (pictureDirty != 0L) {
            }
            // Bit 8, or bit 1 or 16, recomputes the quantity label; without a model it is null and
            // summaryText is cleared.
            quantityLabel = if ((dirty and 0x19L) != 0L && model != null) model.getQuantityLabel() else null
        } else {
            remainColor = 0
            name = null
            focusedVisibility = View.VISIBLE
            remainVisibility = View.VISIBLE
            kpiVisibility = View.VISIBLE
            priceLabel = null
            quantityLabel = null
            pictureUrl = null
            remainQuantity = null
            kpiLabel = null
            badgeVisibility = 0
        }
        // Bits 1 or 16 apply all item-derived values together, so a change to any item field shows
        // only after the model is set again or reports field 0.
        if ((0x11L and dirty) != 0L) {
            with (this.iconImage) {
                setVisibility(focusedVisibility)
            }
            TextViewBindingAdapter.setText(this.nameText, name)
            BindingAdapters.bindImageUri(this.photoView, pictureUrl)
            TextViewBindingAdapter.setText(this.priceText, priceLabel)
            TextViewBindingAdapter.setText(this.remainText, remainQuantity)
            with (this.remainText) {
                setVisibility(remainVisibility)
            }
            with (this.remainText) {
                setTextColor(remainColor)
            }
            TextViewBindingAdapter.setText(this.kpiText, kpiLabel)
            with (this.kpiText) {
                setVisibility(kpiVisibility)
            }
        }
        // The photo view is only ever made visible here; nothing in this binding hides it.
        if ((0x13L and dirty) != 0L) {
            with (this.photoView) {
                setVisibility(View.VISIBLE)
            }
        }
        if ((0x19L and dirty) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, quantityLabel)
        }
        if ((dirty and 0x15L) != 0L) {
            with (this.badgeImage) {
                setVisibility(badgeVisibility)
            }
        }
    }

    /**
     * Stays true until executeBindings has read and cleared the pending bits.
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
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Local id 0 is the only registration, made by setViewModel, so any other id is ignored and
     * reported as unchanged.
     */
    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModel(field as GoodSearchItemViewModel?, fieldId)
    }

    /**
     * Field id 0 means the whole model changed and marks bit 1, which recomputes everything; ids
     * 357, 495 and 440 mark bits 2, 4 and 8, which refresh photo visibility, the badge and the
     * quantity label.
     */
    private fun onChangeViewModel(model: GoodSearchItemViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        if (fieldId == 357) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        if (fieldId == 495) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        if (fieldId == 440) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * Only variable 266 is accepted; any other id returns false so the caller can tell it was not
     * handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled: Boolean = true
        if (266 == variableId) {
            setViewModel(value as GoodSearchItemViewModel?)
        } else {
            handled = false
        }
        return handled
    }

    fun setViewModel(viewModel: GoodSearchItemViewModel?) {
        // Registering under local id 0 routes the model's property changes into onFieldChange, in
        // place of any earlier model's registration.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        // Bit 1 is set before notifying and requesting a rebind, so the scheduled pass sees the
        // new model.
        notifyPropertyChanged(266)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps the layout ids of views without bindings to their os slots, so mapBindings places
         * them at 9, 10 and 11.
         */
        private val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.picture_wrapper, 9)
            viewIds.put(R.id.frame_image, 10)
            viewIds.put(R.id.barrier, 11)
        }
    }
}
