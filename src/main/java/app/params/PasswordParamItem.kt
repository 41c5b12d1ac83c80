/*
 * Password parameter row whose layout switches to the scan variant when param.scannable is set,
 * with view type 3 for both; onTextChanged is only stored for the view to call.
 */
package app.params

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo

class PasswordParamItem(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ListItem>>,
    subItemFactory: (ParamInfo) -> List<ListItem>,
    val onTextChanged: (String) -> Unit
) : BaseParamItem(param, saved, configParams, subItemFactory) {
    override val layoutId: Int
        get() =
            if (param.scannable) R.layout.item_layout_param_password_scan else R.layout.item_layout_param_password
    override val viewType: Int
        get() = 3
}
