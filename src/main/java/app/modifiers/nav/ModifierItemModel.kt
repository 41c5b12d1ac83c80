/*
 * Represents one modifier row in a list. The composite good, its nomenclature, the optional
 * contractor and good, stock flags, remaining quantity and receipt type are fixed at construction.
 * The quantity label is observable and notifies bound views when set. The row uses
 * item_layout_modifier with view type 0.
 */
package app.modifiers.nav

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.base.ListItem

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

data class ModifierItemModel constructor(
  val compositeGood: CompositeGoodEntity,
  val nomenclature: NomenclatureEntity,
  val contractorEntity: ContractorEntity?,
  val good: GoodEntity?,
  val notAllowedNegativeStock: Boolean,
  val displayRemainGoods: Boolean,
  val remainQuantity: String,
  val receiptType: ReceiptType,
) : BaseObservable(), ListItem {

  override val layoutId: Int = R.layout.item_layout_modifier

  /**
   * Declared in the body, so the data class equals, hashCode and copy ignore it.
   */
  @Bindable
  var quantityLabel: String = ""
    set(value) {
      // The value is stored first so the notified binding reads the new label.
      field = value
      // Generated data binding property id
      notifyPropertyChanged(134)
    }

  override val viewType: Int get() {
    return 0
  }
}
