/*
 * Builds the item list for a terminal-choice dialog from saved state. init parses the "terminal"
 * JSON argument into terminals, wraps each one in a TerminalItem and posts the list to
 * itemsLiveData.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import app.hilt.terminaldialog.HeaderModel as TerminalItem

class ChooseTerminalListDialogViewModel constructor(
    context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    val terminals: List<TerminalSettingEntity>
    val selectedTerminalLiveData = MutableLiveData<Event<TerminalSettingEntity>>()
    val selectedTerminalAlias = selectedTerminalLiveData
    val itemsLiveData = MutableLiveData<List<ListItem>>(ArrayList())
    val itemsAlias = itemsLiveData
    /** The list shows the NSPK cash links instead of the terminals. */
    val nspkEnabled: Boolean = state.get<Boolean>("isNspkLinks") ?: false

    init {
        val terminalsJson = state.get<String>("terminal")
        terminals = terminalsJson?.let {
            // Builds the List<TerminalSettingEntity> type at runtime, because a plain List class
            // would lose the element type and Gson would produce maps.
            val listType = TypeToken.getParameterized(List::class.java, TerminalSettingEntity::class.java)
            gson.fromJson<List<TerminalSettingEntity>>(it, listType.type)!!
        }!!
        val list = mutableListOf<ListItem>()
        val tillItems = terminals.map { TerminalItem(it) }
        list.addAll(tillItems)
        // postValue delivers on the main thread later, so right after construction itemsLiveData
        // may still hold the empty list.
        itemsLiveData.postValue(list)
    }
}
