/*
 * Decodes the keg opening passed as JSON under kegForOpening in saved state, and keeps
 * savingState, which the keg-opening extension functions post to once they finish.
 */
package app.talvozo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.android.utils.gson

class OpenedTalvoZoViewModel(
    val context: Context,
    val tareOpeningRepository: TareOpeningRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val keg = gson.fromJson(state.get<String>("kegForOpening")!!, KegOpeningEntity::class.java)

    val savingState = MutableLiveData<Event<Boolean>>()

}
