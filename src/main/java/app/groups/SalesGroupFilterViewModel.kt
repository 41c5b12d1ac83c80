/*
 * Decodes a group list and picks typefaces and a text colour once, at construction: the list comes
 * from a JSON string under "groups" in the SavedStateHandle, read with gson, and both fonts follow
 * AppSettings.isSpecialFlavor().
 */
package app.groups

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.statistics.Group as StatisticsGroup
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken

class SalesGroupFilterViewModel(context: Context,
                                state: SavedStateHandle) : BaseViewModel() {

    /**
     * Throws at construction if "groups" is absent; the parameterized TypeToken keeps
     * StatisticsGroup as the element type, which a bare List class would lose to erasure.
     */
    val groups: List<StatisticsGroup> = state.get<String>("groups")!!
            .let { gson.fromJson(it, TypeToken.getParameterized(List::class.java, StatisticsGroup::class.java).type) }
    /**
     * The !! throws if ResourcesCompat.getFont returns null for the chosen font.
     */
    val regularTypeface: Typeface = ResourcesCompat.getFont(context, if (AppSettings.isSpecialFlavor()) R.font.regular else R.font.montserrat_medium)!!
    val boldTypeface: Typeface = ResourcesCompat.getFont(context, if (AppSettings.isSpecialFlavor()) R.font.bold else R.font.montserrat_bold)!!
    /**
     * Colour and both typefaces follow the same AppSettings.isSpecialFlavor() switch, so they stay
     * consistent as a set.
     */
    val textColor = ContextCompat.getColor(context, if (AppSettings.isSpecialFlavor()) R.color.color_dark else R.color.colorPrimary)
}
