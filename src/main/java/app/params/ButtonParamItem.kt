/*
 * Parameter row for a possibly executable action. Executable params choose a button or string
 * layout from the saved value and terminal provider, and onExecute and onResult are held for the
 * view.
 */
package app.params

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

class ButtonParamItem(
    param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    configParams: MutableLiveData<List<ListItem>>,
    subItemFactory: (ParamInfo) -> List<ListItem>,
    val onExecute: (String) -> Unit,
    val onResult: (() -> Unit)?,
    ti: TerminalInterface?
) : BaseParamItem(param, saved, configParams, subItemFactory) {
    override val layoutId: Int
    override val viewType: Int

    init {
        layoutId = if (!param.executable) {
            R.layout.item_layout_param_string
        } else {
            val value = saved[param.key]
            // Button when nothing is saved, or always on TAPONPHONE; a null ti is never
            // TAPONPHONE.
            if (value.isNullOrEmpty() || (ti?.getCardTerminalProvider() == CardTerminalProvider.TAPONPHONE)) {
                R.layout.item_layout_param_button
            } else {
                R.layout.item_layout_param_string
            }
        }

        // Ignores the terminal, so a TAPONPHONE row with a saved value gets the button layout but
        // view type 4.
        viewType = if (!param.executable) {
            4
        } else {
            val value = saved[param.key]
            if (value.isNullOrEmpty()) {
                5
            } else {
                4
            }
        }
    }
}
