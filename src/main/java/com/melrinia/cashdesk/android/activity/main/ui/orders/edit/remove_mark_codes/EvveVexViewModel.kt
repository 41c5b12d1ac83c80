/*
 * Holds the mark codes offered for removal and turns them into numbered, filterable list rows. The
 * saved-state arguments decide once, in init, whether the list holds plain codes or weight marks.
 * Only that collection is read afterwards, and the fragment edits it and serializes it back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.ListItem
import app.ui.evvevex.RemoveMarkCodeHandler
import app.ui.evvevex.RemoveMarkCodeItemViewModel
import app.ui.evvevex.RemoveWeightMarkCodeHandler
import com.melrinia.cashdesk.android.core.documents.orders.WeightMark
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.utils.toMapObject

class EvveVexViewModel(state: SavedStateHandle) : BaseViewModel() {

    /**
     * If the flag is absent, the list holds plain codes, and the choice stays fixed for the view
     * model's lifetime.
     */
    val isWeight: Boolean = state.get<Boolean>("isWeight") ?: false

    // Список кодов маркировки переданный в качестве аргумента.
    var elteTec: MutableSet<String> = LinkedHashSet()

    // Список кодов маркировки весовых товаров переданный в качестве аргумента.
    var weightMarks: MutableMap<String, WeightMark>? = LinkedHashMap()

    private val itemsData: MutableLiveData<List<ListItem>> = MutableLiveData()
    val items: MutableLiveData<List<ListItem>> = itemsData

    init {
        if (isWeight) {
            // The weight branch requires the JSON argument, and a missing value throws here.
            weightMarks = state.get<String>("elteTecForRemoveList")!!
                .toMapObject<WeightMark>().toMutableMap()
        } else {
            elteTec = gson.fromJson(state.get<String>("elteTecForRemoveList"), Set::class.java)
                as MutableSet<String>
        }

        // Posts the full unfiltered list at once so the screen has rows before any search.
        applyFilter(null)
    }

    /**
     * A null query keeps every entry; otherwise a case-sensitive substring test is used. Rows are
     * numbered from 1 in filtered order, e.g. codes AB1, CD2, AB3 with query AB give 1 AB1 and 2
     * AB3. postValue allows calls from any thread.
     */
    fun applyFilter(query: String?) {
        itemsData.postValue(
            if (isWeight) {
                weightMarks!!
                    .filter { query == null || it.key.contains(query, false) }
                    .toList()
                    .mapIndexed { i, markCode ->
                        RemoveMarkCodeItemViewModel(
                            i + 1, markCode.first, isWeight,
                            RemoveWeightMarkCodeHandler(this)
                        )
                    }
            } else {
                elteTec
                    .filter { query == null || it.contains(query, false) }
                    .mapIndexed { i, markCode ->
                        RemoveMarkCodeItemViewModel(
                            i + 1, markCode, isWeight,
                            RemoveMarkCodeHandler(this)
                        )
                    }
            }
        )
    }
}
