/*
 * Holds the beer list for an opening screen. init runs BeerListLoader on the IO dispatcher with
 * this view model. filter narrows allBeers by barcode and posts BeerListItem wrappers, built with
 * the user context, to beerItems, which observers read as itemsLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening

import app.base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.TareOpeningRepository
import beerlist.BeerListItem
import beerlist.BeerListLoader
import beerlist.EgaisBeerOpeningInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListPririFenViewModel(
    val tareOpeningRepository: TareOpeningRepository,
    val userContext: UserContext
) : BaseViewModel() {
    val beerItems = MutableLiveData<List<BeerListItem>>(emptyList())
    val itemsLiveData: LiveData<List<BeerListItem>> = beerItems
    var allBeers: List<EgaisBeerOpeningInfo>? = emptyList()
    var searchQuery = ""

    fun filter(filter: String?) {
        val baseList = allBeers
        // With no loaded beers the call returns without posting, so the current list stays as it
        // is.
        if (baseList.isNullOrEmpty()) return
        if (filter.isNullOrEmpty()) {
            val resultList = baseList.map {
                BeerListItem(it, userContext)
            }
            beerItems.postValue(resultList)
        } else {
            // Matching is case-sensitive and skips entries without a nomenclature or barcode; for
            // example, filter "460" keeps barcode "4601234" but not "1234".
            val resultList = baseList.filter {
                it.nomenclature?.barcode != null && it.nomenclature.barcode!!.contains(filter, false)
            }.map {
                BeerListItem(it, userContext)
            }
            beerItems.postValue(resultList)
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO, block = BeerListLoader(this, null))
    }
}
