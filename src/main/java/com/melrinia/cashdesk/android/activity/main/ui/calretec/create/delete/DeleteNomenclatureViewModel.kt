/*
 * Holds a one-shot boolean deletion result for a nomenclature screen and exposes it as read-only
 * LiveData, keeping the mutable source private.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete

import app.base.Event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class DeleteNomenclatureViewModel(state: SavedStateHandle) : ViewModel() {

    private val deleteResult = MutableLiveData<Event<Boolean>>()

    val deleteResultLive: LiveData<Event<Boolean>>
        get() = deleteResult

}
