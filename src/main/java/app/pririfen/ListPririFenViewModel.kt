/*
 * Loads EGAIS product matches from the tare opening repository on an IO coroutine and turns them
 * into list item models, optionally narrowed by a barcode substring. syncData runs at construction
 * and on each refresh. It replaces the cached list, then calls filterItems with no barcode so
 * every cached entry is shown. filterItems reads only that cache, so it shows nothing new until a
 * load has finished, and its results reach observers through postValue.
 */
package app.pririfen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.database.migrations.ProviderHelper
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the beer opening list
 *
 * @property tareOpeningRepository репозиторий вскрытия тары
 * @property userContext информация о пользователе и организации
 */
class ListPririFenViewModel(
    val tareOpeningRepository: TareOpeningRepository,
    val userContext: UserContext,
) : BaseViewModel() {

    val items = MutableLiveData<List<PririFenItemModel>>(emptyList())

    val visibleItems: LiveData<List<PririFenItemModel>> = items

    /**
     * Nullable because the load result is stored as is.
     */
    private var allItems: List<EgaisPririFenInfo>? = emptyList()
    private var searchQuery: String = ""

    init {
        syncData()
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            allItems = tareOpeningRepository.loadNomenclatureMatches { ProviderHelper.postMessage(it, errorMessage) }
            filterItems(null)
            loading.set(false)
        }
    }

    fun filterItems(barcode: String?) {
        // A null source keeps the previous items instead of posting an empty list.
        allItems?.let { tareOpeningInfoList ->
            val filteredItems = mutableListOf<PririFenItemModel>()
            if (barcode.isNullOrEmpty()) {
                for (egaisPririFenInfo in tareOpeningInfoList)
                    filteredItems.add(PririFenItemModel(egaisPririFenInfo, userContext))
            } else {
                for (egaisPririFenInfo in tareOpeningInfoList) {
                    // Substring match: barcode "460" keeps an entry whose nomenclature barcode is
                    // "4601234". Entries with no nomenclature or no barcode are dropped.
                    if (egaisPririFenInfo.nomenclature?.barcode?.contains(barcode) == true)
                        filteredItems.add(PririFenItemModel(egaisPririFenInfo, userContext))
                }
            }
            items.postValue(filteredItems)
        }
    }
}
