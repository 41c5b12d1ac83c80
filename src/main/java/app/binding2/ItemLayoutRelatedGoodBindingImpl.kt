/*
 * Fills a related-good row from a RelatedGoodItemModel: cover image URL, name, price, contractor
 * short name, remaining stock with its color and visibility, and a quantity suffix. The model is
 * registered in observable slot 0, so its property changes reach onFieldChange, which sets dirty
 * bits. executeBindings later reads and clears those bits under the object lock. Bit 1 (new model
 * or whole-model change) and bit 4 (invalidateAll) rebind every view, while bit 2 (property 134)
 * only rewrites the count text. The companion's id table lets mapBindings place four untagged
 * layout views in slots 7 to 10.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.nomenclature.related.RelatedGoodItemModel
import app.util.MoneyFormatter
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

/**
 * Slots 1 to 6 hold the bound views in this order: 1 cover, 2 status, 3 price, 4 count, 5 date, 6
 * name.
 */
class ItemLayoutRelatedGoodBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) : ItemLayoutRelatedGoodBinding(
    bindingComponent,
    view,
    bindings[1] as SimpleDraweeView,
    bindings[6] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[2] as TextView,
    bindings[4] as TextView
) {

    /**
     * The initial value sets every bit; invalidateAll in init then replaces it with 4.
     */
    var mDirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds))

    init {
        // Views without bound values; the casts only check the layout's view types.
        bindings[10] as Barrier
        bindings[9] as Flow
        bindings[8] as FrameLayout
        bindings[7] as ConstraintLayout
        (bindings[0] as ConstraintLayout).tag = null
        this.coverView.tag = null
        this.statusView.tag = null
        this.dateView.tag = null
        this.countView.tag = null
        this.nameView.tag = null
        this.priceView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        val mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val item = this.detailState
        var shortName: String? = null
        var remainText: String? = null
        var pictureUrl: String? = null
        var name: String? = null
        var priceText: String? = null
        var countText: String? = null
        var remainVisibility = View.VISIBLE
        var contractorViewVisibility = View.VISIBLE
        var remainColor = 0
        var textColor = 0
        // dirtyFlags is nonzero for any of bits 1, 2 or 4. The 5 mask below takes only bits 1 and
        // 4, so a lone property-134 change skips the large block.
        val dirtyFlags = mDirtyFlags and 7L
        if (dirtyFlags != 0L) {
            if ((mDirtyFlags and 5L) != 0L) {
                var receiptType: ReceiptType? = null
                var nomenclature: NomenclatureEntity? = null
                // With a null item the defaults stand: texts null, both visibilities VISIBLE and
                // the remain color 0, while textColor and priceText are still computed from nulls.
                if (item != null) {
                    // shortName is empty when the contractor, its info or the short name is null.
                    // The view showing it is hidden only when the contractor itself is null.
                    shortName = item.contractorEntity?.info?.shortName ?: ""
                    receiptType = item.receiptType
                    contractorViewVisibility = if (item.contractorEntity != null) View.VISIBLE else View.GONE
                    if (!item.displayRemainGoods) {
                        remainVisibility = View.GONE
                    }
                    remainText = item.remainQuantity
                    nomenclature = item.nomenclature
                    val context = root.context
                    val nomenclatureEntity = item.nomenclature
                    // Example: a picture value p gives base_url + base_api + protected/pictures/ +
                    // p. With no picture the URL is null, and loadImage receives null.
                    pictureUrl = if (nomenclatureEntity.picture != null) {
                        context.resources.getString(R.string.base_url) +
                            context.resources.getString(R.string.base_api) + "protected/pictures/" +
                            nomenclatureEntity.picture
                    } else {
                        null
                    }
                    // An empty or negative stock is highlighted with the receipt type's color.
                    val quantity = item.good?.quantity
                    // Kotlin compares BigDecimal with compareTo, so when notAllowedNegativeStock
                    // is true a quantity of 0.00 or -1 is highlighted. A quantity of 1, or a null
                    // quantity, uses iconColor.
                    remainColor = if (item.notAllowedNegativeStock && quantity != null && quantity <= BigDecimal.ZERO) {
                        ReceiptTypeStyles.getTextColor(item.receiptType, context)
                    } else {
                        ContextCompat.getColor(context, R.color.iconColor)
                    }
                }
                // Computed even for a null item, in which case the receipt type passed is null.
                textColor = ReceiptTypeStyles.getTextColor(receiptType, root.context)
                name = nomenclature?.name
                priceText = MoneyFormatter.formatMoney(nomenclature?.sellingPrice)
            }
            // Read outside the 5 mask so that a property-134 change, which sets only bit 2, still
            // refreshes the count text.
            countText = item?.quantitySuffix
        }
        // All views except the count text are written only for bits 1 or 4; the count text is
        // written for any dirty bit.
        if ((mDirtyFlags and 5L) != 0L) {
            BindingAdapters.loadImage(this.coverView, pictureUrl)
            TextViewBindingAdapter.setText(this.statusView, remainText)
            this.statusView.setTextColor(remainColor)
            this.statusView.visibility = remainVisibility
            TextViewBindingAdapter.setText(this.dateView, shortName)
            this.dateView.visibility = contractorViewVisibility
            this.countView.setTextColor(textColor)
            TextViewBindingAdapter.setText(this.nameView, name)
            TextViewBindingAdapter.setText(this.priceView, priceText)
        }
        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.countView, countText)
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

    override fun invalidateAll() {
        synchronized(this) {
            // 4 is inside both the 5 and 7 masks, so a full invalidation refreshes every view.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // Slot 0 holds the registered model. fieldId 0 sets bit 1 like a model replacement,
        // fieldId 134 sets bit 2, and any other property returns false.
        if (localFieldId != 0) return false
        val relatedGoodItemModel = any as RelatedGoodItemModel?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
        } else if (fieldId != 134) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
        }
        return true
    }

    override fun setVariable(i: Int, any: Any?): Boolean {
        if (266 != i) return false
        val model = any as RelatedGoodItemModel?
        updateRegistration(0, model)
        detailState = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(266)
        super.requestRebind()
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.picture_wrapper, 7)
            put(R.id.frame_image, 8)
            put(R.id.flow, 9)
            put(R.id.barrier, 10)
        }
    }
}
