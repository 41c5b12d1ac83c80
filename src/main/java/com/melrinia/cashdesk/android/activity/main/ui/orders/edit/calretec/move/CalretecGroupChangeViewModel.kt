/*
 * Fetches, once per view model, the nomenclature entities whose ids are the keys of the saved
 * calretecData map, and keeps them in calretec. The load starts from init in viewModelScope. Until
 * the repository call returns, calretec is null, and the work is cancelled if the view model is
 * cleared first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import app.repository.NomenclatureRepository
import kotlinx.coroutines.launch
import certificates.CertificateArrayFactory

class CalretecGroupChangeViewModel constructor(
    context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val repository: NomenclatureRepository
) : BaseViewModel() {

    /**
     * Null when no "calretecData" entry was saved; the load then asks the repository for an
     * empty id list.
     */
    private val dataWrapper = state.get<CalretecDataWrapper>("calretecData")

    private val contextHelper = CertificateArrayFactory(context)

    val nomenclatureGroups: LiveData<List<Any>> = MutableLiveData(emptyList())
    var calretec: List<NomenclatureEntity>? = null

    val eventResult = MutableLiveData<Event<Any>>()
    val flagResult = MutableLiveData<Event<Boolean>>()

    init {
        viewModelScope.launch { loadCalretec() }
    }

    private suspend fun loadCalretec() {
        // A wrapper whose data map is null also yields an empty list; otherwise the keys go in the
        // map's own iteration order.
        calretec = repository.getCalretec(dataWrapper?.data?.keys?.toList().orEmpty())
    }

}
