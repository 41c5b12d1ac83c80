/*
 * Binds a nomenclature goods row to a NomenclatureItemViewModel. The row shows name, price,
 * picture, remaining quantity, KPI points, a focus marker, a visibility icon and a quantity text.
 * setVariable and onFieldChange record what changed as separate dirty bits, and invalidateAll sets
 * bit 0x10. executeBindings takes and clears those bits under the instance lock and recomputes
 * only the values whose mask matches. It then writes each group of views under the same mask. A
 * whole-object change or invalidation refreshes everything. A single property change refreshes
 * only the selection, the visibility or the quantity text.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.calretec.callbacks.NomenclatureItemViewModel
import app.util.MoneyFormatter
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

class ItemLayoutNomenclatureItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NomenclatureItemBindingBase(
    bindingComponent,
    root,
    bindings[3] as ImageView,
    bindings[4] as TextView,
    bindings[1] as SimpleDraweeView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[2] as ImageView,
    bindings[7] as TextView,
    bindings[8] as TextView
) {

    /**
     * Bit 0x1 means the view model was replaced or fully changed. Bits 0x2, 0x4 and 0x8 are single
     * property changes, and 0x10 is a full invalidation.
     */
    var dirtyFlags: Long = -1L

    /**
     * Requests 12 slots: the root in slot 0, eight bound views in slots 1 to 8, and three
     * id-mapped views in slots 9 to 11 from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    init {
        focusMarker.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        nameText.setTag(null)
        pictureImage.setTag(null)
        priceText.setTag(null)
        quantityText.setTag(null)
        visibilityIcon.setTag(null)
        remainText.setTag(null)
        kpiText.setTag(null)
        setRootTag(root)
        // Schedules the first bind, so every view gets a value even before a view model is set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings, so a full invalidation
            // refreshes all the views.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Starts as true, and the else branch turns it false for any id other than 266.
        var variableSet = true
        when (variableId) {
            266 -> {
                val viewModel = variable as NomenclatureItemViewModel?
                updateRegistration(0, viewModel)
                this.viewModel = viewModel
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean {
        // Only slot 0, the view model, is observed. Other slots return false.
        if (localFieldId != 0) {
            return false
        }
        // Field ids select bits: 0 gives 0x1, 357 gives 0x2 (selection), 495 gives 0x4
        // (visibility) and 440 gives 0x8 (quantityText). Unknown ids return false and cause no
        // rebind.
        when (variableId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
            }
            357 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
            }
            495 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            440 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            else -> return false
        }
        return true
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // new bits and trigger another rebind.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewModelQuantityTextJavaLangStringValue: String? = null
        var viewModelEntityRemainQuantityJavaLangStringValue: String? = null
        // Defaults of 0 equal View.VISIBLE, so with a null view model the views driven by these
        // values stay shown.
        var viewModelVisibilityInt = 0
        var viewModelSelectionInt = 0
        var remainTextColor = 0
        var javaLangStringFormatBigDecimalViewModelEntitySellingPrice: String? = null
        var booleanFocusedViewViewVISIBLEViewVISIBLEGONE = 0
        var intViewModelDisplayRemainGoodsViewVISIBLE = 0
        var viewModelEntityName: String? = null
        var javaLangStringKpiViewModelEntityOrgMemberPoints: String? = null
        var kpiTextVISIBLEKpiTextVISIBLEGONE = 0
        var pictureUrl: String? = null
        // Reads the field once, so the whole pass uses one view model instance.
        val viewModel = viewModel

        // 0x1f covers all five bits. With none set, nothing is computed and nothing is written.
        if (dirtyFlagsLocal and 0x1fL != 0L) {
            // 0x15 is 0x1, 0x4 or 0x10, so a visibility property change or any full change
            // re-reads visibility.
            if (dirtyFlagsLocal and 0x15L != 0L) {
                // read viewModel.visibility
                if (viewModel != null) {
                    viewModelVisibilityInt = viewModel.visibility
                }
            }
            // 0x11 is only a whole change or an invalidation. Single property bits skip all
            // entity-derived values.
            if (dirtyFlagsLocal and 0x11L != 0L) {
                // The KPI text starts hidden and becomes visible only when orgMemberPoints is
                // non-null.
                kpiTextVISIBLEKpiTextVISIBLEGONE = View.GONE
                var viewModelEntity: NomenclatureEntity? = null
                if (viewModel != null) {
                    // read "KPI " + viewModel.item.orgMemberPoints
                    javaLangStringKpiViewModelEntityOrgMemberPoints =
                        "KPI " + viewModel.item.orgMemberPoints
                    intViewModelDisplayRemainGoodsViewVISIBLE =
                        if (viewModel.displayRemainGoods) View.VISIBLE else View.GONE
                    // read viewModel.item
                    viewModelEntity = viewModel.item
                    viewModelEntityRemainQuantityJavaLangStringValue = viewModel.remainQuantity

                    val context = root.context
                    val entity = viewModel.item
                    // A URL is built only when server loading is on and a picture is set. Example:
                    // picture "p1.png" yields base_url + base_api + "protected/pictures/p1.png".
                    // Otherwise pictureUrl stays null.
                    pictureUrl = if (viewModel.loadImageFromServer && entity.picture != null) {
                        context.resources.getString(R.string.base_url) +
                                context.resources.getString(R.string.base_api) +
                                "protected/pictures/" + entity.picture
                    } else {
                        null
                    }

                    val context1 = root.context
                    // out-of-stock goods are colored by the receipt type
                    if (viewModel.notAllowedNegativeStock) {
                        val good: GoodEntity? = viewModel.good
                        val goodQuantity = good?.quantity
                        // Kotlin's <= on BigDecimal uses compareTo, so scale is ignored. A
                        // quantity of 0.00 or -2 picks the receipt-type color, while 3 or a
                        // missing good picks iconColor.
                        remainTextColor = if (goodQuantity != null && goodQuantity <= BigDecimal.ZERO) {
                            ContextCompat.getColor(
                                context1,
                                ReceiptTypeStyles.getTextColorResId(viewModel.receiptType)
                            )
                        } else {
                            ContextCompat.getColor(context1, R.color.iconColor)
                        }
                    } else {
                        // Without the negative-stock restriction, the remaining-quantity color is
                        // always iconColor.
                        remainTextColor = ContextCompat.getColor(context1, R.color.iconColor)
                    }
                }

                var javaMathBigDecimalViewModelEntityOrgMemberPoints: BigDecimal? = null
                var viewModelEntityFocused = false
                var javaLangObjectViewModelEntitySellingPrice: BigDecimal? = null
                // A null entity, including the case of a null view model, leaves name, price and
                // points null and focused false.
                if (viewModelEntity != null) {
                    // read viewModel.item.orgMemberPoints
                    javaMathBigDecimalViewModelEntityOrgMemberPoints =
                        viewModelEntity.orgMemberPoints
                    // read viewModel.item.focused
                    viewModelEntityFocused = viewModelEntity.focused
                    // read viewModel.item.sellingPrice
                    javaLangObjectViewModelEntitySellingPrice = viewModelEntity.sellingPrice
                    // read viewModel.item.name
                    viewModelEntityName = viewModelEntity.name
                }
                if (dirtyFlagsLocal and 0x11L != 0L) {
                    dirtyFlagsLocal = if (viewModelEntityFocused) {
                        dirtyFlagsLocal or 256L
                    } else {
                        dirtyFlagsLocal or 128L
                    }
                }
                // read viewModel.item.orgMemberPoints != null
                val viewModelEntityOrgMemberPointsJavaMathBigDecimalNull =
                    javaMathBigDecimalViewModelEntityOrgMemberPoints != null
                // read viewModel.item.focused ? View.VISIBLE : View.GONE
                booleanFocusedViewViewVISIBLEViewVISIBLEGONE =
                    if (viewModelEntityFocused) View.VISIBLE else View.GONE
                // read MoneyFormatter.formatMoney(viewModel.item.sellingPrice)
                javaLangStringFormatBigDecimalViewModelEntitySellingPrice =
                    MoneyFormatter.formatMoney(
                        javaLangObjectViewModelEntitySellingPrice
                    )
                if (dirtyFlagsLocal and 0x11L != 0L) {
                    dirtyFlagsLocal = if (viewModelEntityOrgMemberPointsJavaMathBigDecimalNull) {
                        dirtyFlagsLocal or 64L
                    } else {
                        dirtyFlagsLocal or 32L
                    }
                }
                // read viewModel.item.orgMemberPoints != null ? View.VISIBLE : View.GONE
                if (viewModelEntityOrgMemberPointsJavaMathBigDecimalNull) {
                    // This is the only path that shows the KPI text.
                    kpiTextVISIBLEKpiTextVISIBLEGONE = View.VISIBLE
                }
            }
            // 0x13 is 0x1, 0x2 or 0x10, so a selection change re-reads only the selection.
            if (dirtyFlagsLocal and 0x13L != 0L) {
                // read viewModel.selection
                if (viewModel != null) {
                    viewModelSelectionInt = viewModel.selection
                }
            }
            // 0x19 is 0x1, 0x8 or 0x10, so a quantityText change re-reads only the quantity text.
            if (dirtyFlagsLocal and 0x19L != 0L) {
                // read viewModel.quantityText
                if (viewModel != null) {
                    viewModelQuantityTextJavaLangStringValue = viewModel.quantityText
                }
            }
        }
        if (dirtyFlagsLocal and 0x13L != 0L) {
            // The selection value is applied directly as the picture's visibility constant.
            pictureImage.visibility = viewModelSelectionInt
        }
        if (dirtyFlagsLocal and 0x15L != 0L) {
            // The view model's visibility value goes straight onto the visibility icon.
            visibilityIcon.visibility = viewModelVisibilityInt
        }
        if (dirtyFlagsLocal and 0x11L != 0L) {
            focusMarker.visibility = booleanFocusedViewViewVISIBLEViewVISIBLEGONE
            TextViewBindingAdapter.setText(nameText, viewModelEntityName)
            BindingAdapters.bindImageUri(pictureImage, pictureUrl)
            TextViewBindingAdapter.setText(
                priceText,
                javaLangStringFormatBigDecimalViewModelEntitySellingPrice
            )
            TextViewBindingAdapter.setText(
                remainText,
                viewModelEntityRemainQuantityJavaLangStringValue
            )
            this.remainText.visibility = intViewModelDisplayRemainGoodsViewVISIBLE
            // The color is reapplied on every whole update. With a null view model it is 0.
            this.remainText.setTextColor(remainTextColor)
            TextViewBindingAdapter.setText(
                kpiText,
                javaLangStringKpiViewModelEntityOrgMemberPoints
            )
            // Without this, the KPI text would keep the visibility left from a previous entity.
            this.kpiText.visibility = kpiTextVISIBLEKpiTextVISIBLEGONE
        }
        if (dirtyFlagsLocal and 0x19L != 0L) {
            // Only the quantity text depends on bit 0x8, so a quantity change does not redraw the
            // rest of the row.
            TextViewBindingAdapter.setText(quantityText, viewModelQuantityTextJavaLangStringValue)
        }
    }

    companion object {

        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These ids put views into slots 9 to 11 so mapBindings collects them, although
            // executeBindings writes nothing to them.
            sViewsWithIds.put(R.id.picture_wrapper, 9)
            sViewsWithIds.put(R.id.frame_image, 10)
            sViewsWithIds.put(R.id.barrier, 11)
        }
    }
}
