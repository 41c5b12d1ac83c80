/*
 * Loads open keg openings, either all of them or those matching a search text, and publishes them
 * as list rows through LiveData.
 */
package app.talsalin

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.Event
import app.repository.NomenclatureRepository
import app.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.context.UserContext

class ListBeerKegOpeningViewModel(
    val tareOpeningRepository: TareOpeningRepository,
    val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository
) : BaseViewModel() {
    val loadState = MutableLiveData<Event<Any>>()

    private val itemsData = MutableLiveData<List<KegOpeningItemModel>>(emptyList())
    val items = itemsData

    suspend fun load(value: String?) {
        // A null or empty query lists every open keg; any other text goes to the DAO's search.
        val kegOpenings = if (value.isNullOrEmpty()) tareOpeningRepository.kegOpeningDao.findOpen()
        else tareOpeningRepository.kegOpeningDao.searchOpen(value)

        if (kegOpenings.isNullOrEmpty()) {
            itemsData.postValue(emptyList())
            return
        }

        // Openings whose nomenclature cannot be loaded or has no name are dropped, so the list can
        // be shorter than the DAO result.
        itemsData.postValue(kegOpenings.mapNotNull {
            val nomenclatureName =
                nomenclatureRepository.loadNomenclature(it.nomenclatureId, false)?.name ?: return@mapNotNull null
            KegOpeningItemModel(it, nomenclatureName)
        })
    }
}
