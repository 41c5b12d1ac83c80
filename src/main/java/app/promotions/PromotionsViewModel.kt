/*
 * At construction, uses Gson to decode the JSON string saved under "organizationPromotions" into
 * PromotionsData. A missing key throws through !!.
 */
package app.promotions

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel
import com.melrinia.cashdesk.android.utils.gson

class PromotionsViewModel(state: SavedStateHandle) : BaseViewModel() {

    val evneVex: SelectEvneVexViewModel.PromotionsData = gson.fromJson(
        state.get<String>("organizationPromotions")!!,
        SelectEvneVexViewModel.PromotionsData::class.java
    )
}
