/*
 * Prepares a binding observable that describes one beer for an opening screen. The
 * EgaisBeerOpeningInfo arrives as JSON under "egaisOpeningBeerInfo". init then copies its alcohol
 * code, packed capacity, short name and selling price into observableBeer, notifying a property
 * change after each assignment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUnitType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.gson
import app.repository.TareOpeningRepository
import pririfen.PririFenObservable
import beerlist.EgaisBeerOpeningInfo

class PririFenViewModel(val context: Context, val tareOpeningRepository: TareOpeningRepository, state: SavedStateHandle) : BaseViewModel() {
    val observableBeer = PririFenObservable()
    val egaisBeerInfo = state.get<String>("egaisOpeningBeerInfo")!!.let {
        gson.fromJson(it, EgaisBeerOpeningInfo::class.java)
    }
    val result = MutableLiveData<Event<Any>>()

    // The numbers passed to notifyPropertyChanged are the generated binding ids of the updated properties
    init {
        // alcCode and shortName must be non-null in the parsed JSON, or the !! throws during
        // construction.
        observableBeer.alcCode = egaisBeerInfo.egaisProduct.alcCode!!
        observableBeer.notifyPropertyChanged(35)
        // Capacity is filled only for packed units, as the formatted quantity followed by " л.";
        // other unit types leave the observable's capacity untouched.
        if (egaisBeerInfo.egaisProduct.unitType == EgaisUnitType.Packed) {
            observableBeer.capacity = "${PriceFormat.formatQuantity(egaisBeerInfo.egaisProduct.capacity)} л."
            observableBeer.notifyPropertyChanged(500)
        }
        observableBeer.shortName = egaisBeerInfo.beer.shortName!!
        observableBeer.notifyPropertyChanged(441)
        // Price is set only when a nomenclature is attached; without one the observable keeps its
        // existing price.
        egaisBeerInfo.nomenclature?.let {
            observableBeer.price = PriceFormat.format(it.sellingPrice)
            observableBeer.notifyPropertyChanged(306)
        }
    }
}
