/*
 * Base for configuration parameter rows. Construction fills a ParamValueState from the saved map
 * or the param default, resolveSubItems expands nested params keyed by the saved value, and
 * validate flags empty required fields. Subclasses only pick layout and view type.
 */
package app.params

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType

abstract class BaseParamItem(
    val param: ParamInfo,
    saved: LinkedHashMap<String, String>,
    val configParams: MutableLiveData<List<ListItem>>,
    val subItemFactory: (ParamInfo) -> List<ListItem>
) : ListItem {

    val state = ParamValueState()

    val saved: Map<String, String> = saved

    var subItems: List<ListItem> = mutableListOf()

    override val viewType: Int
        get() = 0

    init {
        if (param.type == ParamType.BOOLEAN) {
            // String?.toBoolean gives true only for "true" ignoring case, so a null default with
            // no saved value gives false.
            val boolValue = (saved[param.key] ?: param.defaultValue).toBoolean()
            state.checked = boolValue
            state.setValue(boolValue.toString())
        } else {
            val recoveredValue = saved[param.key] ?: param.defaultValue ?: ""
            state.setValue(recoveredValue)
        }
    }

    fun resolveSubItems(): List<ListItem> {
        val savedValue = saved[param.key]
        // Uses the saved value, not the current state value. If it, subParams or its entry is
        // missing or empty, the result is empty and subItems is left unchanged.
        return if (savedValue.isNullOrEmpty() || param.subParams.isNullOrEmpty() || param.subParams!![savedValue].isNullOrEmpty()) {
            listOf()
        } else {
            param.subParams!![savedValue]!!.flatMap { p -> subItemFactory.invoke(p) }.also {
                subItems = it
            }
        }
    }

    fun validate(context: Context): Boolean {
        if (param.required && param.type != ParamType.BOOLEAN && state.value.isEmpty()) {
            state.error = context.getString(R.string.error_field_required)
            state.notifyPropertyChanged(205)

            return false
        }
        return true
    }
}
