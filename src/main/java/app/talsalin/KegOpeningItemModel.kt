/*
 * Pairs a keg opening entity with its resolved nomenclature name as a list row drawn with the keg
 * opening item layout.
 */
package app.talsalin

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity

data class KegOpeningItemModel(
    val kegOpeningEntity: KegOpeningEntity,
    val nomenclatureName: String
) : ListItem {
    override val layoutId: Int = R.layout.item_layout_keg_opening
}
