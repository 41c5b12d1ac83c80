/*
 * Wraps one NomenclatureEntity as a row of the nomenclature selection dialog and supplies that
 * row's layout id.
 */
package app.nomenclature

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

data class NomenclatureDialogItemViewModel(
    val item: NomenclatureEntity
) : ListItem {
    override val layoutId: Int = R.layout.item_layout_nomenclature_dialog_item

    val variableId: Int get() = 0
}
