/*
 * Wraps one printer setting as a list row, carrying its menu callback, the printer row layout and
 * a span size of zero.
 */
package app.navigation.printers

import android.view.View
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

data class PrinterItemModel(val setting: PrinterSettingEntity, val onMenu: (View,PrinterItemModel) ->Unit) :
    ListItem {
    override val spanSize: Int = 0
    override val layoutId: Int = R.layout.item_layout_printer
}
