/*
 * Menu parameter row with a fixed menu layout and view type 2; onSelect is nullable and only
 * stored here, and sub-items still come from the base resolveSubItems.
 */
package app.params

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class MenuParamItem(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ListItem>>,
    subItemFactory: (ParamInfo) -> List<ListItem>,
    val onSelect: ((String, Any) -> Unit)?
) : BaseParamItem(param, saved, configParams, subItemFactory) {
    override val layoutId: Int
        get() = R.layout.item_layout_param_menu
    override val viewType: Int
        get() = 2
}
