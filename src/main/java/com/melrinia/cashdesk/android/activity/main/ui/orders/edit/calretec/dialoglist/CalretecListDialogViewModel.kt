/*
 * Turns a JSON list of nomenclature entities from saved state into list items for a dialog and
 * keeps a LiveData for the entity the user picks. The list is parsed once while the ViewModel is
 * built. Init then wraps each entity in a NomenclatureItem and posts the items, so the list goes
 * from empty to filled.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import w3.NomenclatureItem

class CalretecListDialogViewModel(
    context: Context,
    state: SavedStateHandle
) : BaseViewModel() {
    private val nomenclatureSelection = MutableLiveData<Event<NomenclatureEntity>>()
    val nomenclatureSelectionView = nomenclatureSelection

    private val items = MutableLiveData<List<ListItem>>(mutableListOf())
    val itemsView = items

    /**
     * A missing "calretec" argument fails on the trailing !!, while a JSON null fails on
     * checkNotNull.
     */
    private val calretec = state.get<String>("calretec")?.let {
        // getParameterized supplies List<NomenclatureEntity> at runtime because the generic
        // argument is erased; without it Gson would produce untyped maps.
        checkNotNull(gson.fromJson<List<NomenclatureEntity>>(
            it,
            TypeToken.getParameterized(List::class.java, NomenclatureEntity::class.java).type
        ))
    }!!

    /**
     * postValue hands the list to the main thread, so observers receive it only after construction
     * has finished, not during it.
     */
    init {
        items.postValue(mutableListOf<ListItem>().apply {
            addAll(calretec.map(::NomenclatureItem))
        })
    }
}
