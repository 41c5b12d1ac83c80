/*
 * One row of the analogue list: a composite good with its nomenclature, optional contractor and
 * good, stock-display flags and an already formatted remaining quantity. It is observable for data
 * binding and names its row layout through ListItem.
 */
package app.analogue

import androidx.databinding.BaseObservable
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

data class AnalogueItemModel(
    val compositeGoodContainer: CompositeGoodContainer,
    val nomenclature: NomenclatureEntity,
    val contractorEntity: ContractorEntity?,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String
) : BaseObservable(), ListItem {
    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy.
     */
    var selected = false
    override val layoutId: Int = R.layout.item_layout_analogue

    val variableId: Int get() = 0
}
