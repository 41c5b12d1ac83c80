/*
 * Holds one row of the nomenclature list for data binding: the entity, its stock and display
 * settings, and mutable state for quantity, visibility and selection. Setters store the new value
 * and then notify bound views by property id. The entity id decides both the row layout and the
 * view type, with -1 marking an exit row and -100 a grouped action row, and the folder icon
 * follows the receipt type unless TSD mode is on. Equality covers only the constructor values.
 */
package app.calretec.callbacks

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.base.ListItem
import app.util.ActionsCache
import app.util.MoneyFormatter
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

class NomenclatureItemViewModel(
    val item: NomenclatureEntity,
    val loadImageFromServer: Boolean,
    val good: GoodEntity?,
    val notAllowedNegativeStock: Boolean,
    val displayRemainGoods: Boolean,
    val remainQuantity: String,
    val contractor: String?,
    val receiptType: ReceiptType?,
    val actionsCache: ActionsCache
) : BaseObservable(), ListItem {
    /**
     * Setting this rebuilds quantityText from the new quantity, e.g. a quantity of 2 becomes "x "
     * plus the formatted 2; null data or a null quantity leaves the text as it was.
     */
    var nomenclatureData: NomenclatureData? = null
        set(data) {
            field = data
            // a long press keeps the shown quantity unchanged
            if ((data?.quantity != null) && !data.onItemLongSelectedAction!!) {
                quantityText = "x ${MoneyFormatter.formatQuantity(data.quantity!!)}".orEmpty()
                notifyPropertyChanged(440)
            }
        }

    @get:Bindable
    var visibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(495)
        }

    @Bindable
    var quantityText = nomenclatureData?.quantity?.let {
        "x ${MoneyFormatter.formatQuantity(it)}"
    }.orEmpty()

    @get:Bindable
    var selection = 0
        set(value) {
            field = value
            notifyPropertyChanged(357)
        }

    @Bindable
    val priceText = MoneyFormatter.formatMoney(item.sellingPrice)

    /**
     * Order matters: id -1 wins even for a grouped entity, and a grouped entity with id -100 takes
     * the action group layout instead of the normal group layout.
     */
    override val layoutId: Int get() {
        return when {
            item.id == -1L -> R.layout.item_layout_nomenclature_exit_item
            item.grouped && item.id != -100L -> R.layout.item_layout_nomenclature_group_item
            item.grouped && item.id == -100L -> R.layout.item_layout_nomenclature_action_group_item
            else -> R.layout.item_layout_nomenclature_item
        }
    }

    /**
     * Unlike layoutId, id -100 is not separated here, so action group and normal group rows share
     * view type 1.
     */
    override val viewType: Int get() {
        return when {
            item.id == -1L -> 2
            item.grouped -> 1
            else -> 0
        }
    }

    /**
     * Outside TSD mode, purchase, purchase return and sale return pick blue, green and orange
     * folders, while any other or null receipt type uses red. isActionVisible matters only for the
     * red folder, and focus takes precedence over it.
     */
    fun getFolderIcon(isFocused: Boolean, isActionVisible: Boolean): Int {
        val resId = if (!AppSettings.isTsdModeEnabled()) {
            when (receiptType) {
                ReceiptType.PURCHASE -> if (isFocused) R.drawable.ic_folder_focused_blue else R.drawable.ic_folder_closed_blue
                ReceiptType.PURCHASE_RETURN -> if (isFocused) R.drawable.ic_folder_focused_green else R.drawable.ic_folder_closed_green
                ReceiptType.SALE_RETURN -> if (isFocused) R.drawable.ic_folder_focused_orange else R.drawable.ic_folder_closed_orange
                else -> if (isFocused) R.drawable.ic_folder_focused_red
                else if (isActionVisible) R.drawable.ic_folder_action_red
                else R.drawable.ic_folder_closed_red
            }
        } else {
            if (isFocused) R.drawable.ic_folder_focused_red
            else if (isActionVisible) R.drawable.ic_folder_action_red
            else R.drawable.ic_folder_closed_red
        }
        return resId
    }

    /**
     * nomenclatureData, visibility, selection and quantityText are left out, so two rows built
     * from equal inputs compare equal whatever their quantity or selection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NomenclatureItemViewModel) {
            return false
        }
        return item == other.item &&
                loadImageFromServer == other.loadImageFromServer &&
                good == other.good &&
                notAllowedNegativeStock == other.notAllowedNegativeStock &&
                displayRemainGoods == other.displayRemainGoods &&
                remainQuantity == other.remainQuantity &&
                contractor == other.contractor &&
                receiptType == other.receiptType &&
                actionsCache == other.actionsCache
    }

    /**
     * Mixes the same fields as equals with multiplier 31, booleans as 1 or 0 and null as 0, so
     * equal rows get equal hashes.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (if (loadImageFromServer) 1 else 0)
        result = 31 * result + (good?.hashCode() ?: 0)
        result = 31 * result + (if (notAllowedNegativeStock) 1 else 0)
        result = 31 * result + (if (displayRemainGoods) 1 else 0)
        result = 31 * result + remainQuantity.hashCode()
        result = 31 * result + (contractor?.hashCode() ?: 0)
        result = 31 * result + (receiptType?.hashCode() ?: 0)
        result = 31 * result + actionsCache.hashCode()
        return result
    }

    override fun toString(): String {
        return "NomenclatureItemViewModel(item=$item, loadImageFromServer=$loadImageFromServer, good=$good" +
                ", notAllowedNegativeStock=$notAllowedNegativeStock, displayRemainGoods=$displayRemainGoods" +
                ", remainQuantity=$remainQuantity, contractor=$contractor, receiptType=$receiptType" +
                ", actionsCache=$actionsCache)"
    }
}
