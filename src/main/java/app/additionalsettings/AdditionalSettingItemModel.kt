/*
 * Wraps one AdditionalSetting as a list row that uses the additional-setting item layout and
 * reports a span size of zero.
 */
package app.additionalsettings

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSetting

data class AdditionalSettingItemModel(
    val additionalSetting: AdditionalSetting
) : ListItem {

    override val layoutId: Int = R.layout.item_layout_additional_setting

    override val spanSize: Int
        get() = 0

}
