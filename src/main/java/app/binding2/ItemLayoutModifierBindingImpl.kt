/*
 * Binds a modifier row from a ModifierItemModel. It derives an image URL, contractor name, stock
 * remainder and its color, receipt-type color, price, name and quantity label, then pushes them
 * into the row's views. The model is observed in slot 0, so its change notifications reach
 * onFieldChange, which sets dirty bits just as setVariable and invalidateAll do. executeBindings
 * takes and clears the bits and refreshes only the view groups they select.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.facebook.drawee.view.SimpleDraweeView
import app.format.BindingAdapters
import app.modifiers.nav.ModifierItemModel
import app.util.MoneyFormatter
import app.util.ReceiptTypeStyles
import java.math.BigDecimal

/**
 * Mapped slots are wired out of name order: slot 6 becomes titleText, 3 subtitleText, 5 dateText,
 * 2 amountText and 4 statusText, so views must be matched by slot index.
 */
class ItemLayoutModifierBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        ItemLayoutModifierBinding(bindingComponent, root, bindings[1] as SimpleDraweeView, bindings[6] as TextView,
                bindings[3] as TextView, bindings[5] as TextView, bindings[2] as TextView, bindings[4] as TextView) {
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelDocumentNumber(localFieldObj as ModifierItemModel?, localFieldObjId)
        }
        return false
    }

    companion object {
        /**
         * Gives views with no binding tag, found by id, the extra slots 7 to 10 of the 11-slot
         * array that mapBindings fills.
         */
        val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            viewIdIndexes.put(R.id.picture_wrapper, 7)
            viewIdIndexes.put(R.id.frame_image, 8)
            viewIdIndexes.put(R.id.flow, 9)
            viewIdIndexes.put(R.id.barrier, 10)
        }
    }

    /**
     * Bit 0x1 marks a replaced model or a whole-model change, 0x2 a change of property id 134, and
     * 0x4 a full invalidation; init replaces the initial -1 with 0x4.
     */
    var mDirtyFlags: Long = -1

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        avatar.setTag(null)
        amountText.setTag(null)
        subtitleText.setTag(null)
        dateText.setTag(null)
        statusText.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes)) {
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (266 == variableId) {
            val model = variable as ModifierItemModel?
            updateRegistration(0, model)
            mInfo = model
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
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
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        var modelImage: String? = null
        var modelRemainQuantity: String? = null
        var colorColor: Int = 0
        var modelContractorInfoShortName: String? = null
        var receiptTypeColor: Int = 0
        var modelNomenclatureName: String? = null
        var modelContractorVisibilityAndroidViewVisibilityGONEViewVISIBLE: Int = 0
        var modelNomenclatureSellingPriceString: String? = null
        var modelQuantityLabel: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mInfo
        var modelDisplayRemainGoodsViewVISIBLEViewGONE: Int = 0
        // Example: bit 0x2 alone passes this test but fails the 0x5 test, so only the quantity
        // label is reread and only dateText's text is reset; 0x1 or 0x4 pass both tests and
        // refresh every view.
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x5L) != 0L) {
                var modelReceiptType: ReceiptType? = null
                var modelNomenclature: NomenclatureEntity? = null
                if (model != null) {
                    // read model.contractorEntity.info.shortName
                    modelContractorInfoShortName = model.contractorEntity?.info?.shortName ?: ""
                    // read model.receiptType
                    modelReceiptType = model.receiptType
                    // read model.contractorEntity != null
                    modelContractorVisibilityAndroidViewVisibilityGONEViewVISIBLE = if (model.contractorEntity != null) android.view.View.VISIBLE else android.view.View.GONE
                    // read model.displayRemainGoods ? View.VISIBLE : View.GONE
                    modelDisplayRemainGoodsViewVISIBLEViewGONE = if (model.displayRemainGoods) android.view.View.VISIBLE else android.view.View.GONE
                    // read model.remainQuantity
                    modelRemainQuantity = model.remainQuantity
                    // read model.nomenclature
                    modelNomenclature = model.nomenclature
                    val context = root.context
                    // read model.nomenclature.picture != null ? @string/base_url + @string/base_api + "protected/pictures/" + model.nomenclature.picture : null
                    val modelNomenclaturePicture = modelNomenclature!!.picture
                    modelImage = if (modelNomenclaturePicture != null) context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + modelNomenclaturePicture else null
                    // the remain is highlighted when negative stock is not allowed and nothing is left
                    colorColor = if (model.notAllowedNegativeStock) {
                        val goodQuantity: BigDecimal? = model.good?.quantity
                        if (goodQuantity != null && goodQuantity.compareTo(BigDecimal.ZERO) <= 0) {
                            ContextCompat.getColor(context, ReceiptTypeStyles.getTextColorResId(model.receiptType))
                        } else {
                            ContextCompat.getColor(context, R.color.iconColor)
                        }
                    } else {
                        ContextCompat.getColor(context, R.color.iconColor)
                    }
                }
                // This also runs when the model is null: the color is then looked up for a null
                // receipt type, the name stays null and the price is whatever formatMoney returns
                // for null.
                receiptTypeColor = ContextCompat.getColor(root.context, ReceiptTypeStyles.getTextColorResId(modelReceiptType))
                // read model.nomenclature.sellingPrice
                val modelNomenclatureSellingPrice: BigDecimal? = modelNomenclature?.sellingPrice
                // read model.nomenclature.name
                modelNomenclatureName = modelNomenclature?.name
                modelNomenclatureSellingPriceString = MoneyFormatter.formatMoney(modelNomenclatureSellingPrice)
            }
            if (model != null) {
                // read model.quantityLabel
                modelQuantityLabel = model.quantityLabel
            }
        }
        // The 0x5 group covers every view except dateText's text; titleText receives the formatted
        // price and statusText the nomenclature name.
        if ((dirtyFlags and 0x5L) != 0L) {
            BindingAdapters.bindImageUri(avatar, modelImage)
            TextViewBindingAdapter.setText(amountText, modelRemainQuantity)
            amountText.setVisibility(modelDisplayRemainGoodsViewVISIBLEViewGONE)
            amountText.setTextColor(colorColor)
            TextViewBindingAdapter.setText(subtitleText, modelContractorInfoShortName)
            subtitleText.setVisibility(modelContractorVisibilityAndroidViewVisibilityGONEViewVISIBLE)
            dateText.setTextColor(receiptTypeColor)
            TextViewBindingAdapter.setText(statusText, modelNomenclatureName)
            TextViewBindingAdapter.setText(titleText, modelNomenclatureSellingPriceString)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(dateText, modelQuantityLabel)
        }
    }

    private fun onChangeModelDocumentNumber(androidDatabindingObservable: ModifierItemModel?, fieldId: Int): Boolean {
        // Field id 0 is a whole-model notification and sets the same bit as replacing the model,
        // so everything is rebound. Id 134 sets only 0x2, which refreshes the quantity label.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        else if (fieldId == 134) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }
}
