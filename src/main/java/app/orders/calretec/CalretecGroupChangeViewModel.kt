package app.orders.calretec

import app.database.migrations.ProviderHelper.postMessage
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.launch

/**
 * Moves the calretec passed in through saved state under one chosen parent group and exposes
 * the group list for selection.
 */
class CalretecGroupChangeViewModel(
    context: Context,
    private val userContext: UserContext,
    private val repository: NomenclatureRepository2,
    state: SavedStateHandle
) : BaseViewModel() {

    private val calretecData =
        state.get<CalretecDataWrapper>("calretecData")

    var calretec: List<NomenclatureEntity>? = null

    private val createdGroups = MutableLiveData<List<String>>(emptyList())

    val bindings = GroupChangeState().apply {
        names = arrayListOf()
    }
    val loadingEvents = MutableLiveData<Event<Any>>()

    val saveResultEvent = MutableLiveData<Event<Boolean>>()

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            // Both ids are forced non-null, so loading throws if no organization or trade object
            // is current.
            val organizationId = userContext.currentOrganization!!
            val evneVexId = userContext.currentTradeOject!!

            val allowGtin = repository.userContext.hasPermission(Permission.GTIN)
            val egaisSell = repository.userContext.hasPermission(Permission.EGAIS_SELL)
            val allowAgents = repository.userContext.hasPermission(Permission.RECEIPTS_AGENTS)

            calretec = repository.calretecDao.getGroupedCalretec(
                organizationId, evneVexId, allowGtin, egaisSell, allowAgents
            )
            val groupNames = calretec?.map {
                it.name
            }?.toMutableList() ?: arrayListOf()
            // The synthetic root entry sits at index 0, so group entries in names are shifted by
            // one against the calretec list.
            groupNames.add(0, "Корневая группа")
            bindings.apply {
                names = groupNames
                notifyPropertyChanged(BR.names)
                // Selection always starts on the root entry, which exists even when no groups were
                // loaded.
                selectedName = groupNames[0]
                notifyPropertyChanged(BR.selectedName)
            }
        }
    }


    fun proceedSave(id: Long?) {
        viewModelScope.launch {
            // Each entry key is read as a nomenclature id and must resolve to a stored record,
            // because the lookup result is forced non-null.
            var saveFailed = false
            this@CalretecGroupChangeViewModel.calretecData?.data?.entries?.toList()?.forEach { nomenclature ->
                val updatedResult = repository.loadNomenclature(nomenclature.key, false)!!
                updatedResult.parentId = id
                repository.saveNomenclature(
                    updatedResult
                ) {
                    // This failure callback posts false and marks the save as failed, so true is
                    // not posted after the loop.
                    saveFailed = true
                    postMessage(it, errorMessage)
                    bindings.selected = false
                    bindings.notifyPropertyChanged(BR.selected)
                    saveResultEvent.postValue(Event(false))
                }.let {
                    // The value returned by saveNomenclature is also written to the local DAO.
                    repository.calretecDao.update(it)
                }
            }
            // Reached once every entry has been handled, and also when there is no data at all, so
            // an empty selection still reports success.
            bindings.selected = false
            bindings.notifyPropertyChanged(BR.selected)
            if (!saveFailed) {
                saveResultEvent.postValue(Event(true))
            }
        }
    }


}
