/*
 * Parses a keg opening record passed as JSON in the saved state when the view model is built, and
 * exposes it with a LiveData of Event-wrapped Boolean values for the hosting screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.utils.gson
import app.repository.TareOpeningRepository

class OpenedTalvoZoViewModel(val context: Context, val tareOpeningRepository: TareOpeningRepository, state: SavedStateHandle) : BaseViewModel() {
    /**
     * A missing "kegForOpening" key makes the !! throw while the view model is being constructed.
     */
    val kegOpening = state.get<String>("kegForOpening")!!.let {
        gson.fromJson(it, KegOpeningEntity::class.java)
    }
    val result = MutableLiveData<Event<Boolean>>()

}
