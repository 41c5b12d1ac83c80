/*
 * Wraps one nomenclature row of the goods search list for data binding, along with the stock flags
 * and remaining quantity it was built with. A caller attaches NomenclatureData later through
 * setNomenclatureData, which is the only path here that refreshes the bound quantity label.
 * Equality, hashing and text form use only the six constructor values, so two items that differ
 * only in attached data or label still compare equal.
 */
package app.goods.search

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.base.ListItem
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

class GoodSearchItemViewModel(
    val item: NomenclatureEntity,
    val loadImageFromServer: Boolean,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String
) : BaseObservable(),
    ListItem
{

    override val layoutId = R.layout.item_layout_good_item

    private var nomenclatureData: NomenclatureData? = null

    // This is evaluated at construction while nomenclatureData is still null, so the label always
    // starts as an empty string until setNomenclatureData fills it.
    private var quantityLabel: String = nomenclatureData?.quantity?.let {"x " + MoneyFormatter.formatQuantity(it)}?:""

    private val visibility = 0x00000008

    override val viewType: Int get() {
        return 0
    }

    @Bindable
    fun getQuantityLabel(): String {
        return quantityLabel
    }

    fun setQuantityLabel(value: String) {
        quantityLabel = value
    }

    // Replaces the attached data but changes the label only when quantity is set and
    // onItemLongSelectedAction is false. A null argument, or a quantity with that flag true,
    // leaves the previous label in place. onItemLongSelectedAction must be non-null whenever
    // quantity is, or the !! throws.
    fun setNomenclatureData(data: NomenclatureData?) {
        nomenclatureData = data
        if (nomenclatureData != null) {

            if (nomenclatureData!!.quantity != null && !nomenclatureData!!.onItemLongSelectedAction!!) {
                val quantity = nomenclatureData!!.quantity

                quantityLabel = "x " + MoneyFormatter.formatQuantity(quantity)
                // binding id of the quantity label
                notifyPropertyChanged(440)

            }
        }
    }

    // Returns the same fixed constant for every item, whatever its flags or data.
    fun getVisibility(): Int {
        return visibility
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GoodSearchItemViewModel) return false

        if (item != o.item) return false
        if (loadImageFromServer != o.loadImageFromServer) return false
        if (good != o.good) return false
        if (notAllowedNegativeStock != o.notAllowedNegativeStock) return false
        if (displayRemainGoods != o.displayRemainGoods) return false
        if (remainQuantity != o.remainQuantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (if (loadImageFromServer) 1 else 0)
        result = 31 * result + (good?.hashCode() ?: 0)
        result = 31 * result + (if (notAllowedNegativeStock) 1 else 0)
        result = 31 * result + (if (displayRemainGoods) 1 else 0)
        result = 31 * result + remainQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoodSearchItemViewModel(item=$item, loadImageFromServer=$loadImageFromServer, good=$good, notAllowedNegativeStock=$notAllowedNegativeStock, displayRemainGoods=$displayRemainGoods, remainQuantity=$remainQuantity)"
    }
}
