/*
 * Boolean parameter row that only chooses its layout and view type 0; its checked flag comes from
 * the base constructor parsing the saved or default value.
 */
package app.params

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class BooleanParamItem(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ListItem>>,
    subItemFactory: (ParamInfo) -> List<ListItem>
) : BaseParamItem(param, saved, configParams, subItemFactory) {
    override val layoutId: Int
        get() = R.layout.item_layout_param_boolean
    override val viewType: Int
        get() = 0
}
