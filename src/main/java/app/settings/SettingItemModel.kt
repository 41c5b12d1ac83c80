/*
 * Wraps one Setting as a list row drawn with item_layout_setting and a span size of 0. Equality,
 * hash and text depend only on the wrapped setting, so two models of the same Setting count as
 * equal.
 */
package app.settings

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.Setting

class SettingItemModel(
    val setting: Setting
) : ListItem {

    override val layoutRes: Int get() = R.layout.item_layout_setting

    override val spanSize: Int get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass, not using "is", keeps a subclass instance from ever equalling this
        // one.
        if (javaClass != other?.javaClass) return false

        other as SettingItemModel

        if (setting != other.setting) return false

        return true
    }

    override fun hashCode(): Int {
        return setting.hashCode()
    }

    override fun toString(): String {
        return "SettingItemModel(setting=$setting)"
    }
}
