/*
 * Header row for a parameter with a fixed header layout and view type 1, the same type
 * IntegerParamItem returns; its value state is still filled by the base constructor.
 */
package app.params

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class HeaderParamItem(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ListItem>>,
    subItemFactory: (ParamInfo) -> List<ListItem>
) : BaseParamItem(param, saved, configParams, subItemFactory) {
    override val layoutId: Int
        get() = R.layout.item_layout_param_header
    override val viewType: Int
        get() = 1
}
