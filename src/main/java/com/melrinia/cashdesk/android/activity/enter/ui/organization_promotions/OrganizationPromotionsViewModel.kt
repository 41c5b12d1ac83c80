/*
 * Turns the promotions data handed to this screen as a JSON string in saved state back into an
 * object, parsing it once when the view model is built.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel
import com.melrinia.cashdesk.android.utils.gson

class OrganizationPromotionsViewModel(
    state: SavedStateHandle
) : BaseViewModel(){

    /**
     * If the "organizationPromotions" entry is absent, the !! throws during construction.
     */
    val organizationPromotions: SelectEvneVexViewModel.PromotionsData = gson.fromJson((state.get<String>("organizationPromotions"))!!,
        SelectEvneVexViewModel.PromotionsData::class.java
    )
}
