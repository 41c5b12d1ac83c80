/*
 * Turns a FeatureItemModel into the texts, colors and visibilities of one row. setVariable stores
 * the model, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings
 * then takes and clears the flags under the object lock. It derives every value from the model's
 * features, stock, permission and settings, and writes them all to the views. Derived work and
 * view writes run only when bit 0x1 or 0x2 is set. The higher bits 0x4 to 0x800 record which
 * branch each decision took, and of these only 0x800 is read back, for the remain text.
 */
package app.binding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.features.FeatureItemModel
import app.format.BindingAdapters
import app.util.GoodsUtil
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal

/**
 * Binds one nomenclature row with its features; slot 9 is a container found only by id and
 * otherwise unused.
 */
class ItemLayoutFeatureBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>,
) : ItemLayoutFeatureBinding(
    bindingComponent, root, bindings[6] as ConstraintLayout,
    bindings[1] as ConstraintLayout, bindings[2] as ImageView, bindings[7] as TextView,
    bindings[8] as TextView, bindings[5] as TextView, bindings[3] as TextView,
    bindings[4] as TextView
) {

    /**
     * Starts with every bit set, so a bind counts as pending from the start; invalidateAll in init
     * then replaces it with 2.
     */
    var mDirtyFlags: Long = -1L

    init {
        // The cast checks that slot 9, the view mapped by id in sViewsWithIds, is a
        // ConstraintLayout; the value is discarded, and a wrong type fails here with
        // ClassCastException.
        bindings[9] as ConstraintLayout
        // Clearing the tags drops the binding tags the layout carried, which mapBindings needed
        // only to locate each view.
        featureContainer.tag = null
        selectionContainer.tag = null
        iconImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        featureNameText.tag = null
        featureValueText.tag = null
        remainText.tag = null
        titleText.tag = null
        priceText.tag = null
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root)
        // Schedules the first full bind, so the views are filled even before featureItem is set.
        invalidateAll()
    }

    /**
     * Collects 10 view slots from root, placing the id-mapped view at index 9; the primary
     * constructor then casts each index onto the base fields.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 10,
            null, sViewsWithIds
        )
    )

    /**
     * Read under the same lock that executeBindings uses to clear the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit; with featureItem's bit 0x1 it forms the mask 0x3 checked
            // throughout.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Only id 266 is accepted. A value of another type throws ClassCastException, while null is
     * stored and bound.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var result = true
        if (266 == variableId) {
            this.featureItem = variable as FeatureItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            // Listeners of the bindable property are told before the rebind is scheduled.
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            result = false
        }
        return result
    }

    /**
     * No observable fields are registered, so the row only rebinds when featureItem is set again.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Runs in one pass: snapshot and clear the flags, compute every value into locals, then write
     * all views, so one reading of featureItem feeds the whole row.
     */
    protected override fun executeBindings() {
        var mDirtyFlagsCopy: Long
        synchronized(this) {
            // Clearing inside the lock means a setVariable that arrives during this pass sets bit
            // 0x1 anew and gets its own rebind.
            mDirtyFlagsCopy = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once into a local, so a concurrent setVariable cannot swap the model mid-pass.
        val featureItem: FeatureItemModel? = featureItem

        var featureContainerPositiveVisibleGone = 0
        var title: String? = null
        var iconImageAndroidIconTintContext = 0
        var selectionContainerPositiveVisibleGone = 0
        var featureNameString: String? = null
        var featureValueString: String? = null
        var remainTextPositiveStringVisibleGone = 0
        var remainTextAndroidTextColor = 0
        var remainString: String? = null
        var priceString: String? = null
        var selected = false
        var hasFeatureDescription = false
        if (mDirtyFlagsCopy and 0x3L != 0L) {
            var receiptType: ReceiptType? = null
            var nomenclature: NomenclatureEntity? = null
            if (featureItem != null) {
                title = featureItem.getFeaturesDescription()
                receiptType = featureItem.receiptType
                selected = featureItem.isSelected
                // Say two features format to non-empty texts A and B and a third has an empty
                // value; this text becomes "A\nB\n".
                val featureValue = StringBuilder("")
                for (nomenclatureFeature in featureItem.nomenclatureFeatures) {
                    val value = nomenclatureFeature.value
                    // Features with an empty value are skipped, and so are those whose formatted
                    // text is empty; each kept entry ends with a newline.
                    if (value.length == 0) {
                        continue
                    }
                    // Linear search per feature; when ids repeat in featuresSet, the first match
                    // wins.
                    val feature = featureItem.featuresSet.firstOrNull {
                        nomenclatureFeature.featureId == it.id
                    }
                    // A feature id absent from features is skipped like an empty value.
                    if (feature == null) {
                        continue
                    }
                    val type: FeatureType? = feature.featureType
                    // formatFeatureValue can turn a non-empty raw value into empty text, and such
                    // a value is dropped as well.
                    val formatted = GoodsUtil.formatFeatureValue(featureItem.context, type, value)
                    if (formatted.length > 0) {
                        featureValue.append(formatted)
                        featureValue.append("\n")
                    }
                }
                featureValueString = featureValue.toString()
                val context: Context = featureItem.context
                val good = featureItem.good
                // out-of-stock goods take the receipt type's color, the rest stay gray
                val colorRes = if (good != null
                    && !featureItem.userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                    && good.quantity.compareTo(BigDecimal.ZERO) <= 0
                ) {
                    // All three conditions must hold. For example, a quantity of 0 for a user who
                    // holds the negative-stock permission stays gray.
                    ReceiptTypeStyles.getTextColorResId(featureItem.receiptType)
                } else {
                    R.color.grayText
                }
                // Resolved with the model's context, while the icon tint below uses the root
                // view's context.
                remainTextAndroidTextColor = ContextCompat.getColor(context, colorRes)
                nomenclature = featureItem.nomenclatureEntity
                // Uses the same filter as the value loop, so a feature adds a name line exactly
                // when it adds a value line and the two columns stay line-aligned; formatting
                // therefore runs twice per feature.
                val featureName = StringBuilder("")
                for (nomenclatureFeature in featureItem.nomenclatureFeatures) {
                    val feature = featureItem.featuresSet.firstOrNull {
                        nomenclatureFeature.featureId == it.id
                    }
                    if (feature != null && nomenclatureFeature.value.length > 0
                        && GoodsUtil.formatFeatureValue(featureItem.context, feature.featureType, nomenclatureFeature.value).length > 0
                    ) {
                        featureName.append(feature.name)
                        featureName.append("\n")
                    }
                }
                featureNameString = featureName.toString()
                // Left blank unless the DISPLAY_REMAIN_GOODS setting is on.
                remainString = if (featureItem.userContext
                        .getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                ) featureItem.quantityDescription
                else ""
                val nomenclatureDescription = featureItem.nomenclatureEntity.description
                // Kotlin's != compares by equals, so equal texts count as no feature description.
                hasFeatureDescription = featureItem.withoutFeaturesText != nomenclatureDescription
            }
            // Bits 0x80 and 0x200 mark selected, and 0x40 and 0x100 not selected; none of them is
            // read later.
            if (mDirtyFlagsCopy and 0x3L != 0L) {
                if (selected) {
                    mDirtyFlagsCopy = mDirtyFlagsCopy or 0x80L or 0x200L
                } else {
                    mDirtyFlagsCopy = mDirtyFlagsCopy or 0x40L or 0x100L
                }
            }
            if (mDirtyFlagsCopy and 0x3L != 0L) {
                if (hasFeatureDescription) {
                    // 0x800 feeds remainVisible below, while 0x400 is never read.
                    mDirtyFlagsCopy = mDirtyFlagsCopy or 0x800L
                } else {
                    mDirtyFlagsCopy = mDirtyFlagsCopy or 0x400L
                }
            }
            val context1 = root.context
            // With no featureItem receiptType is null and the icon falls back to the accent color.
            val colorRes1 = ReceiptTypeStyles.getTextColorResId(receiptType)
            iconImageAndroidIconTintContext = ContextCompat.getColor(context1, colorRes1)
            selectionContainerPositiveVisibleGone = if (selected) View.VISIBLE else View.GONE
            val price: BigDecimal? = if (nomenclature != null) nomenclature.sellingPrice else null
            // Price is formatted from null when there is no nomenclature; the result depends on
            // formatPrice.
            priceString = PriceFormat.formatPrice(price)
        }
        if ((mDirtyFlagsCopy and 0x3L) != 0L) {
            // The feature block shows only for a selected row whose description differs from the
            // plain one.
            val featureContainerVisible = if (selected) hasFeatureDescription else false
            if (featureContainerVisible) {
                // 0x20 and 0x10 only record the branch taken.
                mDirtyFlagsCopy = mDirtyFlagsCopy or 0x20L
            } else {
                mDirtyFlagsCopy = mDirtyFlagsCopy or 0x10L
            }
            featureContainerPositiveVisibleGone = if (featureContainerVisible) View.VISIBLE else View.GONE
        }
        // bit 0x800 is only set above when the description differs
        var remainVisible = ((mDirtyFlagsCopy and 0x800L) != 0L
                && featureItem != null
                && featureItem.userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                && featureItem.quantityDescription.length > 0)
        if ((mDirtyFlagsCopy and 0x3L) != 0L) {
            // Repeats the description check so remainVisible does not rely only on the flag bit.
            if (!hasFeatureDescription) {
                remainVisible = false
            }
            // The remain text shows only with a differing description, the setting on and a
            // non-empty quantity description. With the setting off, the text is "" and the view is
            // GONE.
            if (remainVisible) {
                mDirtyFlagsCopy = mDirtyFlagsCopy or 0x8L
            } else {
                mDirtyFlagsCopy = mDirtyFlagsCopy or 0x4L
            }
            remainTextPositiveStringVisibleGone = if (remainVisible) View.VISIBLE else View.GONE
        }
        // Every view gets a value on each full pass, null texts included, so a reused row does not
        // keep values from an earlier item.
        if ((mDirtyFlagsCopy and 0x3L) != 0L) {
            this.featureContainer.visibility = (featureContainerPositiveVisibleGone)
            this.selectionContainer.visibility = (selectionContainerPositiveVisibleGone)
            BindingAdapters.bindTint(iconImage, iconImageAndroidIconTintContext)
            TextViewBindingAdapter.setText(featureNameText, featureNameString)
            TextViewBindingAdapter.setText(featureValueText, featureValueString)
            TextViewBindingAdapter.setText(remainText, remainString)
            this.remainText.setTextColor((remainTextAndroidTextColor))
            this.remainText.visibility = (remainTextPositiveStringVisibleGone)
            TextViewBindingAdapter.setText(titleText, title)
            TextViewBindingAdapter.setText(priceText, priceString)
        }
    }

    companion object {
        /**
         * Maps the view id item_nomenclature_feature to slot 9, so mapBindings places that view at
         * bindings[9].
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.item_nomenclature_feature, 9)
        }
    }
}
