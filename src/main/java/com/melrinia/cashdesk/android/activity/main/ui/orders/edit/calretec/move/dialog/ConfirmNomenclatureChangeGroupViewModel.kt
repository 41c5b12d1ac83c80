/*
 * Holds two separate event LiveData, one for a confirm outcome and one for a close outcome, so
 * observers can tell the dialog's two exits apart.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog

import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ConfirmNomenclatureChangeGroupViewModel(state: SavedStateHandle) : ViewModel() {
    val confirmResult = MutableLiveData<Event<Any>>()
    val closeResult = MutableLiveData<Event<Any>>()
}
