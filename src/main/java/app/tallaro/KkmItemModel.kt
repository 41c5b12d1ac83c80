/*
 * Wraps one KKM setting as a list row with the KKM item layout and the callback that opens its
 * popup menu.
 */
package app.tallaro

import android.view.View
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity
import app.base.ListItem as ItemViewModel

data class KkmItemModel(val setting: KkmSettingEntity, val onMenu: (View, KkmItemModel) -> Unit) : ItemViewModel {

    override val layoutId = R.layout.item_layout_kkm
}
