/*
 * Integer parameter row with a fixed integer layout and view type 1, shared with HeaderParamItem,
 * while value loading and required-field validation come unchanged from BaseParamItem.
 */
package app.params

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class IntegerParamItem(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ListItem>>,
    subItemFactory: (ParamInfo) -> List<ListItem>
) : BaseParamItem(param, saved, configParams, subItemFactory) {
    override val layoutId: Int
        get() = R.layout.item_layout_param_integer
    override val viewType: Int
        get() = 1
}
