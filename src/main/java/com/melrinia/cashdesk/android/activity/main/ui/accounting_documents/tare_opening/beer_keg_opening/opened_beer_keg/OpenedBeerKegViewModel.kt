/*
 * Decodes a keg opening record with gson from the "keg_opening" saved-state string at creation and
 * offers two Event-wrapped LiveData channels, one for an entity and one for an untyped result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.utils.gson
import app.repository.TareOpeningRepository

class OpenedBeerKegViewModel(val context: Context, val tareOpeningRepository: TareOpeningRepository, state: SavedStateHandle) : BaseViewModel() {
    /**
     * The key must be present; otherwise the !! throws during construction.
     */
    val kegOpening = state.get<String>("keg_opening")!!.let {
        gson.fromJson(it, KegOpeningEntity::class.java)
    }

    val kegOpeningResult = MutableLiveData<Event<KegOpeningEntity>>()
    val result = MutableLiveData<Event<Any>>()
}
