/*
 * Holds the id of the item to delete, taken from the saved state, along with the repository. Its
 * result is exposed read-only through resultEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.delete

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.repository.SolvaNexRepository

class DeleteLorreRenViewModel(state: SavedStateHandle, val routeSheetService: SolvaNexRepository) : BaseViewModel() {
    /**
     * Accepts any Number and converts it to Long. A missing id throws when the view model is
     * constructed.
     */
    val lorreRenId: Long = state.get<Number>("id")!!.toLong()

    val result = MutableLiveData<Event<Boolean>>()
    val resultEvent: LiveData<Event<Boolean>> = result
}
