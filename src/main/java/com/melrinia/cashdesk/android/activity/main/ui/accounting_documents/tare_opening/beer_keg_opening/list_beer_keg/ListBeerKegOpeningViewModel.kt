/*
 * Loads keg opening records from the tare opening DAO, optionally narrowed by a text filter. Each
 * record is paired with its nomenclature name, and the resulting BeerKegItem list is published
 * through kegItems, which observers read as the read-only items.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg

import app.base.BaseViewModel
import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.context.UserContext
import beerkeg.BeerKegItem
import app.repository.NomenclatureRepository
import app.repository.TareOpeningRepository

class ListBeerKegOpeningViewModel(
        val tareOpeningRepository: TareOpeningRepository,
        val userContext: UserContext,
        val nomenclatureRepository: NomenclatureRepository
) : BaseViewModel() {
    val loadState = MutableLiveData<Event<Any>>()
    val kegItems = MutableLiveData<List<BeerKegItem>>(emptyList())
    val items: LiveData<List<BeerKegItem>> = kegItems

    suspend fun load(filter: String?) {
        // A null or empty filter selects every keg opening; any other text goes to the DAO's
        // filtered query.
        val kegs = if (filter.isNullOrEmpty()) {
            tareOpeningRepository.dao.getKegOpenings()
        } else {
            tareOpeningRepository.dao.getKegOpeningsByFilter(filter)
        }
        // No matches post an empty list, so earlier results do not stay visible.
        if (kegs.isNullOrEmpty()) {
            kegItems.postValue(emptyList())
            return
        }
        val items = arrayListOf<BeerKegItem>()
        kegs.forEach { keg ->
            val nomenclatureName = nomenclatureRepository.getNomenclature(keg.nomenclatureId, false)?.name
            // Kegs whose nomenclature lookup yields no name are dropped, so the list can be
            // shorter than kegs.
            if (nomenclatureName != null) {
                items.add(BeerKegItem(keg, nomenclatureName))
            }
        }
        kegItems.postValue(items)
    }
}
