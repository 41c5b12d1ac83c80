/*
 * Holds the state for an opened beer keg screen. The keg opening is parsed from JSON saved under
 * "keg_opening", and closeBeerKeg passes the view model itself to CloseKegSuspend. That call reads
 * the view model's context, repository, kegOpening and errorMessage.
 */
package app.ui.kegopening

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.launch

class OpenedBeerKegViewModel(
    val context: Context,
    val tareOpeningRepository: TareOpeningRepository,
    state: SavedStateHandle
): BaseViewModel() {

    /**
     * Parsed once at construction. A missing "keg_opening" entry throws a NullPointerException
     * through !!.
     */
    val kegOpening: KegOpeningEntity = gson.fromJson(state.get<String>("keg_opening")!!, KegOpeningEntity::class.java)
    val kegOpeningResult = MutableLiveData<Event<KegOpeningEntity>>()
    val messageResult = MutableLiveData<Event<Any>>()

    /** Closes the keg, locally and (when online) on the server. */
    fun closeBeerKeg() {
        // Launched in viewModelScope, so the close is cancelled if the view model is cleared
        // mid-call.
        viewModelScope.launch { CloseKegSuspend.closeKeg(this@OpenedBeerKegViewModel) }
    }
}
