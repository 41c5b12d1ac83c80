/*
 * Prepares price data for a print screen: it reads the nomenclature id from saved state at
 * construction and exposes price info as one-shot events through read-only LiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import app.base.BaseViewModel
import app.base.Event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo

import dao.TradeObjectDao

import app.repository.NomenclatureRepository

import kotlinx.coroutines.launch

class PrintPriceViewModel(
    private val userContext: UserContext,
    private val repository: NomenclatureRepository,
    private val priceRepository: TradeObjectDao,
    state: SavedStateHandle) : BaseViewModel() {

    /**
     * Reading the argument as Number accepts both Int and Long, and a missing id throws during
     * construction.
     */
    private val nomenclatureId = state.get<Number>("id")!!.toLong()
    private val priceInfo = MutableLiveData<Event<NomenclaturePriceInfo>>()

    init {
        viewModelScope.launch {

        }
    }

    val priceInfoLive: LiveData<Event<NomenclaturePriceInfo>>
        get() = priceInfo
}
