/*
 * Holds one row of the related-goods list: a composite good with its loaded nomenclature, optional
 * contractor and good, stock flags, remaining-quantity text and receipt type, shown with the
 * item_layout_related_good layout.
 */
package app.nomenclature.related

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

data class RelatedGoodItemModel(
    val compositeGood: CompositeGoodEntity,
    val nomenclature: NomenclatureEntity,
    val contractorEntity: ContractorEntity?,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String,
    val receiptType: ReceiptType,
) : BaseObservable(), ListItem {
    override val layoutId = R.layout.item_layout_related_good

    /**
     * quantitySuffix is the only mutable, bindable field, so whoever changes it must call
     * notifyPropertyChanged for the bound view to refresh, as RelatedGoodsViewModel does.
     */
    @Bindable
    var quantitySuffix: String = ""

    /**
     * Every item reports view type 0, so the list treats all rows as one kind.
     */
    override val viewType: Int
        get() = 0
}
