/*
 * Turns one composite good and its candidate analogs into a single list row for an adapter that
 * reads layoutId and viewType. During construction, each AnalogueDataWrapper is copied field by
 * field into an AnalogueItemModel, in the same order, and the resulting list is posted to the
 * items LiveData. The click callback is only stored here for the row's binding to use. Equality
 * and hashing cover the container, the wrapper list and the callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import androidx.lifecycle.MutableLiveData
import app.analogue.AnalogueItemModel
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

class CompositeGoodItemModel(
    val compositeGoodContainer: CompositeGoodContainer,
    private val analogs: List<AnalogueDataWrapper>,
    val onAnalogueClick: (List<AnalogueItemModel>, AnalogueItemModel) -> Unit
) :
    ListItem {
    /**
     * Holds the data needed to build one AnalogueItemModel. Equality and hashing use all seven
     * fields, and two wrappers whose contractor or good are both null compare equal on that field.
     */
    class AnalogueDataWrapper(
        val compositeGoodContainer: CompositeGoodContainer,
        val nomenclature: NomenclatureEntity,
        val contractor: ContractorEntity?,
        val good: GoodEntity?,
        val notAllowedNegativeStock: Boolean,
        val displayRemainGoods: Boolean,
        val remainQuantity: String
    ) {
        override fun toString(): String {
            return "AnalogueDataWrapper(compositeGoodContainer=$compositeGoodContainer, " +
                "nomenclature=$nomenclature, contractorEntity=$contractor, good=$good, " +
                "notAllowedNegativeStock=$notAllowedNegativeStock, " +
                "displayRemainGoods=$displayRemainGoods, remainQuantity=$remainQuantity)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnalogueDataWrapper) return false

            if (compositeGoodContainer != other.compositeGoodContainer) return false
            if (nomenclature != other.nomenclature) return false
            if (contractor != other.contractor) return false
            if (good != other.good) return false
            if (notAllowedNegativeStock != other.notAllowedNegativeStock) return false
            if (displayRemainGoods != other.displayRemainGoods) return false
            if (remainQuantity != other.remainQuantity) return false

            return true
        }

        /**
         * Folds the fields with a multiplier of 31, taking them in the same order as equals, so
         * equal wrappers always hash alike. A null contractor or good adds 0 at its step.
         */
        override fun hashCode(): Int {
            var result = compositeGoodContainer.hashCode()
            result = 31 * result + nomenclature.hashCode()
            result = 31 * result + (contractor?.hashCode() ?: 0)
            result = 31 * result + (good?.hashCode() ?: 0)
            // Booleans contribute 1 or 0
            result = 31 * result + (if (notAllowedNegativeStock) 1 else 0)
            result = 31 * result + (if (displayRemainGoods) 1 else 0)
            result = 31 * result + remainQuantity.hashCode()
            return result
        }
    }

    override val layoutId = R.layout.item_layout_composite_good
    /**
     * Every instance reports view type 0, whatever its data.
     */
    override val viewType: Int = 0

    /**
     * Starts with an empty list, so observers see emptyList until the value posted in init is
     * delivered.
     */
    private val mutableItems = MutableLiveData<List<AnalogueItemModel>>(emptyList())
    /**
     * This is the same object as mutableItems, exposed with its mutable type, so a value set
     * through either reference is seen by both.
     */
    val items: MutableLiveData<List<AnalogueItemModel>> = mutableItems

    init {
        val mappedAnalogs = mutableListOf<AnalogueItemModel>()

        for (analog in analogs) {
            mappedAnalogs.add(
                AnalogueItemModel(
                    compositeGoodContainer = analog.compositeGoodContainer,
                    nomenclature = analog.nomenclature,
                    contractorEntity = analog.contractor,
                    good = analog.good,
                    notAllowedNegativeStock = analog.notAllowedNegativeStock,
                    displayRemainGoods = analog.displayRemainGoods,
                    remainQuantity = analog.remainQuantity
                )
            )
        }

        // postValue hands the list to the main thread later, so right after construction
        // items.value can still be the empty list.
        mutableItems.postValue(
            mappedAnalogs
        )
    }

    override fun toString(): String {
        return "CompositeGoodItemModel(compositeGoodContainer=$compositeGoodContainer, " +
            "availableAnalogs=$analogs, onAnalogueClick=$onAnalogueClick)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeGoodItemModel) return false

        if (compositeGoodContainer != other.compositeGoodContainer) return false
        // List equality compares the wrappers element by element and in order, so the same analogs
        // in a different order make the models unequal.
        if (analogs != other.analogs) return false
        // The callback takes part in equality, so two models with identical data but callback
        // objects that are not equal compare as different.
        if (onAnalogueClick != other.onAnalogueClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = compositeGoodContainer.hashCode()
        result = 31 * result + analogs.hashCode()
        result = 31 * result + onAnalogueClick.hashCode()
        return result
    }
}
