/*
 * Fills the beer card views from a PririFenItemModel. setVariable stores the model and sets dirty
 * bit 0x1, invalidateAll sets bit 0x4, and requestRebind leads to executeBindings. executeBindings
 * takes and clears the dirty bits under the object lock. It then derives the title, the subtitle
 * and the picture URL from the model's EGAIS product and nomenclature, and pushes them into the
 * three views. No local observables are registered, so only a new model assignment or a full
 * invalidation refreshes the card.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.pririfen.PririFenItemModel
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUnitType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.facebook.drawee.view.SimpleDraweeView

class ItemLayoutBeerOpeningBindingImpl(
    _bindingComponent: Any?,
    view: View,
    photoView: SimpleDraweeView,
    rootLayout: ConstraintLayout,
    titleView: TextView,
    subtitleView: TextView
) : ItemLayoutBeerOpeningBinding(_bindingComponent, view, photoView, rootLayout, titleView, subtitleView) {

    /**
     * Starts at 0, and the constructor does not invalidate, so the first fill happens only after
     * setVariable or invalidateAll sets a bit.
     */
    var mDirtyFlags: Long = 0L

    override fun executeBindings() {
        // Snapshots and clears under the same lock that setVariable and invalidateAll use. A bit
        // set after this point survives and triggers the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var unitTypeCapacityLCAndroidContentContextResourcesGetStringDataBindingUtilInlineItemNomenclatureEgaisPririFenInfoEgaisProductEgaisUnitTypePackedNomenclatureEgaisPririFenInfoEgaisProductCapacityStringPKegas: String? = null
        var titleDataBindingUtilInlineItemNomenclatureEgaisPririFenInfoEgaisProductShortNameIsNullNomenclatureEgaisPririFenInfoEgaisProductFullNameNomenclatureEgaisPririFenInfoEgaisProductShortName: String? = null
        val cardState = this.cardState
        var imageUrl: String? = null

        // 0x5 covers both a new model (0x1) and a full invalidation (0x4). With a null model the
        // three locals stay null, so the views are cleared rather than skipped.
        if ((dirtyFlags and 0x5L) != 0L && cardState != null) {
            val text = cardState.egaisPririFenInfo
            // Packed products show the capacity followed by a fixed suffix, so capacity 0.5 gives
            // "0.5 " plus that suffix. Every other unit type shows one fixed label.
            unitTypeCapacityLCAndroidContentContextResourcesGetStringDataBindingUtilInlineItemNomenclatureEgaisPririFenInfoEgaisProductEgaisUnitTypePackedNomenclatureEgaisPririFenInfoEgaisProductCapacityStringPKegas =
                if (text.egaisProduct.unitType == EgaisUnitType.Packed) {
                    "${text.egaisProduct.capacity} \u043b."
                } else {
                    "\u041a\u0435\u0433\u0430"
                }

            val contextOfTheItemMustBeContextHasBeenDestroyed = root.context
            val info = cardState.egaisPririFenInfo
            val context = info.nomenclature

            // An image loads only when the item has a nomenclature with a picture,
            // and the user setting allows loading images.
            if (context != null && context.picture != null &&
                cardState.userContext.getBooleanProperty(
                    BoolPref.LOAD_CALRETEC_IMAGES
                )
            ) {
                // The URL is base_url + base_api + "protected/pictures/" + picture. For example,
                // resources "A/" and "api/" with picture "p7.png" give
                // "A/api/protected/pictures/p7.png". Without a nomenclature, a picture or the
                // setting, imageUrl stays null and loadImage receives null.
                imageUrl =
                    contextOfTheItemMustBeContextHasBeenDestroyed.resources.getString(R.string.base_url) +
                        contextOfTheItemMustBeContextHasBeenDestroyed.resources.getString(R.string.base_api) +
                        "protected/pictures/" + info.nomenclature!!.picture
            }

            val product = cardState.egaisPririFenInfo.egaisProduct
            // The short name wins, and the full name is used only when the short name is null. If
            // both are null, the !! throws a NullPointerException during binding.
            titleDataBindingUtilInlineItemNomenclatureEgaisPririFenInfoEgaisProductShortNameIsNullNomenclatureEgaisPririFenInfoEgaisProductFullNameNomenclatureEgaisPririFenInfoEgaisProductShortName =
                if (product.shortName == null) {
                    product.fullName!!
                } else {
                    product.shortName!!
                }
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            BindingAdapters.loadImage(this.photoView, imageUrl)
            TextViewBindingAdapter.setText(this.titleView, titleDataBindingUtilInlineItemNomenclatureEgaisPririFenInfoEgaisProductShortNameIsNullNomenclatureEgaisPririFenInfoEgaisProductFullNameNomenclatureEgaisPririFenInfoEgaisProductShortName)
            TextViewBindingAdapter.setText(this.subtitleView, unitTypeCapacityLCAndroidContentContextResourcesGetStringDataBindingUtilInlineItemNomenclatureEgaisPririFenInfoEgaisProductEgaisUnitTypePackedNomenclatureEgaisPririFenInfoEgaisProductCapacityStringPKegas)
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Sets 0x4 outright rather than OR-ing it, so a pending 0x1 is replaced. 0x4 still
            // passes the 0x5 test, so every view is refilled.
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
     * Id 266 is the card model. Id 196 is accepted and reports true, but its value is discarded.
     * Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        if (266 == variableId) {
            this.cardState = variable as PririFenItemModel?
            synchronized(this) {
                // OR-ing keeps a pending 0x4 from invalidateAll, so a model set right after an
                // invalidation still refreshes everything.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        else {
            if (196 != variableId) {
                return false
            }
            // the unit type variable is accepted but not used by this layout
            variable as EgaisUnitType?
        }
        return true
    }

    /**
     * Always false, because this binding registers no observables and so no field change can
     * require a rebind.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val viewIdMap = SparseIntArray().apply {
            put(R.id.view5, 4)
        }
    }
}
